/*
 * Extends an SNMP4J variable binding with a readable name for its OID, which toString puts in
 * front of the OID and value.
 */
package tw.com.altabex.framework.net.snmp.smi;

import org.snmp4j.smi.OID;
import org.snmp4j.smi.Variable;
import org.snmp4j.smi.VariableBinding;

public class NameVariableBinding extends VariableBinding {
    private String oidName;

    public NameVariableBinding(OID oid, Variable variable, String oidName) {
        super(oid, variable);
        this.oidName = oidName;
    }

    public NameVariableBinding(OID oid, String oidName) {
        super(oid);
        this.oidName = oidName;
    }

    /**
     * Starts with an empty name rather than null, so toString prints nothing for the name until
     * one is set.
     */
    public NameVariableBinding() {
        oidName = "";
    }

    public String getOidName() {
        return oidName;
    }

    public void setOidName(String oidName) {
        this.oidName = oidName;
    }

    /**
     * Prints name, OID in parentheses, then value, e.g. sysName (1.3.6.1.2.1.1.5.0)  = host1, with
     * two spaces before the equals sign.
     */
    public String toString() {
        return new StringBuffer().append(oidName).append(" (").append(getOid().toString()).append(") ").append(" = ").append(getVariable()).toString();
    }
}
