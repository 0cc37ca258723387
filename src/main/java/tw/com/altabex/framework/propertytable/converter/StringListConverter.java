/*
 * Maps codes to labels using a String[] of "code:label" entries held in the context's user object.
 * fromString returns the label of the first entry whose code equals the text, or else the text
 * itself. toString does the reverse: it returns the code of the first entry whose label equals the
 * object, or else the object's toString.
 */
package tw.com.altabex.framework.propertytable.converter;

import com.jidesoft.converter.ConverterContext;
import com.jidesoft.converter.ObjectConverter;

public class StringListConverter implements ObjectConverter {
    public Object fromString(String str, ConverterContext context) {
        String[] list = (String[]) context.getUserObject();
        for (int i = 0; i < list.length; i++) {
            // Each entry needs a colon; without one, indexOf gives -1 and substring(0, -1) throws.
            int separate = list[i].indexOf(':');
            String value = list[i].substring(0, separate);

            // Codes must match exactly. With {"1:On","0:Off"}, "1" gives "On" and "2" comes back
            // as "2". Null text never matches, so null is returned.
            if (str != null && (str.equals(value))) {
                return list[i].substring(separate + 1);
            }
        }
        return str;
    }

    public boolean supportFromString(String str, ConverterContext context) {
        return true;
    }

    public boolean supportToString(Object object, ConverterContext context) {
        return true;
    }

    /**
     * The reverse of fromString: "On" gives back "1". A missing context or user object falls back
     * to object.toString().
     */
    public String toString(Object object, ConverterContext context) {
        if (object == null) return "";
        
        if (context == null) return object.toString();

        Object userObject = context.getUserObject();
        if (userObject == null) return object.toString();

        String[] list = (String[]) userObject;
        for (int i = 0; i < list.length; i++) {
            int separate = list[i].indexOf(':');
            // The label is everything after the first colon, so labels may contain colons: "1:a:b"
            // has the label "a:b".
            String value = list[i].substring(separate + 1);

            // Only String objects can equal an entry's text. Other types fall through to
            // object.toString().
            if (object.equals(value)) {
                // When several entries share a label, the code of the first one wins.
                return list[i].substring(0, separate);
            }
        }
        return object.toString();
    }
}
