package tw.com.altabex.framework.ems.alarm.clear;

import tw.com.altabex.framework.ems.alarm.Alarm;
import tw.com.altabex.framework.ems.alarm.ClearType;

public class Regular15min implements ClearType {

	public static long REGULAR_TIME = 15 * 60 * 1000;	// 15 min

	// clear at the next 15-minute boundary of the device's up time
	public long getClearTime(Alarm alarm) {
		long up = alarm.getSysUpTimeMillis();
		// Up time 20 min gives 900000 - 300000 = 600000, so clearing comes 10 min after
		// generation. An exact boundary gives a full 15 min.
		return alarm.getGenTimeMillis() + (REGULAR_TIME-up % REGULAR_TIME);
	}
}
