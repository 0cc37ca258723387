/*
 * Turns a text list of BITS names into the four-octet SNMP4J value for a MIB object, mapping each
 * name to a bit position through the named bits that the bound MIB symbol declares. Callers must
 * supply the binding with setMibVariableBinding and the text with setVariable before getVariable,
 * which reads both on every call.
 */
package tw.com.altabex.framework.net.snmp.variable;

import net.percederberg.mibble.MibType;
import net.percederberg.mibble.MibValueSymbol;
import net.percederberg.mibble.snmp.SnmpObjectType;
import net.percederberg.mibble.type.BitSetType;

import org.snmp4j.smi.OctetString;
import org.snmp4j.smi.Variable;

import tw.com.altabex.framework.net.snmp.smi.MibVariableBinding;

public class Bits implements SnmpVariable {
    MibVariableBinding mibVariableBinding = null;
    String variable = null;

    public String getStringVariable() {
        return variable;
    }

    public Variable getVariable() {
        OctetString ret = new OctetString();
        // One slot per bit position 0 to 31; named bits at position 32 or above are dropped.
        int value[] = new int[32];
        MibValueSymbol symbol = (MibValueSymbol) mibVariableBinding.getMibSymbol();
        if (symbol.getType() instanceof SnmpObjectType) {
            MibType type = ((SnmpObjectType) symbol.getType()).getSyntax();
            if (type instanceof BitSetType) {
                MibValueSymbol[] namedBits = ((BitSetType) type).getAllSymbols();
                for (int i = 0; i < namedBits.length; i++) {
                    // A bit is set when its name occurs anywhere in the text, so any separator
                    // between names works.
                    if (variable.indexOf(namedBits[i].getName().toString()) >= 0) {
                        int index = Integer.parseInt(namedBits[i].getValue().toString());
                        if (index < 32)
                            value[index] = 1;
                    }

                }
                int octet = 0;
                for (int i = 0; i < 4; i++) {
                    octet = 0;
                    // Packs bits most significant first: position i*8+j gets weight 2^(7-j), e.g.
                    // named bit 9 gives 64 in the second octet, so the result is 00 40 00 00.
                    for (int j = 0; j < 8; j++) {
                        if (value[i * 8 + j] == 1) {
                            octet += (int) Math.pow(2, 7 - j);
                        }
                    }
                    ret.append((byte) octet);
                }
                return ret;
            }
        }
        // A symbol whose type is not an object type with BITS syntax yields an empty octet string.
        return ret;
    }

    public void setMibVariableBinding(MibVariableBinding mibVariableBinding) {
        this.mibVariableBinding = mibVariableBinding;
    }

    public void setVariable(Object variable) {
        this.variable = (String) variable;
    }
}
