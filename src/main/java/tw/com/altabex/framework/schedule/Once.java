/*
 * A one-shot trigger: no end date, no repeats and no interval, so it fires once at its start date.
 */
package tw.com.altabex.framework.schedule;

import java.util.Date;

import tw.com.altabex.framework.util.DateTimeUtil;

public class Once extends TrigerType {

	public Once() {
	}

	public Date getEndDate() {
		return null;
	}

	public int getRepeatCount() {
		return 0;
	}

	public long getRepeatInterval() {
		return 0;
	}

	public Date getStartDate() {
		// With only content[0] present, the start is one second from now; otherwise content[1] is
		// parsed as the start time.
		if (content.length == 1) {
			return new Date(System.currentTimeMillis() + 1000L);
		}
		return DateTimeUtil.toGregorianCalendar(content[1]).getTime();
	}
}
