/*
 * Records that one alarm was cleared at a given time, and orders such records by clear time, then
 * by the cleared alarm's primary key.
 */
package tw.com.altabex.framework.ems.alarm;

public class AlarmTrapClearImpl implements AlarmClear {

	private Alarm alarm = null;

	private long clearTime;

	public AlarmTrapClearImpl(long clearTime, Alarm alarm) {
		this.clearTime = clearTime;
		this.alarm = alarm;
	}

	/**
	 * Ties on clear time fall back to primary keys: two clears at 1000 ms for keys 5 and 7 give
	 * -1, and only the same time and the same key give 0. The argument must be an AlarmClear with
	 * a non-null getClearAlarm.
	 */
	public int compareTo(Object other) {
		AlarmClear otherAlarmClear = (AlarmClear) other;
		if (clearTime < otherAlarmClear.getClearTime()) {
			return -1;
		} else if (clearTime > otherAlarmClear.getClearTime()) {
			return 1;
		} else if (alarm.getPrimaryKey() < otherAlarmClear.getClearAlarm().getPrimaryKey()) {
			return -1;
		} else if (alarm.getPrimaryKey() > otherAlarmClear.getClearAlarm().getPrimaryKey()) {
			return 1;
		} else {
			return 0;
		}
	}

	public Alarm getClearAlarm() {
		return alarm;
	}

	public Alarm[] getClearAlarms() {
		return null;
	}

	public long getClearTime() {
		return clearTime;
	}

	public boolean isClearSingleAlarm() {
		return true;
	}

	public void setClearAlarm(Alarm alarm) {
		this.alarm = alarm;
	}

	public void setClearTime(long clearTime) {
		this.clearTime = clearTime;
	}
}
