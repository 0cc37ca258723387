/*
 * Sets an alarm's clear time to 60 seconds after the call; the alarm argument is not read.
 */
package tw.com.altabex.framework.ems.alarm.clear;

import tw.com.altabex.framework.ems.alarm.Alarm;
import tw.com.altabex.framework.ems.alarm.ClearType;

public class Life60Sec implements ClearType {

	public static long LIF_SEC_TIME = 60 * 1000;	// 60 sec

	public long getClearTime(Alarm alarm) {
		return System.currentTimeMillis() + LIF_SEC_TIME;
	}
}
