/*
 * Accepts a new value that is a Number, or text that parses to a double, lying between min and max
 * with both ends included, and refuses anything else with a message naming the range.
 */
package tw.com.altabex.framework.propertytable.validate;

import com.jidesoft.validation.ValidationObject;
import com.jidesoft.validation.ValidationResult;
import com.jidesoft.validation.Validator;

/**
 * Refuses a value that is not a number from min to max, with a message naming the range.
 */
public class NumberRangeValidator implements Validator {
    private double min;
    private double max;

    public NumberRangeValidator(double min, double max) {
        this.min = min;
        this.max = max;
    }

    public ValidationResult validating(ValidationObject validationObject) {
        Object value = validationObject.getNewValue();
        try {
            // Anything that is not a Number is turned into text and trimmed, so " 7 " passes for
            // min 1 and max 10, while null becomes "null", fails to parse and is refused.
            double number = value instanceof Number ? ((Number) value).doubleValue()
                    : Double.parseDouble(String.valueOf(value).trim());
            if (min <= number && number <= max) {
                return ValidationResult.OK;
            }
        } catch (NumberFormatException e) {
        }
        return new ValidationResult(0, false, "The value " + value + " is not a number from " + min + " to " + max);
    }
}
