/*
 * Converts tree combo box values between text and objects. Strings pass through unchanged in both
 * directions, and null or the empty string is shown as empty text. Every string and every object
 * is reported as supported, so the converter never refuses a value.
 */
package tw.com.altabex.framework.propertytable.treecombobox;

import com.jidesoft.converter.ConverterContext;
import com.jidesoft.converter.ObjectConverter;

public class TreeComboBoxConverter implements ObjectConverter {
	private String selectedString = "";
	public static final ConverterContext CONTEXT = new ConverterContext("TreeComboBox");

	public Object fromString(String string, ConverterContext converterContext) {
		return string;
	}

	public boolean supportFromString(String string, ConverterContext context) {
		return true;
	}

	public boolean supportToString(Object object, ConverterContext context) {
		if (object == null || object.equals("")) {
			return true;
		} else {
			selectedString = object.toString();
			return true;
		}
	}

	public String toString(Object object, ConverterContext converterContext) {
		if (object == null || object.equals("")) {
			return "";
		} else {
			return object.toString();
		}
	}
}
