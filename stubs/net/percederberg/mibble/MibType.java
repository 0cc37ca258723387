// Stand-in for the Mibble MIB parser (not served): a syntax. getName gives the SMI base type
// ("INTEGER", "Integer32", "OCTET STRING", "OBJECT IDENTIFIER", "IpAddress", "Counter32",
// "Gauge32", "Unsigned32", "TimeTicks", "Opaque", "Counter64", "BITS"), getReferenceSymbol the
// named type it was defined through (e.g. RowStatus, DisplayString), or null.
package net.percederberg.mibble;

public class MibType {
    private String name;
    private MibTypeSymbol referenceSymbol;

    public MibType(String name, MibTypeSymbol referenceSymbol) {
        this.name = name;
        this.referenceSymbol = referenceSymbol;
    }

    public String getName() {
        return name;
    }

    public MibTypeSymbol getReferenceSymbol() {
        return referenceSymbol;
    }

    public String toString() {
        return name;
    }
}
