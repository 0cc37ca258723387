/*
 * Passes port selections through as text under the EMSPortChooser context: strings come back as
 * new String copies, objects use their own toString, and both directions always report support.
 */
package tw.com.altabex.framework.javabean.portpicker;

import com.jidesoft.converter.ConverterContext;
import com.jidesoft.converter.ObjectConverter;

public class EMSPortChooserConverter implements ObjectConverter {

    public static final ConverterContext CONTEXT = new ConverterContext("EMSPortChooser");

    public EMSPortChooserConverter() {
	super();
    }

    public Object fromString(String string, ConverterContext context) {
	return new String(string);
    }

    public boolean supportFromString(String string, ConverterContext context) {
	return true;
    }

    public boolean supportToString(Object value, ConverterContext context) {
	return true;
    }

    /**
     * A null value gives null rather than text.
     */
    public String toString(Object object, ConverterContext context) {
	if (object != null) {
	    return object.toString();
	}
	else {
	    return null;
	}
    }
}
