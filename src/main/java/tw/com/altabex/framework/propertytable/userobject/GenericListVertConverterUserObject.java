/*
 * Supplies a GenericListVertConverter on request, ignoring the context map.
 */
package tw.com.altabex.framework.propertytable.userobject;

import java.util.LinkedHashMap;

import tw.com.altabex.framework.propertytable.UserObject;
import tw.com.altabex.framework.propertytable.converter.GenericListVertConverter;

/**
 * User object providing a new GenericListVertConverter.
 * 
 */
public class GenericListVertConverterUserObject implements UserObject
{
    public Object getUserObject(LinkedHashMap context)
    {
        // A new converter is created on every call rather than a cached one being reused.
        return new GenericListVertConverter();
    }
}
