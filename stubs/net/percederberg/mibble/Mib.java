// Stand-in for the Mibble MIB parser (not served): one loaded MIB module and its symbols.
package net.percederberg.mibble;

import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;

import net.percederberg.mibble.value.ObjectIdentifierValue;

public class Mib {
    private String name;
    private LinkedHashMap symbols = new LinkedHashMap();
    private HashMap symbolsByOid = new HashMap();

    public Mib(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void addSymbol(MibSymbol symbol) {
        symbols.put(symbol.getName(), symbol);
        if (symbol instanceof MibValueSymbol && ((MibValueSymbol) symbol).getValue() instanceof ObjectIdentifierValue)
            symbolsByOid.put(((MibValueSymbol) symbol).getValue().toString(), symbol);
    }

    public MibSymbol getSymbol(String name) {
        return (MibSymbol) symbols.get(name);
    }

    public Collection getAllSymbols() {
        return symbols.values();
    }

    /**
     * The symbol of this MIB whose OID is the longest prefix of the given one, or null.
     */
    public MibValueSymbol getSymbolByOid(String oid) {
        while (oid.length() > 0) {
            MibValueSymbol symbol = (MibValueSymbol) symbolsByOid.get(oid);
            if (symbol != null)
                return symbol;
            int dot = oid.lastIndexOf('.');
            oid = dot < 0 ? "" : oid.substring(0, dot);
        }
        return null;
    }

    public String toString() {
        return name;
    }
}
