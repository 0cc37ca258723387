/*
 * Supplies a StringListConverter on request, ignoring the context map.
 */
package tw.com.altabex.framework.propertytable.userobject;

import java.util.LinkedHashMap;

import tw.com.altabex.framework.propertytable.UserObject;
import tw.com.altabex.framework.propertytable.converter.StringListConverter;

/**
 * User object providing a new StringListConverter.
 * 
 */
public class StringListConverterUserObject implements UserObject
{
    public Object getUserObject(LinkedHashMap context)
    {
        // A new converter is created on every call rather than a cached one being reused.
        return new StringListConverter();
    }
}
