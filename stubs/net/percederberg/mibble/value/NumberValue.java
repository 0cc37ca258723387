// Stand-in for the Mibble MIB parser (not served): the number of an enumeration label or bit.
package net.percederberg.mibble.value;

import net.percederberg.mibble.MibValue;

public class NumberValue extends MibValue {
    private Number value;

    public NumberValue(String name, Number value) {
        super(name);
        this.value = value;
    }

    public String toString() {
        return value.toString();
    }
}
