package tw.com.altabex.framework.propertytable.userobject;

import java.util.Date;
import java.util.LinkedHashMap;

import tw.com.altabex.framework.propertytable.UserObject;

/**
 * Transfer the <code>Date</code> in "VALUE" to a <code>String</code> of its
 * milliseconds.
 * 
 */
public class DateTransferUserObject implements UserObject
{
    public Object getUserObject(LinkedHashMap context)
    {
        Date date = (Date) context.get("VALUE");
        // "VALUE" must hold a non-null Date. One second after the epoch gives "1000".
        return new StringBuffer().append("").append(date.getTime())
                .toString();
    }
}
