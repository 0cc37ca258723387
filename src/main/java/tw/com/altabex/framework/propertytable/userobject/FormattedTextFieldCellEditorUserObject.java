package tw.com.altabex.framework.propertytable.userobject;

import com.jidesoft.grid.FormattedTextFieldCellEditor;

import java.util.LinkedHashMap;

import tw.com.altabex.framework.propertytable.UserObject;

/**
 * User object providing a FormattedTextFieldCellEditor for the class named by
 * "class", or a default one when that class cannot be found.
 * 
 */
public class FormattedTextFieldCellEditorUserObject implements UserObject
{
    public Object getUserObject(LinkedHashMap context)
    {
        Class klass = null;
        try
        {
            // Only an unknown class name falls back to the default editor. A missing "class" entry
            // makes Class.forName throw NullPointerException, which is not caught here.
            klass = Class.forName((String) context.get("class"));
        }
        catch (ClassNotFoundException ex)
        {}

        if (klass != null)
        {
            return new FormattedTextFieldCellEditor(klass);
        }
        else
        {
            return new FormattedTextFieldCellEditor();
        }
    }
}
