/*
 * Supplies a TreeComboBoxConverter on request, ignoring the context map.
 */
package tw.com.altabex.framework.propertytable.userobject;

import java.util.LinkedHashMap;

import tw.com.altabex.framework.propertytable.UserObject;
import tw.com.altabex.framework.propertytable.treecombobox.TreeComboBoxConverter;

/**
 * User object providing a new TreeComboBoxConverter.
 * 
 */
public class TreeComboBoxConverterUserObject implements UserObject
{
    public Object getUserObject(LinkedHashMap context)
    {
        // A new converter is created on every call rather than a cached one being reused.
        return new TreeComboBoxConverter();
    }
}
