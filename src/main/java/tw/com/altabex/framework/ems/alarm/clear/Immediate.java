/*
 * Clears an alarm at once: the clear time is the current time in epoch milliseconds, and the alarm
 * is not read.
 */
package tw.com.altabex.framework.ems.alarm.clear;

import tw.com.altabex.framework.ems.alarm.Alarm;
import tw.com.altabex.framework.ems.alarm.ClearType;

public class Immediate implements ClearType {

	public long getClearTime(Alarm alarm) {
		return System.currentTimeMillis();
	}
}
