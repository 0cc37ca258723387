/*
 * Converts between Date, GregorianCalendar and formatted text, and builds calendars for today set
 * to fixed clock times. Text is parsed by split, which cuts a "date time" string into six
 * positional tokens, and toGregorianCalendar, which pairs each value token with the format token
 * at the same index. toFormat and toNormalFormat then render a calendar back to text. The shared
 * formatter is used only inside a synchronized block, while toFormat builds a fresh
 * SimpleDateFormat on each call.
 */
package tw.com.altabex.framework.util;

import java.text.DateFormatSymbols;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;

/**
 * This class is used to manipulate date and time. Most of the functionality
 * is related to converting among java.util.Date, render format, and
 * GregorianCalendar.
 *
 */
public class DateTimeUtil
{
  static String format = "yyyy-MM-dd HH:mm:ss";
  static SimpleDateFormat formatter = new SimpleDateFormat(format, Locale.US);

  public DateTimeUtil()
  {
  }
  
  /**
   * Copies year through second only, so the target keeps its own milliseconds and time zone.
   */
  public static void copy(GregorianCalendar from, GregorianCalendar to)
  {
    to.set(from.get(Calendar.YEAR), from.get(Calendar.MONTH),
           from.get(Calendar.DATE), from.get(Calendar.HOUR_OF_DAY),
           from.get(Calendar.MINUTE), from.get(Calendar.SECOND));
  }

  /**
   * Today at 13:30:00 in the default time zone; milliseconds keep the value they had at creation,
   * since only hour, minute and second are set, as in every clock-time builder below.
   */
  public static GregorianCalendar getAfternoonCalendar()
  {
    GregorianCalendar ret = new GregorianCalendar();
    ret.set(Calendar.HOUR_OF_DAY, 13);
    ret.set(Calendar.MINUTE, 30);
    ret.set(Calendar.SECOND, 0);
    return ret;
  }

  /**
   * Changes the passed calendar in place and returns that same object, so the caller's calendar
   * becomes 23:59:59 too.
   */
  public static GregorianCalendar getEndCalendar(GregorianCalendar calendar)
  {
    calendar.set(Calendar.HOUR_OF_DAY, 23);
    calendar.set(Calendar.MINUTE, 59);
    calendar.set(Calendar.SECOND, 59);
    return calendar;
  }
  
  public static GregorianCalendar getEndCalendar()
  {
    GregorianCalendar ret = new GregorianCalendar();
    ret.set(Calendar.HOUR_OF_DAY, 23);
    ret.set(Calendar.MINUTE, 59);
    ret.set(Calendar.SECOND, 59);
    return ret;
  }

  /**
   * Today at 16:30:00.
   */
  public static GregorianCalendar getEveringCalendar()
  {
    GregorianCalendar ret = new GregorianCalendar();
    ret.set(Calendar.HOUR_OF_DAY, 16);
    ret.set(Calendar.MINUTE, 30);
    ret.set(Calendar.SECOND, 0);
    return ret;
  }

  public static GregorianCalendar getGregorianCalendar()
  {
    GregorianCalendar ret = new GregorianCalendar();
    return ret;
  }

  public static GregorianCalendar getGregorianCalendar(Date date)
  {
    GregorianCalendar ret = new GregorianCalendar();
    ret.setTime(date);
    return ret;
  }

  /**
   * Moves from now by whole days and keeps the current time of day; add rolls over month and year
   * ends, and a shift of -1 gives yesterday.
   */
  public static GregorianCalendar getGregorianCalendar(int shift)
  {
    GregorianCalendar ret = new GregorianCalendar();
    ret.add(Calendar.DATE, shift);
    return ret;
  }
  
  /**
   * Keeps the current hour and sets minute 30, so both 10:15 and 10:47 give 10:30:00.
   */
  public static GregorianCalendar getHourCalendar()
  {
    GregorianCalendar ret = new GregorianCalendar();
    ret.set(Calendar.MINUTE, 30);
    ret.set(Calendar.SECOND, 0);
    return ret;
  }

  /**
   * Today at 00:00:00; morning and night below give 07:30:00 and 19:30:00.
   */
  public static GregorianCalendar getMidnightCalendar()
  {
    GregorianCalendar ret = new GregorianCalendar();
    ret.set(Calendar.HOUR_OF_DAY, 0);
    ret.set(Calendar.MINUTE, 0);
    ret.set(Calendar.SECOND, 0);
    return ret;
  }

  public static GregorianCalendar getMorningCalendar()
  {
    GregorianCalendar ret = new GregorianCalendar();
    ret.set(Calendar.HOUR_OF_DAY, 7);
    ret.set(Calendar.MINUTE, 30);
    ret.set(Calendar.SECOND, 0);
    return ret;
  }

  public static GregorianCalendar getNightCalendar()
  {
    GregorianCalendar ret = new GregorianCalendar();
    ret.set(Calendar.HOUR_OF_DAY, 19);
    ret.set(Calendar.MINUTE, 30);
    ret.set(Calendar.SECOND, 0);
    return ret;
  }
  
  /**
   * Like getEndCalendar(calendar), this changes the argument in place.
   */
  public static GregorianCalendar getStartCalendar(GregorianCalendar calendar)
  {
    calendar.set(Calendar.HOUR_OF_DAY, 0);
    calendar.set(Calendar.MINUTE, 0);
    calendar.set(Calendar.SECOND, 0);
    return calendar;
  }
  
  public static GregorianCalendar getStartCalendar()
  {
    GregorianCalendar ret = new GregorianCalendar();
    ret.set(Calendar.HOUR_OF_DAY, 0);
    ret.set(Calendar.MINUTE, 0);
    ret.set(Calendar.SECOND, 0);
    return ret;
  }

  /**
   * Whole seconds since the epoch, rounded to the nearest second: 1499 ms gives 1 and 1500 ms
   * gives 2.
   */
  public static long getTime()
  {
    return (System.currentTimeMillis() + 500) / 1000L;
  }
 
  /**
   * The input must contain a space between the date and time parts; otherwise substring is handed
   * -1 and throws. "yyyy-MM-dd HH:mm" yields {"yyyy","MM","dd","HH","mm",""}: date tokens fill
   * slots 0-2, time tokens fill 3-5, and unfilled slots stay "".
   */
  public static String [] split(String format)
  {
    String datePart = format.substring(0,format.indexOf(" "));
    String timePart = format.substring(format.indexOf(" ") + 1);
    // A hyphen anywhere in the date part selects "-"; otherwise "/" is used.
    String delim    = (datePart.indexOf("-")==-1)?("/"):("-");        
    String datePartTokens[] = StringUtil.split(datePart, delim);
    String timePartTokens[] = StringUtil.split(timePart, ":");
    String [] formatDateTimeTokens = new String[6];
    for (int i=0;i<6;i++)
      formatDateTimeTokens[i]="";  
    for(int i=0;i<datePartTokens.length;i++){  
      formatDateTimeTokens[i]=datePartTokens[i];
    }
    for(int i=0;i<timePartTokens.length;i++){
			formatDateTimeTokens[i+3]=timePartTokens[i];
    }
    return formatDateTimeTokens;
  }  

  public static String toFormat(String datetime, String datetimeformat, String format)
  {
    return toFormat(toGregorianCalendar(datetime, datetimeformat), format);
  }
  
  /**
   * A new formatter per call avoids sharing one across threads.
   */
  public static String toFormat(GregorianCalendar calendar, String format)
  {
    SimpleDateFormat newFormatter = new SimpleDateFormat(format, Locale.US); 
		return newFormatter.format(calendar.getTime());
	}
  
	/**
	 * Matches each format token with the value token at the same position, so datetime and format
	 * must lay out their parts in the same order. Parts the format lacks default to year 1901,
	 * January, day 1, 00:00:00. An empty or non-numeric value under a numeric format token makes
	 * parseInt throw NumberFormatException.
	 */
	public static GregorianCalendar toGregorianCalendar(String datetime, String format)
  {
    String [] dateTimeTokens = split(datetime);
    String [] formatTokens   = split(format);
    GregorianCalendar calendar;
    calendar                 = new GregorianCalendar();
    DateFormatSymbols symbols = new DateFormatSymbols(Locale.US);
    int year                  = 1901;
    int month                 = 0;
    int day                   = 1;
    int hour                  = 0;
    int minute                = 0;
    int second                = 0;
    for (int i=0; i<formatTokens.length; i++)
    {
      if (formatTokens[i].equals("yyyy"))          
        year    = Integer.parseInt(dateTimeTokens[i]);
      // Uses the century of the current year, so "07" gives 2007 when the current year is in the
      // 2000s.
      if (formatTokens[i].equals("yy"))
        year    = (calendar.get(Calendar.YEAR) / 100)*100+Integer.parseInt(dateTimeTokens[i]);
      // Text months start at 1 but Calendar months at 0, so "03" becomes 2.
      if (formatTokens[i].equals("MM"))
        month   = Integer.parseInt(dateTimeTokens[i])-1;
      // Month names are compared exactly against English short names; a name that is not found
      // leaves the month at January.
      if (formatTokens[i].equals("MMM"))
      {
        String[] shortMonths = symbols.getShortMonths();
        for (int j=0; j<shortMonths.length; j++)
          if (shortMonths[j].equals(dateTimeTokens[i]))
            month = j;
      }
      if (formatTokens[i].equals("MMMM"))
      {
        String[] months = symbols.getMonths();
        for (int j=0; j<months.length; j++)
          if (months[j].equals(dateTimeTokens[i]))
            month = j;
      }
      if (formatTokens[i].equals("dd"))
        day     = Integer.parseInt(dateTimeTokens[i]);
      if (formatTokens[i].equals("HH"))
        hour    = Integer.parseInt(dateTimeTokens[i]);
      if (formatTokens[i].equals("mm"))
        minute  = Integer.parseInt(dateTimeTokens[i]);
      if (formatTokens[i].equals("ss"))
        second  = Integer.parseInt(dateTimeTokens[i]);
    }
		// The calendar is lenient by default, so out-of-range values roll over; day 32 of January
		// becomes the first day of February.
		calendar.set(year, month, day, hour, minute, second);        
    return calendar;
  }
  
  /**
   * Expects the hyphenated "yyyy-MM-dd HH:mm:ss" layout.
   */
  public static GregorianCalendar toGregorianCalendar(String date)
  {
    return toGregorianCalendar(date,"yyyy-MM-dd HH:mm:ss");
  }

  public static String toNormalFormat(String datetime, String datetimeformat)
  {
    return toFormat(toGregorianCalendar(datetime, datetimeformat), "yyyy-MM-dd HH:mm:ss");
  }

  public static String toNormalFormat(Date date)
  {
    // SimpleDateFormat is not thread-safe, so callers take turns on the shared one.
    synchronized (formatter)
    {
      return formatter.format(date);
    }
  }

  /**
   * The argument is milliseconds since the epoch.
   */
  public static String toNormalFormat(long date)
  {
    return toNormalFormat(new Date(date));
  }

  public static String toNormalFormat(GregorianCalendar calendar)
  {
    return toNormalFormat(calendar.getTime());
  }

}
