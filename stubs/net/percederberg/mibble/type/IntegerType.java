// Stand-in for the Mibble MIB parser (not served): an integer syntax (INTEGER, Integer32,
// Counter32, Gauge32, Unsigned32, TimeTicks, Counter64), with its enumeration labels if any.
package net.percederberg.mibble.type;

import net.percederberg.mibble.MibType;
import net.percederberg.mibble.MibTypeSymbol;
import net.percederberg.mibble.MibValueSymbol;

public class IntegerType extends MibType {
    private MibValueSymbol[] symbols;

    public IntegerType(String name, MibTypeSymbol referenceSymbol, MibValueSymbol[] symbols) {
        super(name, referenceSymbol);
        this.symbols = symbols;
    }

    public MibValueSymbol[] getAllSymbols() {
        return symbols;
    }
}
