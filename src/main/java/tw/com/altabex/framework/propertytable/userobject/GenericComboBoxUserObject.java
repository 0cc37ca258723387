package tw.com.altabex.framework.propertytable.userobject;

import java.util.LinkedHashMap;

import tw.com.altabex.framework.propertytable.UserObject;
import tw.com.altabex.framework.util.StringUtil;

/**
 * User object for the generic combo box: splits the "list" entry at commas.
 * 
 */
public class GenericComboBoxUserObject implements UserObject
{
    public Object getUserObject(LinkedHashMap context)
    {
        // How null, empty or spaced entries are handled is left to StringUtil.split.
        return StringUtil.split((String) context.get("list"), ",");
    }
}
