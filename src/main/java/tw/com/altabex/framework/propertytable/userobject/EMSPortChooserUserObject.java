package tw.com.altabex.framework.propertytable.userobject;

import java.util.LinkedHashMap;

import tw.com.altabex.framework.propertytable.UserObject;

/**
 * User object for the port chooser: returns "type" as an Integer, or 1 when
 * "type" is not set.
 * 
 */
public class EMSPortChooserUserObject implements UserObject
{
    public Object getUserObject(LinkedHashMap context)
    {
        String type = (String) context.get("type");
        // Only a missing "type" falls back to 1; a non-numeric value throws NumberFormatException.
        if (type != null)
            return Integer.valueOf(type);
        else
            return new Integer(1);
    }
}
