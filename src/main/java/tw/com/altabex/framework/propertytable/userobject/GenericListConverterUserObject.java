/*
 * Supplies a GenericListConverter on request, ignoring the context map.
 */
package tw.com.altabex.framework.propertytable.userobject;

import java.util.LinkedHashMap;

import tw.com.altabex.framework.propertytable.UserObject;
import tw.com.altabex.framework.propertytable.converter.GenericListConverter;

/**
 * User object providing a new GenericListConverter.
 * 
 */
public class GenericListConverterUserObject implements UserObject
{
    public Object getUserObject(LinkedHashMap context)
    {
        // A new converter is created on every call rather than a cached one being reused.
        return new GenericListConverter();
    }
}
