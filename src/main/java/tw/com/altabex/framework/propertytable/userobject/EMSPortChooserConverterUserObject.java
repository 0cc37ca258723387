/*
 * Supplies an EMSPortChooserConverter on request, ignoring the context map.
 */
package tw.com.altabex.framework.propertytable.userobject;

import java.util.LinkedHashMap;

import tw.com.altabex.framework.propertytable.UserObject;
import tw.com.altabex.framework.propertytable.portpicker.EMSPortChooserConverter;

/**
 * User object providing a new EMSPortChooserConverter.
 * 
 */
public class EMSPortChooserConverterUserObject implements UserObject
{
    public Object getUserObject(LinkedHashMap context)
    {
        // A new converter is created on every call rather than a cached one being reused.
        return new EMSPortChooserConverter();
    }
}
