package tw.com.altabex.framework.propertytable.userobject;

import java.util.LinkedHashMap;

import tw.com.altabex.framework.propertytable.UserObject;
import tw.com.altabex.framework.propertytable.portpicker.EMSPortChooserConverter;

/**
 * User object providing the converter for the check box list, which is an
 * EMSPortChooserConverter.
 * 
 */
public class CheckBoxListConverterUserObject implements UserObject
{
    public Object getUserObject(LinkedHashMap context)
    {
        // Returns a port chooser converter, built new on each call; the context is ignored.
        return new EMSPortChooserConverter();
    }
}
