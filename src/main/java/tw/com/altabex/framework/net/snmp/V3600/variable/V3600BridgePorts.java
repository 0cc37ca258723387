/*
 * BridgePorts for a device reporting a fixed 24 ports; the string constructor hands its argument
 * to the inherited setBridgePorts.
 */
package tw.com.altabex.framework.net.snmp.V3600.variable;

import tw.com.altabex.framework.net.snmp.variable.BridgePorts;

public class V3600BridgePorts extends BridgePorts {

    public V3600BridgePorts(String theBridgePorts) {
        super();
        setBridgePorts(theBridgePorts);
    }

    public V3600BridgePorts() {
        super();
    }

    public int getDevicePortNumber() {
        return 24;
    }
}
