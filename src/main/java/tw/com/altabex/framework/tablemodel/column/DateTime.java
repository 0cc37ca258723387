/*
 * Pairs a millisecond count and a readable time, both kept as strings. The long constructor
 * derives both from one number through DateTimeUtil.toNormalFormat, and toString shows only the
 * time text.
 */
package tw.com.altabex.framework.tablemodel.column;

import tw.com.altabex.framework.util.DateTimeUtil;

public class DateTime {

	private String millis;
	private String time;

	public DateTime(String _millis, String _time) {
		millis = _millis;
		time = _time;
	}
	
	public DateTime(long _millis) {
		millis = ""+_millis;
		time = DateTimeUtil.toNormalFormat(_millis);
	}

	public DateTime() {
		this("", "");
	}

	public String getMillis() {
		return millis;
	}

	public String getTime() {
		return time;
	}

	public void setMillis(String _millis) {
		millis = _millis;
	}

	public void setTime(String _time) {
		time = _time;
	}

	public String toString() {
		return time;
	}

}
