package tw.com.altabex.framework.util;

import static org.junit.Assert.assertEquals;

import java.util.Calendar;
import java.util.GregorianCalendar;

import org.junit.Test;

public class DateTimeUtilTest {
  @Test
  public void parsesAndFormatsNormalDateTime() {
    GregorianCalendar calendar = DateTimeUtil.toGregorianCalendar("2006-03-07 13:05:09");
    assertEquals(2006, calendar.get(Calendar.YEAR));
    assertEquals(Calendar.MARCH, calendar.get(Calendar.MONTH));
    assertEquals(13, calendar.get(Calendar.HOUR_OF_DAY));
    assertEquals("2006-03-07 13:05:09", DateTimeUtil.toNormalFormat(calendar));
  }

  @Test
  public void convertsBetweenLayouts() {
    assertEquals("2006-03-07 13:05:00",
        DateTimeUtil.toNormalFormat("07/03/2006 13:05", "dd/MM/yyyy HH:mm"));
    assertEquals("2006-12-07 00:00:00",
        DateTimeUtil.toNormalFormat("07-Dec-2006 00:00", "dd-MMM-yyyy HH:mm"));
  }
}
