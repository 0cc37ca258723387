// Stand-in for the Mibble MIB parser (not served): an OBJECT-TYPE, with its syntax and, for a
// table entry, the OID values of its index objects.
package net.percederberg.mibble.snmp;

import java.util.ArrayList;

import net.percederberg.mibble.MibType;

public class SnmpObjectType extends MibType {
    private MibType syntax;
    private ArrayList index;

    public SnmpObjectType(MibType syntax, ArrayList index) {
        super("OBJECT-TYPE", null);
        this.syntax = syntax;
        this.index = index;
    }

    public MibType getSyntax() {
        return syntax;
    }

    public ArrayList getIndex() {
        return index;
    }
}
