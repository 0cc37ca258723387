/*
 * Works like GenericListConverter on a String[] of "first:second" entries, but builds each Generic
 * with the parts swapped: the text after the first colon comes first and the text before it
 * second. toString gives a Generic's display value, passes Strings through, and returns ""
 * otherwise.
 */
package tw.com.altabex.framework.propertytable.converter;

import com.jidesoft.converter.ConverterContext;
import com.jidesoft.converter.ObjectConverter;

import tw.com.altabex.framework.tablemodel.column.Generic;

public class GenericListVertConverter implements ObjectConverter {

    public Object fromString(String str, ConverterContext context) {
        if (str == null) {
            return new Generic("", "");
        }

        String[] list = (String[]) context.getUserObject();
        for (int i = 0; i < list.length; i++) {
            // Empty text also matches any entry through the containment test below, so an entry
            // starting with ':' is used only when it comes first in the list. An empty entry makes
            // charAt throw.
            if ((str == null || str.equals("")) && list[i].charAt(0) == ':') {
                return new Generic(list[i].substring(1), "");
            }
            if (list[i].indexOf(str) >= 0) {
                int separate = list[i].indexOf(':');
                // Parts are swapped: with {"1:Apple"}, "App" gives Generic("Apple","1").
                return new Generic(list[i].substring(separate + 1), list[i].substring(0, separate));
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
