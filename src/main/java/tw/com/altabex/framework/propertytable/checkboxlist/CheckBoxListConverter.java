/*
 * A pass-through converter: text comes back unchanged, and any object becomes its toString, with
 * null mapped to null. Both directions always report support, and CONTEXT is a shared context
 * named "CheckBoxList".
 */
package tw.com.altabex.framework.propertytable.checkboxlist;

import com.jidesoft.converter.ConverterContext;
import com.jidesoft.converter.ObjectConverter;

public class CheckBoxListConverter implements ObjectConverter {
    public static final ConverterContext CONTEXT = new ConverterContext("CheckBoxList");

    public Object fromString(String string, ConverterContext context) {
        return string;
    }

    public boolean supportFromString(String string, ConverterContext context) {
        return true;
    }

    public boolean supportToString(Object object, ConverterContext context) {
        return true;
    }

    public String toString(Object object, ConverterContext context) {
        if (object != null) {
            return object.toString();
        } else {
            return null;
        }
    }
}
