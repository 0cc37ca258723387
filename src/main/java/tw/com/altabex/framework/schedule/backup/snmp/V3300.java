/*
 * Backs up a device configuration by SNMP. executeBackup sends a BackupAction set whose first
 * value is replaced by a generated file name. If the device accepts it, the method waits about ten
 * seconds and reads BackupStatusAction to confirm. Each set attempt is logged as a devicesetlog
 * row, recording either a timeout or the response's error status and PDU text. setRequest must be
 * called first with IP, both communities, SNMP_PORT, SESSION_USER, CLIENT_TIME, CLIENT_ADDRESS,
 * FILENAME, DISPLAY_NAME and ACTION_VALUES.
 */
package tw.com.altabex.framework.schedule.backup.snmp;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;

import org.snmp4j.PDU;

import tw.com.altabex.framework.net.snmp.SnmpActionFactory;
import tw.com.altabex.framework.net.snmp.SnmpTimeOutException;
import tw.com.altabex.framework.schedule.backup.Backup;
import tw.com.altabex.framework.util.DatabaseUtil;

public class V3300 implements Backup {

	/**
	 * Formats CLIENT_TIME for the log row's first column; SimpleDateFormat keeps mutable state, so
	 * concurrent calls on one instance can garble output.
	 */
	SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
	SnmpActionFactory factory;

	HashMap request;

	public V3300() {
		factory = SnmpActionFactory.getInstance();
		request = null;
	}

	// Doubles single quotes so a value cannot break out of its SQL literal
	private static String escapeSql(String value) {
		return value == null ? null : value.replace("'", "''");
	}

	/**
	 * Sends an SNMP set and logs the outcome to devicesetlog either way; returns TIMEOUT, FAIL when
	 * the response carries an error status, or SUCCESS.
	 */
	private String doSetAction(String actionName, String[] values) {

		String user = (String) request.get("SESSION_USER");
		// CLIENT_TIME must be a Long: a missing key throws NullPointerException on unboxing, and
		// another type throws ClassCastException.
		long clientTime = ((Long) request.get("CLIENT_TIME")).longValue();
		String clientAddress = (String) request.get("CLIENT_ADDRESS");

		String ip = (String) request.get("IP");
		String writeCommunity = (String) request.get("WRITE_COMMUNITY");
		String snmpPort = (String) request.get("SNMP_PORT");

		Calendar cal = Calendar.getInstance();
		int year = cal.get(Calendar.YEAR) % 100;
		int month = cal.get(Calendar.MONTH) + 1;
		int date = cal.get(Calendar.DAY_OF_MONTH);
		int hour = cal.get(Calendar.HOUR_OF_DAY);
		int minute = cal.get(Calendar.MINUTE);

		// Each field is zero-padded to two digits, e.g. 9:05 gives "-0905.cfg".
		String preyear = year < 10 ? "0" : "";
		String premonth = month < 10 ? "0" : "";
		String predate = date < 10 ? "0" : "";
		String prehour = hour < 10 ? "0" : "";
		String premin = minute < 10 ? "0" : "";

		String dir = (String) request.get("DIR");
		// Built as FILENAME-DISPLAY_NAME-yyMMdd-HHmm.cfg; FILENAME and its dash are always
		// included here.
		String filename = (String) request.get("FILENAME") + "-"
				+ (String) request.get("DISPLAY_NAME") + "-" + preyear + year
				+ premonth + month + predate + date + "-" + prehour + hour + premin
				+ minute + ".cfg";

		// Copying leaves the caller's ACTION_VALUES array unchanged when slot 0 is overwritten;
		// values needs at least one element or that assignment throws.
		String[] actionValues = new String[values.length];
		for (int i = 0; i < values.length; i++) {
			actionValues[i] = values[i];
		}
		actionValues[0] = filename;

		// The action port is fixed at 0 and logged as such.
		String actionPort = "0";

		PDU responsePDU = null;

		try {
			responsePDU = factory.sendSetRequestPDU(ip, writeCommunity,
					snmpPort, actionName, actionPort, actionValues);
		} catch (SnmpTimeOutException e) {
			// On timeout the exception carries the request PDU, whose text is logged in place of a
			// response.
			responsePDU = (PDU) e.getRequest();

			// Timeout row: error status and index stay empty and the status text is SnmpTimeOut;
			// the row is written before TIMEOUT returns.
			String strSQL = "insert into devicesetlog values (";
			strSQL = strSQL + "'" + dateFormat.format(new Date(clientTime))
					+ "',";
			strSQL = strSQL + "'" + escapeSql(user) + "',";
			strSQL = strSQL + "'" + escapeSql(clientAddress) + "',";
			strSQL = strSQL + "'" + escapeSql(ip) + "',";
			strSQL = strSQL + "'" + escapeSql(writeCommunity) + "',";
			strSQL = strSQL + "'" + actionPort + "',";
			strSQL = strSQL + "'" + escapeSql(actionName) + "',";
			strSQL = strSQL + "'',";
			strSQL = strSQL + "'',";
			strSQL = strSQL + "'SnmpTimeOut',";
			strSQL = strSQL + "'" + escapeSql(factory.getMibPDUToString(responsePDU))
					+ "'" + ")";

			DatabaseUtil.executeUpdate(strSQL);
			return Backup.TIMEOUT;
		}

		// Columns are client time, user, client address, device IP, community, port, action, error
		// status, error index, status text and PDU text.
		String strSQL = "insert into devicesetlog values (";
		strSQL = strSQL + "'" + dateFormat.format(new Date(clientTime)) + "',";
		strSQL = strSQL + "'" + escapeSql(user) + "',";
		strSQL = strSQL + "'" + escapeSql(clientAddress) + "',";
		strSQL = strSQL + "'" + escapeSql(ip) + "',";
		strSQL = strSQL + "'" + escapeSql(writeCommunity) + "',";
		strSQL = strSQL + "'" + actionPort + "',";
		strSQL = strSQL + "'" + escapeSql(actionName) + "',";
		strSQL = strSQL + "'" + responsePDU.getErrorStatus() + "',";
		strSQL = strSQL + "'" + responsePDU.getErrorIndex() + "',";
		strSQL = strSQL + "'" + escapeSql(responsePDU.getErrorStatusText()) + "',";
		strSQL = strSQL + "'" + escapeSql(factory.getMibPDUToString(responsePDU)) + "'"
				+ ")";

		DatabaseUtil.executeUpdate(strSQL);

		// Only a PDU with noError counts as SUCCESS; the log row is written in both cases.
		return responsePDU.getErrorStatus() == PDU.noError ? Backup.SUCCESS : Backup.FAIL;
	}

	public String executeBackup() {
		String action = "BackupAction";
		String[] actionValues = (String[]) request.get("ACTION_VALUES");
		// actionValues[0] is replaced by the generated file name
		// actionValues[1]=tftp server IP address

		String result = doSetAction(action, actionValues);
		// TIMEOUT or FAIL from the set is returned directly, without polling the status.
		if (!result.equals(Backup.SUCCESS)) {
			return result;
		} else {
			// waiting for performing
			try {
				// Ten one-second sleeps (about 10 s) give the device time before its status is
				// read; an interrupt ends the wait early and the poll still runs.
				for (int i = 0; i < 10; i++) {
					Thread.currentThread().sleep(1000);
				}
			} catch (InterruptedException e) {
			}

			// The final result comes from a single status read, not from the set.
			return startProgressBar();
		}

	}

	public HashMap getRequest() {
		return request;
	}

	/**
	 * Manual run: the EMS address, device address and port come from the system properties ems.ip,
	 * device.ip and snmp.port, falling back to built-in defaults.
	 */
	public static void main(String args[]) {
		HashMap<String, Object> request = new HashMap<String, Object>();
		request.put("SESSION_USER", "root");
		request.put("CLIENT_TIME", new Long(System.currentTimeMillis()));
		request.put("CLIENT_ADDRESS", System.getProperty("ems.ip", "172.17.3.166"));
		request.put("IP", System.getProperty("device.ip", "172.17.3.153"));

		request.put("READ_COMMUNITY", "public");
		request.put("WRITE_COMMUNITY", "private");
		request.put("SNMP_PORT", System.getProperty("snmp.port", "161"));

		// Slot 0 is only a placeholder, because doSetAction replaces it with the generated name.
		String[] actionValues = new String[3];
		actionValues[0] = "mybackup.cfg";
		actionValues[1] = System.getProperty("ems.ip", "172.17.3.166");
		actionValues[2] = "1";

		request.put("ACTION_VALUES", actionValues);

		V3300 v3300 = new V3300();
		v3300.setRequest(request);
		v3300.executeBackup();

	}

	public void setRequest(HashMap request) {
		this.request = request;
	}

	/**
	 * Reads BackupStatusAction once with the read community and reports SUCCESS only if the first
	 * returned value contains "Success"; there is no retry.
	 */
	public String startProgressBar() {

		String[] snmpResponse = null;

		String ip = (String) request.get("IP");
		String readCommunity = (String) request.get("READ_COMMUNITY");
		String snmpPort = (String) request.get("SNMP_PORT");

		String actionName = "BackupStatusAction";
		String actionPort = "0";

		PDU responsePDU = null;

		try {
			responsePDU = factory.sendRequestMibPDU(ip, readCommunity,
					snmpPort, actionName, actionPort);
		} catch (SnmpTimeOutException e) {
			// A timeout falls through with the request PDU, so the check below decides the result
			// from that PDU's values.
			responsePDU = (PDU) e.getRequest();
		}

		snmpResponse = factory.getMibPDUVariableToStringArray(responsePDU);

		// A null array, an empty array or a null first value all yield FAIL.
		if (snmpResponse != null && snmpResponse.length > 0
				&& snmpResponse[0] != null
				&& snmpResponse[0].indexOf("Success") >= 0) {
			return Backup.SUCCESS;
		} else {
			return Backup.FAIL;
		}

	}

}
