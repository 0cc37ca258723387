/*
 * Supplies a MultilineStringCellEditor on request, ignoring the context map.
 */
package tw.com.altabex.framework.propertytable.userobject;

import com.jidesoft.grid.MultilineStringCellEditor;

import java.util.LinkedHashMap;

import tw.com.altabex.framework.propertytable.UserObject;

/**
 * User object providing a new MultilineStringCellEditor.
 * 
 */
public class MultilineStringCellEditorUserObject implements UserObject
{
    public Object getUserObject(LinkedHashMap context)
    {
        // A new editor is created on every call rather than a cached one being reused.
        return new MultilineStringCellEditor();
    }
}
