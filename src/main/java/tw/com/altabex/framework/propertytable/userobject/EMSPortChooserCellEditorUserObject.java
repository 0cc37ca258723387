/*
 * Supplies an EMSPortChooserCellEditor on request, ignoring the context map.
 */
package tw.com.altabex.framework.propertytable.userobject;

import java.util.LinkedHashMap;

import tw.com.altabex.framework.propertytable.UserObject;
import tw.com.altabex.framework.propertytable.portpicker.EMSPortChooserCellEditor;

/**
 * User object providing a new EMSPortChooserCellEditor.
 * 
 */
public class EMSPortChooserCellEditorUserObject implements UserObject
{
    public Object getUserObject(LinkedHashMap context)
    {
        // A new editor is created on every call rather than a cached one being reused.
        return new EMSPortChooserCellEditor();
    }
}
