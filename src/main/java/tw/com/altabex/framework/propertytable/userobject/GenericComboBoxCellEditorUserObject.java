package tw.com.altabex.framework.propertytable.userobject;

import java.util.LinkedHashMap;

import tw.com.altabex.framework.propertytable.UserObject;
import tw.com.altabex.framework.propertytable.editor.GenericComboBoxCellEditor;

/**
 * User object providing a GenericComboBoxCellEditor; "type" equal to "1"
 * passes true to the editor.
 * 
 */
public class GenericComboBoxCellEditorUserObject implements UserObject
{
    public Object getUserObject(LinkedHashMap context)
    {
        String type = (String) context.get("type");
        // "type" must be present, or this throws. Any value other than exactly "1", such as "0" or
        // " 1", passes false.
        if (type.equals("1"))
            return new GenericComboBoxCellEditor(true);
        else
            return new GenericComboBoxCellEditor(false);
    }
}
