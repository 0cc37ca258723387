package tw.com.altabex.framework.propertytable.datetimepicker;

import com.jidesoft.converter.ConverterContext;
import com.jidesoft.converter.ObjectConverter;

import java.text.ParseException;
import java.util.Date;

/**
 * StringConverter for JdateTime control
 *
 */
public class JDateTimePickerConverter implements ObjectConverter {
    public static final ConverterContext CONTEXT = new ConverterContext(
            "JDateTimePicker");

    /**
     * format a string with input of ConverterContext to a date type value
     */
    public Object fromString(String string, ConverterContext context) {
        // Text that does not parse gives the current time rather than null or an exception.
        try {
            return new Date(JDateTimePickerChoosePanel.DATE_FORMAT
                    .parse(string).getTime());
        } catch (ParseException ex) {
            return new Date();
        }
    }

    /**
     * support string for this component in the parameter ConverterContext
     */
    public boolean supportFromString(String string, ConverterContext context) {
        // Every string is accepted. Failures are handled in fromString.
        return true;
    }

    /**
     * support Object for this component in the parameter ConverterContext
     */
    public boolean supportToString(Object object, ConverterContext context) {
        // Every object is accepted. Non-Date values are handled in toString.
        return true;
    }

    /**
     * format a date type value to a string with input ConverterContext
     */
    public String toString(Object object, ConverterContext context) {
        // Null and non-Date values print as the current time.
        if (object instanceof java.util.Date) {
            return JDateTimePickerChoosePanel.DATE_FORMAT.format((Date) object);
        } else {
            return JDateTimePickerChoosePanel.DATE_FORMAT.format(new Date());
        }
    }
}
