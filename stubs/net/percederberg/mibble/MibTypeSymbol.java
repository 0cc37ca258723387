// Stand-in for the Mibble MIB parser (not served): a type definition, e.g. a textual convention.
package net.percederberg.mibble;

public class MibTypeSymbol extends MibSymbol {
    public MibTypeSymbol(String name) {
        super(name);
    }
}
