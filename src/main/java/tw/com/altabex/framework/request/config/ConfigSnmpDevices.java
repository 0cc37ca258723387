/*
 * Collects the SNMP device entries Castor reads from XML: unmarshal builds the instance from a
 * reader, entries arrive through addConfigSnmpDevice, and getConfigSnmpDevice returns them in
 * insertion order.
 */
package tw.com.altabex.framework.request.config;

import java.util.ArrayList;

import org.exolab.castor.xml.Unmarshaller;

/**
 * Castor-bound list of the devices in snmpDevices.xml.
 */
public class ConfigSnmpDevices implements java.io.Serializable {
    private java.util.ArrayList _configSnmpDeviceList;

    public ConfigSnmpDevices() {
        super();
        _configSnmpDeviceList = new ArrayList();
    }

    public void addConfigSnmpDevice(ConfigSnmpDevice vConfigSnmpDevice) {
        _configSnmpDeviceList.add(vConfigSnmpDevice);
    }

    public ConfigSnmpDevice[] getConfigSnmpDevice() {
        // Builds a new array on each call; an empty list yields a zero-length array, never null.
        return (ConfigSnmpDevice[]) _configSnmpDeviceList.toArray(new ConfigSnmpDevice[0]);
    }

    public static tw.com.altabex.framework.request.config.ConfigSnmpDevices unmarshal(java.io.Reader reader)
            throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        return (tw.com.altabex.framework.request.config.ConfigSnmpDevices) Unmarshaller.unmarshal(tw.com.altabex.framework.request.config.ConfigSnmpDevices.class, reader);
    }
}
