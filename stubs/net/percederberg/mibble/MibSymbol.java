// Stand-in for the Mibble MIB parser (not served): a named symbol of a MIB module.
package net.percederberg.mibble;

public abstract class MibSymbol {
    private String name;

    protected MibSymbol(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public String toString() {
        return name;
    }
}
