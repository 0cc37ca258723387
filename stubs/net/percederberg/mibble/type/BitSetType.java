// Stand-in for the Mibble MIB parser (not served): a BITS syntax with its named bits.
package net.percederberg.mibble.type;

import net.percederberg.mibble.MibType;
import net.percederberg.mibble.MibTypeSymbol;
import net.percederberg.mibble.MibValueSymbol;

public class BitSetType extends MibType {
    private MibValueSymbol[] symbols;

    public BitSetType(MibTypeSymbol referenceSymbol, MibValueSymbol[] symbols) {
        super("BITS", referenceSymbol);
        this.symbols = symbols;
    }

    public MibValueSymbol[] getAllSymbols() {
        return symbols;
    }
}
