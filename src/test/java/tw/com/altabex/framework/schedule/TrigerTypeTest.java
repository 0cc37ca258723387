/*
 * Checks how Once and Schedule turn a string array into Quartz SimpleTrigger settings. The array
 * holds the trigger type, an optional start date, an optional "n-unit" interval and an optional
 * end date. Start and end dates are compared in whole seconds through the seconds helper.
 */
package tw.com.altabex.framework.schedule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.text.SimpleDateFormat;

import org.junit.Test;
import org.quartz.SimpleTrigger;

public class TrigerTypeTest {

	/**
	 * Same layout as the date strings passed to setContent, so both sides parse the same text.
	 */
	SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

	// DateTimeUtil keeps the milliseconds of the moment it parses at
	long seconds(String date) throws Exception {
		// Integer division drops the millisecond part, so the expected and actual times compare in
		// whole seconds.
		return format.parse(date).getTime() / 1000;
	}

	@Test
	public void onceFiresOnceAtItsStartOrInASecond() throws Exception {
		Once once = new Once();
		once.setContent(new String[] {"Once", "2026-03-05 09:07:30"});
		assertEquals(seconds("2026-03-05 09:07:30"), once.getStartDate().getTime() / 1000);
		assertEquals(0, once.getRepeatCount());
		assertEquals(0, once.getRepeatInterval());
		assertNull(once.getEndDate());

		// Without a start date, the start is set a short time ahead of now.
		once.setContent(new String[] {"Once"});
		long wait = once.getStartDate().getTime() - System.currentTimeMillis();
		// The window runs from just over 500 ms up to 1000 ms ahead of the clock read on the line
		// above, which leaves up to 500 ms for setContent itself to run.
		assertTrue(wait > 500 && wait <= 1000);
	}

	@Test
	public void scheduleRepeatsEveryIntervalUntilItsEnd() throws Exception {
		Schedule schedule = new Schedule();
		schedule.setContent(new String[] {"Schedule", "2026-03-05 09:07:30", "3-hour", "2026-04-01 00:00:00"});
		assertEquals(seconds("2026-03-05 09:07:30"), schedule.getStartDate().getTime() / 1000);
		assertEquals(seconds("2026-04-01 00:00:00"), schedule.getEndDate().getTime() / 1000);
		assertEquals(SimpleTrigger.REPEAT_INDEFINITELY, schedule.getRepeatCount());
		// 3-hour is 3 × 3600 × 1000 = 10800000 ms.
		assertEquals(10800000L, schedule.getRepeatInterval());

		// The expected millisecond intervals are worked out as follows: 2 × 86400000, 7 × 86400000
		// and 15 × 60000. The test expects 0 for a month.
		String[][] units = {{"2-day", "172800000"}, {"1-week", "604800000"}, {"15-minute", "900000"}, {"1-month", "0"}};
		for (String[] unit : units) {
			schedule.setContent(new String[] {"Schedule", "2026-03-05 09:07:30", unit[0]});
			assertEquals(Long.parseLong(unit[1]), schedule.getRepeatInterval());
			// The same object was given an end date above, so setContent must clear it when no
			// fourth element is passed.
			assertNull(schedule.getEndDate());
		}
	}
}
