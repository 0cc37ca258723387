/*
 * Supplies a CheckBoxListCellEditor on request, ignoring the context map.
 */
package tw.com.altabex.framework.propertytable.userobject;

import java.util.LinkedHashMap;

import tw.com.altabex.framework.propertytable.UserObject;
import tw.com.altabex.framework.propertytable.checkboxlist.CheckBoxListCellEditor;

/**
 * User object providing a new CheckBoxListCellEditor.
 * 
 */
public class CheckBoxListCellEditorUserObject implements UserObject
{
    public Object getUserObject(LinkedHashMap context)
    {
        // A new editor is built on every call, so separate properties never receive the same
        // instance.
        return new CheckBoxListCellEditor();
    }
}
