/*
 * Turns a type index and a 0 or 1 flag into a label through STATUS_TYPE and STATUS_MAP. For
 * example, type ACK (0) with status 1 gives "ACK", then the pair {"Ack","Not Ack"}, then "Not
 * Ack".
 */
package tw.com.altabex.framework.tablemodel.column;

import java.util.HashMap;

public class Status {

	public static int STATUS_TYPE_ACK = 0;
	public static int STATUS_TYPE_ALARM = 1;

	public static String[] STATUS_TYPE = {"ACK", "ALARM"};

	public static HashMap STATUS_MAP = new HashMap();

	static {
		STATUS_MAP.put("ACK", new String[]{"Ack", "Not Ack"});
		STATUS_MAP.put("ALARM", new String[]{"Not Active", "Active"});
	}

	private int type;
	private int status;

	public Status(int _type, String _status) {
		type = _type;
		setStatus(_status);
	}

	public Status(int _type) {
		// An ACK status starts at 1, "Not Ack"; any other type starts at 0.
		if (_type == STATUS_TYPE_ACK) {
			type = _type;
			setStatus("1");
		}
		else {
			type = _type;
			setStatus("0");
		}
	}

	public int getStatus() {
		return status;
	}

	public int getType() {
		return type;
	}

	public void setStatus(String _status) {
		// Only the exact text "1" gives 1; any other string gives 0, and null throws
		// NullPointerException.
		if (_status.equals("1")) {
			status = 1;
		}
		else {
			status = 0;
		}
	}

	public void setType(int _type) {
		type = _type;
	}

	public String toString() {
		return ((String[]) STATUS_MAP.get(STATUS_TYPE[type]))[status];
	}
}
