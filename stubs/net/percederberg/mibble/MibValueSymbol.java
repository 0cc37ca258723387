// Stand-in for the Mibble MIB parser (not served): a value definition (OID node, object type,
// notification, or a named number of an enumeration or BITS syntax).
package net.percederberg.mibble;

public class MibValueSymbol extends MibSymbol {
    private MibType type;
    private MibValue value;

    public MibValueSymbol(String name, MibType type, MibValue value) {
        super(name);
        this.type = type;
        this.value = value;
    }

    public MibType getType() {
        return type;
    }

    public MibValue getValue() {
        return value;
    }
}
