/*
 * Converts port-list values under CONTEXT: a string passes through unchanged and null is read as
 * an empty string. Any object is written with toString, and null stays null. Both support methods
 * accept every input.
 */
package tw.com.altabex.framework.propertytable.portpicker;

import com.jidesoft.converter.ConverterContext;
import com.jidesoft.converter.ObjectConverter;

public class EMSPortChooserConverter implements ObjectConverter {

	public static final ConverterContext CONTEXT = new ConverterContext("EMSPortChooser");

	public java.lang.Object fromString(java.lang.String string, ConverterContext context) {
		if (string == null) {
			return "";
		} else {
			return string;
		}
	}

	public boolean supportFromString(java.lang.String string, ConverterContext context) {
		return true;
	}

	public boolean supportToString(java.lang.Object object, ConverterContext context) {
		return true;
	}

	public java.lang.String toString(java.lang.Object object, ConverterContext context) {
		if (object != null) {
			return object.toString();
		}
		return null;
	}
}
