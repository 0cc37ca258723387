package tw.com.altabex.framework.propertytable.userobject;

import java.util.LinkedHashMap;

import tw.com.altabex.framework.propertytable.UserObject;
import tw.com.altabex.framework.propertytable.editor.GenericListCellEditor;

/**
 * User object providing a GenericListCellEditor; "type" equal to "1" passes
 * true to the editor.
 * 
 */
public class GenericListCellEditorUserObject implements UserObject
{
    public Object getUserObject(LinkedHashMap context)
    {
        String type = (String) context.get("type");
        // "type" must be present, or this throws. Only exactly "1" passes true; "0" or "true" pass
        // false.
        if (type.equals("1"))
            return new GenericListCellEditor(true);
        else
            return new GenericListCellEditor(false);
    }
}
