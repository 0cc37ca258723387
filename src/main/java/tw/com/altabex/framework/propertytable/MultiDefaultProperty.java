/*
 * Extends DefaultProperty so that one property holds a row of values as an Object[], with array
 * index equal to table column index. Its converter is looked up lazily from _type and
 * _converterContext, then cached in _converter for later calls. setConverterValue builds the array
 * from a comma-separated string, and the per-column getters and setters then read or change single
 * slots in place. When variable is set, it formats an element by receiving a map holding that
 * element under the key VALUE. MultiPropertyTableModel reads and writes cells through getValueAt
 * and setValueAt.
 */
package tw.com.altabex.framework.propertytable;

import com.jidesoft.converter.ConverterContext;
import com.jidesoft.converter.ObjectConverterManager;

import java.util.LinkedHashMap;
import java.util.List;

import tw.com.altabex.framework.tablemodel.column.Generic;
import tw.com.altabex.framework.util.StringUtil;

public class MultiDefaultProperty
    extends DefaultProperty {
    public MultiDefaultProperty() {
        super("");
    }

    public MultiDefaultProperty(String name) {
        super(name);
    }

    public MultiDefaultProperty(String name, String category) {
        super(name, category);
    }

    public MultiDefaultProperty(String name, String category, Class type) {
        super(name, category, type);
    }

    public MultiDefaultProperty(String name, String category, Class type, String description) {
        super(name, category, type, description);
    }

    public MultiDefaultProperty(String name, String category, Class type, String description, ConverterContext converterContext) {
        super(name, category, type, description, converterContext);
    }

    public MultiDefaultProperty(String name, String category, Class type, String description, ConverterContext converterContext, List choices) {
        super(name, category, type, description, converterContext, choices);
    }

    /**
     * Returns "" when there is no value, or otherwise a String[] with one formatted entry per
     * element. Because of this the return type is Object. The value must be an Object[], since it
     * is cast directly.
     */
    public Object getConverterValue() {
        if (value == null)
            return "";
        if (_converter == null)
            _converter = ObjectConverterManager.getConverter(_type, _converterContext);
        if (_converter == null) {
            Object[] elements = (Object[]) value;
            String[] strings = new String[elements.length];
            for (int i = 0; i < elements.length; ++i)
                strings[i] = elements[i].toString();
            return strings;
        }
        Object[] elements = (Object[]) value;
        String[] strings = new String[elements.length];
        for (int i = 0; i < elements.length; ++i)
            strings[i] = _converter.toString(elements[i], _converterContext);
        return strings;
    }

    /**
     * Goes through getValueAt, so column 0 formats the property name rather than array slot 0.
     */
    public String getConverterValueAt(int column) {
        if (_converter == null)
            _converter = ObjectConverterManager.getConverter(_type, _converterContext);
        if (value != null && value.getClass().isArray()) {
            if (_converter == null)
                return getValueAt(column).toString();
            else
                return _converter.toString(getValueAt(column), _converterContext);
        } else {
            return "";
        }
    }

    /**
     * For each element, the first rule that applies wins: a Generic gives its hidden value, then
     * variable formatting is used if set, then the converter, then toString.
     */
    public Object getStringValue() {
        if (value == null)
			return "";
		if (_converter == null)
            _converter = ObjectConverterManager.getConverter(_type, _converterContext);
		Object[] elements = (Object[]) value;
		String[] strings = new String[elements.length];
		for (int i = 0; i < elements.length; ++i) {
			if (elements[i] instanceof Generic)
				strings[i] = ((Generic) elements[i]).getHiddenValue();
            else if (variable != null) {
                LinkedHashMap map = new LinkedHashMap();
                map.put("VALUE", elements[i]);
				strings[i] = (String) variable.getUserObject(map);
            }
            else if (_converter != null)
                strings[i] = _converter.toString(elements[i], _converterContext);
            else
                strings[i] = elements[i].toString();
        }
        return strings;
    }

    /**
     * A null value, a non-array value, an index past the end or a null element each give "".
     * Unlike getStringValue, variable formatting is checked here before the Generic test.
     */
    public String getStringValueAt(int column) {
        if (value == null)
			return "";
        if (_converter == null)
            _converter = ObjectConverterManager.getConverter(_type, _converterContext);
        if (value.getClass().isArray()) {
            Object[] element = (Object[]) value;
            if (column < element.length) {
                if (element[column] == null)
                    return "";
                else {
                    if (variable != null) {
                        LinkedHashMap map = new LinkedHashMap();
                        map.put("VALUE", element[column]);
                        return (String) variable.getUserObject(map);
                    }
                    if (element[column] instanceof Generic)
                        return ((Generic) element[column]).getHiddenValue();
                    else if (_converter == null)
                        return element[column].toString();
                    else
                        return _converter.toString(element[column], _converterContext);
                }
            } else
                return "";
        } else
            return "";
    }

    /**
     * Column 0 always reports the property name, so array slot 0 is never returned here; other
     * columns map straight to array slots, and "" stands in when there is no slot.
     */
    public Object getValueAt(int column) {
        if (column == 0)
			return getName();
		if (value != null && value.getClass().isArray()) {
			Object[] element = (Object[]) value;
			if (column < element.length)
				return element[column];
			else
				return "";
		} else
			return "";
    }

    /**
     * A null or empty string clears the value to null. Otherwise the array length equals the
     * number of comma-separated pieces, and each piece is converted on its own, or kept as text
     * when no converter exists.
     */
    public void setConverterValue(String value) {
        if (value == null || value.equals("")) {
            this.value = null;
        } else {
            String[] pieces = StringUtil.split(value, ",");
            Object[] elements = new Object[pieces.length];
            if (_converter == null)
                _converter = ObjectConverterManager.getConverter(_type, _converterContext);
            if (_converter == null)
                for (int i = 0; i < elements.length; ++i)
                    elements[i] = pieces[i];
            else
                for (int i = 0; i < elements.length; ++i)
                    elements[i] = _converter.fromString(pieces[i], _converterContext);
            this.value = elements;
        }
    }

    /**
     * Does nothing unless an array value already exists, so only setConverterValue can create the
     * array.
     */
    public void setConverterValueAt(String aValue, int column) {
        if (_converter == null)
            _converter = ObjectConverterManager.getConverter(_type, _converterContext);
        if (value != null && value.getClass().isArray()) {
            if (_converter == null)
                setValueAt(aValue, column);
            else
                setValueAt(_converter.fromString(aValue, _converterContext),
                           column);
        }
    }

    /**
     * Writes into the existing array in place; an index past its length is ignored, so the array
     * never grows.
     */
    public void setValueAt(Object value, int column) {
        if (this.value != null && this.value.getClass().isArray()) {
            Object[] element = (Object[]) this.value;
            if (column < element.length) {
                element[column] = value;
            }
        }
    }
}
