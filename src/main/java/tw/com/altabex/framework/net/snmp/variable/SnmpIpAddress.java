/*
 * Wraps an IP address kept as text and converts it to an SNMP4J IpAddress on each getVariable
 * call; no MIB binding is needed.
 */
package tw.com.altabex.framework.net.snmp.variable;

import org.snmp4j.smi.IpAddress;
import org.snmp4j.smi.Variable;

import tw.com.altabex.framework.net.snmp.smi.MibVariableBinding;

/**
 * 實作IP type
 */
public class SnmpIpAddress implements SnmpVariable {
    /**
     * Empty until setVariable is called.
     */
    String ipAddress = "";

    public String getStringVariable() {
        return ipAddress;
    }

    public Variable getVariable() {
        return new IpAddress(ipAddress);
    }

    public void setMibVariableBinding(MibVariableBinding mibVariableBinding) {
    }

    public void setVariable(Object variable) {
        ipAddress = (String) variable;
    }
}
