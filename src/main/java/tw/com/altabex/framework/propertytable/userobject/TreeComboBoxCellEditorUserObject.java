/*
 * Supplies a TreeComboBoxCellEditor on request, ignoring the context map.
 */
package tw.com.altabex.framework.propertytable.userobject;

import java.util.LinkedHashMap;

import tw.com.altabex.framework.propertytable.UserObject;
import tw.com.altabex.framework.propertytable.treecombobox.TreeComboBoxCellEditor;

/**
 * User object providing a new TreeComboBoxCellEditor.
 * 
 */
public class TreeComboBoxCellEditorUserObject implements UserObject
{
    public Object getUserObject(LinkedHashMap context)
    {
        // A new editor is created on every call rather than a cached one being reused.
        return new TreeComboBoxCellEditor();
    }
}
