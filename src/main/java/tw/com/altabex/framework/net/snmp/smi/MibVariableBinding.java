/*
 * Extends an SNMP4J variable binding so an OID and its value can travel with the MIB symbol that
 * describes them; the symbol is stored beside the binding and can be swapped later through the
 * setter.
 */
package tw.com.altabex.framework.net.snmp.smi;

import net.percederberg.mibble.MibSymbol;

import org.snmp4j.smi.OID;
import org.snmp4j.smi.Variable;
import org.snmp4j.smi.VariableBinding;

public class MibVariableBinding extends VariableBinding {
    private MibSymbol mibSymbol;

    public MibVariableBinding(OID oid, Variable variable, MibSymbol mibSymbol) {
        super(oid, variable);
        this.mibSymbol = mibSymbol;
    }

    public MibVariableBinding(OID oid, MibSymbol mibSymbol) {
        super(oid);
        this.mibSymbol = mibSymbol;
    }

    /**
     * Leaves the symbol null, so readers of getMibSymbol must check before use.
     */
    public MibVariableBinding() {
        mibSymbol = null;
    }

    public MibSymbol getMibSymbol() {
        return mibSymbol;
    }

    public void setMibSymbol(MibSymbol mibSymbol) {
        this.mibSymbol = mibSymbol;
    }
}
