// Stand-in for the Mibble MIB parser (not served): a node of the OID tree, with its symbol and
// its defined children in the order of their sub-identifiers.
package net.percederberg.mibble.value;

import java.util.ArrayList;

import net.percederberg.mibble.MibValue;
import net.percederberg.mibble.MibValueSymbol;

public class ObjectIdentifierValue extends MibValue {
    private String oid;
    private int value;
    private MibValueSymbol symbol;
    ArrayList children = new ArrayList();

    public ObjectIdentifierValue(String name, String oid, int value) {
        super(name);
        this.oid = oid;
        this.value = value;
    }

    /**
     * The last sub-identifier.
     */
    public int getValue() {
        return value;
    }

    public MibValueSymbol getSymbol() {
        return symbol;
    }

    public void setSymbol(MibValueSymbol symbol) {
        this.symbol = symbol;
    }

    public int getChildCount() {
        return children.size();
    }

    public ObjectIdentifierValue getChild(int index) {
        return (ObjectIdentifierValue) children.get(index);
    }

    public void addChild(ObjectIdentifierValue child) {
        int i = 0;
        while (i < children.size() && getChild(i).getValue() < child.getValue())
            i++;
        children.add(i, child);
    }

    public String toString() {
        return oid;
    }
}
