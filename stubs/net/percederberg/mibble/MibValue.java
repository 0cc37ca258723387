// Stand-in for the Mibble MIB parser (not served): a value; toString gives its text.
package net.percederberg.mibble;

public abstract class MibValue {
    private String name;

    protected MibValue(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
