/*
 * Checks DateTimeUtil parsing to GregorianCalendar and formatting back in the "yyyy-MM-dd
 * HH:mm:ss" layout. It also checks conversion from other layouts, the start-of-today calendar, and
 * formatting from four threads at once.
 */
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
    // Calendar months count from 0, so March is the constant, not 3.
    assertEquals(Calendar.MARCH, calendar.get(Calendar.MONTH));
    assertEquals(13, calendar.get(Calendar.HOUR_OF_DAY));
    assertEquals("2006-03-07 13:05:09", DateTimeUtil.toNormalFormat(calendar));
  }

  @Test
  public void convertsBetweenLayouts() {
    // Input without seconds comes out with ":00".
    assertEquals("2006-03-07 13:05:00",
        DateTimeUtil.toNormalFormat("07/03/2006 13:05", "dd/MM/yyyy HH:mm"));
    assertEquals("2006-12-07 00:00:00",
        DateTimeUtil.toNormalFormat("07-Dec-2006 00:00", "dd-MMM-yyyy HH:mm"));
  }

  @Test
  public void midnightIsTheStartOfToday() {
    GregorianCalendar midnight = DateTimeUtil.getMidnightCalendar();
    assertEquals(0, midnight.get(Calendar.HOUR_OF_DAY));
    assertEquals(0, midnight.get(Calendar.MINUTE));
    assertEquals(0, midnight.get(Calendar.SECOND));
  }

  @Test
  public void formatsFromSeveralThreadsAtOnce() throws Exception {
    final int[] wrong = {0};
    Thread[] threads = new Thread[4];
    for (int t = 0; t < threads.length; t++) {
      // For t = 1 this is 2001, month 1 (February), day 11, 01:01:01, so the expected string is
      // "2001-02-11 01:01:01". The fixed "0" prefixes only fit values of t below 9.
      final GregorianCalendar calendar = new GregorianCalendar(2000 + t, t, 10 + t, t, t, t);
      final String expected = (2000 + t) + "-0" + (t + 1) + "-" + (10 + t) + " 0" + t + ":0" + t + ":0" + t;
      threads[t] = new Thread() {
        public void run() {
          // Many calls per thread make interleaving likely. A formatter shared without locking
          // could then return a mixed date, and the count would catch it.
          for (int i = 0; i < 20000; i++) {
            if (!expected.equals(DateTimeUtil.toNormalFormat(calendar))) {
              // Four threads update the counter, so each increment holds its lock.
              synchronized (wrong) {
                wrong[0]++;
              }
            }
          }
        }
      };
      threads[t].start();
    }
    for (int t = 0; t < threads.length; t++) {
      threads[t].join();
    }
    assertEquals(0, wrong[0]);
  }
}
