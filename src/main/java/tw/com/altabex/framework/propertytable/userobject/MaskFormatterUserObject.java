package tw.com.altabex.framework.propertytable.userobject;

import java.text.ParseException;
import java.util.LinkedHashMap;

import javax.swing.text.MaskFormatter;

import tw.com.altabex.framework.propertytable.UserObject;

/**
 * User object providing a MaskFormatter for the "mask" entry, or a default
 * one when no valid mask is given.
 * 
 */
public class MaskFormatterUserObject implements UserObject
{

    public Object getUserObject(LinkedHashMap context)
    {
        String mask = (String) context.get("mask");

        if (mask != null)
        {
            try
            {
                // A mask that fails to parse falls through to the formatter without a mask, the
                // same as a missing mask.
                return new MaskFormatter(mask);
            }
            catch (ParseException ex)
            {}
        }

        return new MaskFormatter();
    }
}
