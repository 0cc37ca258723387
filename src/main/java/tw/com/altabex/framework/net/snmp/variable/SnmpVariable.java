/*
 * Common contract for SNMP values set from plain objects and read back either as display text or
 * as SNMP4J variables, optionally guided by a MIB binding.
 */
package tw.com.altabex.framework.net.snmp.variable;

import org.snmp4j.smi.Variable;

import tw.com.altabex.framework.net.snmp.smi.MibVariableBinding;

/**
 * Snmp Variable Interface，使用Snmp4j的Variable
 */
public interface SnmpVariable {
    public String getStringVariable();

    public Variable getVariable();

    public void setMibVariableBinding(MibVariableBinding mibVariableBinding);

    public void setVariable(Object variable);
}
