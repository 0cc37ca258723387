package tw.com.altabex.framework.propertytable.userobject;

import java.util.LinkedHashMap;

import tw.com.altabex.framework.propertytable.UserObject;

/**
 * User object for the check box list; returns the given context itself.
 * 
 */
public class CheckBoxListUserObject implements UserObject
{
    public Object getUserObject(LinkedHashMap context)
    {
        // Returns the same map, so later changes to the context show through.
        return context;
    }
}
