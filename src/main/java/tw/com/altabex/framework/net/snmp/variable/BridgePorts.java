/*
 * Models a port-membership bitmap as a row of Bridge groups of eight ports each, converting
 * between a list of port numbers, colon-separated hex octets and an SNMP4J octet string. A
 * subclass supplies the device port count, which fixes how many groups exist. Global port n lives
 * in group (n-1)/8 at local position (n-1)%8+1, and the accessors and setters route through that
 * mapping.
 */
package tw.com.altabex.framework.net.snmp.variable;

import org.snmp4j.smi.OctetString;
import org.snmp4j.smi.Variable;

import tw.com.altabex.framework.net.snmp.smi.MibVariableBinding;
import tw.com.altabex.framework.util.StringUtil;

/**
 * 設定及取得BridgePorts，如下
 * 第1-8Port為bridge 1 第9-16Port為bridge 2 如此類推至bridge number
 * Bridge的顯示，為從右至左。
 */
public abstract class BridgePorts implements SnmpVariable {
    Bridge[] bridges = null;

    public BridgePorts() {
        int i = 0;
        // getDevicePortNumber runs here, before subclass fields are set, so it must not rely on
        // them; one group more than that count is created.
        bridges = new Bridge[getDevicePortNumber() + 1];

        for (i = 0; i < bridges.length; i++)
            bridges[i] = new Bridge(i + 1);
    }

    public BridgePort getBridgePort(int bridgePort) {
        // E.g. port 20: (20-1)/8 = 2 and (20-1)%8+1 = 4, so group index 2, local port 4.
        int bridgeIndex = (bridgePort - 1) / Bridge.BRIDGE_PORT_NUMBER;
        int bridgePortIndex = (bridgePort - 1) % Bridge.BRIDGE_PORT_NUMBER + 1;
        return bridges[bridgeIndex].getBridgePort(bridgePortIndex);
    }

    public int getBridgePortNumber() {
        // With 24 device ports this gives 24*8+1 = 193.
        return getDevicePortNumber() * Bridge.BRIDGE_PORT_NUMBER + 1;
    }

    public OctetString getBridgePorts() {
        OctetString ret = new OctetString();
        for (int i = 0; i < bridges.length; i++) {
            // One octet per group in group order; within it the lowest bit is the group's first
            // port, so ports 1 and 3 give 0x05.
            ret.append((byte) bridges[i].getBridgeValue());
        }
        return ret;
    }

    public abstract int getDevicePortNumber();

    public String getStringVariable() {
        StringBuffer buf = new StringBuffer();
        BridgePort bridgePort = null;
        for (int i = 0; i < bridges.length; i++) {
            for (int j = 1; j <= Bridge.BRIDGE_PORT_NUMBER; j++) {
                bridgePort = getBridgePort(i * Bridge.BRIDGE_PORT_NUMBER + j);
                if (bridgePort.isSelected()) {
                    // Lists selected global numbers ascending and comma-separated, e.g. 1,3,10;
                    // empty when none are selected.
                    if (buf.length() == 0)
                        buf.append("" + (i * Bridge.BRIDGE_PORT_NUMBER + j));
                    else
                        buf.append("," + (i * Bridge.BRIDGE_PORT_NUMBER + j));
                }
            }
        }
        return buf.toString();
    }

    public Variable getVariable() {
        return getBridgePorts();
    }

    public void setBridgePort(int bridgePort, boolean status) {
        int bridgeIndex = (bridgePort - 1) / Bridge.BRIDGE_PORT_NUMBER;
        int bridgePortIndex = (bridgePort - 1) % Bridge.BRIDGE_PORT_NUMBER + 1;
        bridges[bridgeIndex].setBridgePort(bridgePortIndex, status);
    }

    public void setBridgePorts(String bridgePorts) {
        String[] bridgePortsValue = StringUtil.split(bridgePorts, ":");
        for (int i = 0; i < bridgePortsValue.length; i++) {
            // Each hex field replaces all eight ports of one group, first field to first group,
            // e.g. 05:80 selects ports 1, 3 and 16.
            bridges[i].setBridgeValue(Integer.parseInt(bridgePortsValue[i], 16));
        }
    }

    /**
     * Nothing is read from the binding; the layout comes only from getDevicePortNumber.
     */
    public void setMibVariableBinding(MibVariableBinding mibVariableBinding) {
    }

    public void setVariable(Object variable) {
        String[] variables = StringUtil.split((String) variable, ",");
        // Adds to the selection; ports selected earlier stay selected.
        if (variables != null)
            for (int i = 0; i < variables.length; i++)
                setBridgePort(StringUtil.parseInt(variables[i]), true);
        else
            return;
    }

    /**
     * Same walk as getStringVariable but with each port's label, e.g. 1-1,6-2.
     */
    public String toString() {
        StringBuffer buf = new StringBuffer();
        BridgePort bridgePort = null;
        for (int i = 0; i < bridges.length; i++) {
            for (int j = 1; j <= Bridge.BRIDGE_PORT_NUMBER; j++) {
                bridgePort = getBridgePort(i * Bridge.BRIDGE_PORT_NUMBER + j);
                if (bridgePort.isSelected()) {
                    if (buf.length() == 0)
                        buf.append(bridgePort.toString());
                    else
                        buf.append("," + bridgePort.toString());
                }
            }
        }
        return buf.toString();
    }
}
