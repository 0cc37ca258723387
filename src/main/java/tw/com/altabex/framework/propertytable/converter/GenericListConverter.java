/*
 * Converts between display text and Generic values, using the context's user object as a String[]
 * of entries of the form "first:second". fromString takes the first entry that contains the text
 * and splits it at its first colon into the Generic's two parts. toString shows a Generic's
 * display value, passes Strings through, and gives "" for anything else.
 */
package tw.com.altabex.framework.propertytable.converter;

import com.jidesoft.converter.ConverterContext;
import com.jidesoft.converter.ObjectConverter;

import tw.com.altabex.framework.tablemodel.column.Generic;

public class GenericListConverter implements ObjectConverter {

    public Object fromString(String str, ConverterContext context) {
        if (str == null) {
            // Null text, and text that matches no entry, both give an empty Generic.
            return new Generic("", "");
        }

        String[] list = (String[]) context.getUserObject();
        for (int i = 0; i < list.length; i++) {
            // The text only has to appear somewhere in the entry: with {"1:Apple","2:Banana"},
            // "Ban" gives Generic("2","Banana"), and "" matches the first entry. An entry without
            // a colon makes the substring below throw.
            if (list[i].indexOf(str) >= 0) {
                int separate = list[i].indexOf(':');
                return new Generic(list[i].substring(0, separate), list[i].substring(separate + 1));
            }
        }

        return new Generic("", "");
    }

    public boolean supportFromString(String str, ConverterContext context) {
        return true;
    }

    public boolean supportToString(Object object, ConverterContext context) {
        return true;
    }

    public String toString(Object object, ConverterContext context) {
        if (object == null) {
            return "";
        }

        if (object instanceof Generic) {
            return ((Generic) object).getDisplayValue();
        }
        if (object instanceof String) {
            return (String) object;
        }
        return "";
    }
}
