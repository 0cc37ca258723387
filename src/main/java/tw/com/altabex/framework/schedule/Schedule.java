/*
 * A repeating trigger read from the content array. content[1] is the start, content[2] is an
 * interval such as "3-hour", and an optional content[3] is the end. It repeats without limit.
 */
package tw.com.altabex.framework.schedule;

import java.util.Date;

import org.quartz.SimpleTrigger;
import org.quartz.TriggerUtils;

import tw.com.altabex.framework.util.DateTimeUtil;

public class Schedule extends TrigerType {

	public Schedule() {
	}

	public Date getEndDate() {
		// An end date exists only when exactly four fields are given.
		if (content.length == 4) {
			return DateTimeUtil.toGregorianCalendar(content[3]).getTime();
		}
		return null;
	}

	public int getRepeatCount() {
		return SimpleTrigger.REPEAT_INDEFINITELY;
	}

	public long getRepeatInterval() {
		// The interval text is count-unit, so "2-day" yields 2 × 86400000 = 172800000 ms.
		String result[] = content[2].split("-");

		int count = Integer.parseInt(result[0]);
		String unit = result[1];

		if (unit.equals("hour")) {
			return TriggerUtils.MILLISECONDS_IN_HOUR * count;
		} else if (unit.equals("day")) {
			return TriggerUtils.MILLISECONDS_IN_DAY * count;
		} else if (unit.equals("week")) {
			return 604800000L * count;
		} else if (unit.equals("minute")) {
			return TriggerUtils.MILLISECONDS_IN_MINUTE * count;
		}
		// An unrecognized unit gives an interval of 0.
		return 0;
	}

	public Date getStartDate() {
		return DateTimeUtil.toGregorianCalendar(content[1]).getTime();
	}
}
