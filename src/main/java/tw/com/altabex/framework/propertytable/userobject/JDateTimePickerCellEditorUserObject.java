/*
 * Supplies a JDateTimePickerCellEditor on request, ignoring the context map.
 */
package tw.com.altabex.framework.propertytable.userobject;

import java.util.LinkedHashMap;

import tw.com.altabex.framework.propertytable.UserObject;
import tw.com.altabex.framework.propertytable.datetimepicker.JDateTimePickerCellEditor;

/**
 * User object providing a new JDateTimePickerCellEditor.
 * 
 */
public class JDateTimePickerCellEditorUserObject implements UserObject
{
    public Object getUserObject(LinkedHashMap context)
    {
        // A new editor is created on every call, so separate properties never receive the same
        // instance.
        return new JDateTimePickerCellEditor();
    }
}
