/*
 * Builds a NumberRangeValidator from the "min" and "max" strings held in the context map.
 */
package tw.com.altabex.framework.propertytable.userobject;

import java.util.LinkedHashMap;

import tw.com.altabex.framework.propertytable.UserObject;
import tw.com.altabex.framework.propertytable.validate.NumberRangeValidator;

/**
 * User object providing a NumberRangeValidator for the "min" and "max"
 * entries.
 * 
 */
public class NumberRangeValidationUserObject implements UserObject
{

    public Object getUserObject(LinkedHashMap context)
    {
        String min = (String) context.get("min");
        String max = (String) context.get("max");

        // Both entries must be present and numeric. A missing one throws NullPointerException and
        // a malformed one throws NumberFormatException. For example, "0" and "100" give bounds 0.0
        // and 100.0.
        return new NumberRangeValidator(Double.parseDouble(min), Double
                .parseDouble(max));
    }
}
