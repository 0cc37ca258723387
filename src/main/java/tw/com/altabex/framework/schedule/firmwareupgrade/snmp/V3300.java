/*
 * Starts a firmware upgrade over SNMP and follows it to the end. executeFirmwareUpgrade sends one
 * set carrying ACTION_VALUES through doSetAction, which writes every set, answered or timed out,
 * to the devicesetlog table. When that set succeeds, startProgressBar polls a status action every
 * 5 seconds. It sends a reboot set when the device reports success or failure, or when the wait
 * passes 300 seconds. setRequest must be called first, and the map must supply IP, READ_COMMUNITY,
 * WRITE_COMMUNITY, SNMP_PORT, SESSION_USER, CLIENT_ADDRESS and a Long CLIENT_TIME.
 */
package tw.com.altabex.framework.schedule.firmwareupgrade.snmp;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;

import org.snmp4j.PDU;

import tw.com.altabex.framework.net.snmp.SnmpActionFactory;
import tw.com.altabex.framework.net.snmp.SnmpTimeOutException;
import tw.com.altabex.framework.schedule.firmwareupgrade.FirmwareUpgrade;
import tw.com.altabex.framework.util.DatabaseUtil;

public class V3300 implements FirmwareUpgrade {
	
	public static final String DELIM = System.getProperty("file.separator");
	public static final String HOME_DIR = new StringBuffer().append(System.getProperty("user.home")).append(DELIM).append("EMS").append(DELIM).toString();
	public static final String FTP_HOME_DIR = new StringBuffer().append(HOME_DIR).append("ftp").append(DELIM).toString();
	public static final String FTP_DATA_DIR = new StringBuffer().append(FTP_HOME_DIR).append("data").append(DELIM).toString();
	/**
	 * Each directory builds on the previous one, so TFTP_HOME_DIR ends as
	 * user.home/EMS/ftp/data/tftp/ with a trailing separator.
	 */
	public static final String TFTP_HOME_DIR = new StringBuffer().append(FTP_DATA_DIR).append("tftp").append(DELIM).toString();
	
	SnmpActionFactory factory;
	/**
	 * Formats CLIENT_TIME for the first column of each devicesetlog row.
	 */
	SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
	
	HashMap request = null;
	
	public V3300() {
		factory = SnmpActionFactory.getInstance();
	}

	public String executeFirmwareUpgrade() {
		String[] actionValues = (String[]) request.get("ACTION_VALUES");
		String result = doSetAction("FirmwareUpgradeAction", actionValues);
		
		// Polling starts only when the set was answered without an error status; TIMEOUT or FAIL
		// is returned as it is.
		if (!result.equals(SUCCESS)) {
			return result;
		}
		
		return startProgressBar();
	}
	
	// Doubles single quotes so a value cannot break out of its SQL string literal
	private static String escapeSql(Object value) {
		return String.valueOf(value).replace("'", "''");
	}
	
	/**
	 * Sends one SNMP set and logs it whether or not it times out. Returns TIMEOUT, FAIL when the
	 * response carries an error status, or SUCCESS. Each insert lists 11 values by position, so
	 * their order must match the devicesetlog columns.
	 */
	private String doSetAction(String actionName, String[] actionValues) {
		String user = (String) request.get("SESSION_USER");
		// CLIENT_TIME must be stored as a Long: a missing entry throws NullPointerException on
		// unboxing, and a value of another type throws ClassCastException.
		long clientTime = ((Long) request.get("CLIENT_TIME")).longValue();
		String clientAddress = (String) request.get("CLIENT_ADDRESS");
		String ip = (String) request.get("IP");
		String writeCommunity = (String) request.get("WRITE_COMMUNITY");
		String snmpPort = (String) request.get("SNMP_PORT");
		// The fixed "0" goes both to the factory and into the log's action-port column.
		String actionPort = "0";
		
		PDU responsePDU = null;
		
		try {
			responsePDU = factory.sendSetRequestPDU(ip, writeCommunity, snmpPort, actionName, actionPort, actionValues);
		} catch (SnmpTimeOutException ex) {
			// On a timeout the exception supplies the request PDU that was sent, and that PDU's
			// text is logged in place of a response.
			responsePDU = (PDU) ex.getRequest();
			
			String strSQL = "insert into devicesetlog values (";
			strSQL = new StringBuffer().append(strSQL).append("'").append(dateFormat.format(new java.util.Date(clientTime))).append("',").toString();
			strSQL = new StringBuffer().append(strSQL).append("'").append(escapeSql(user)).append("',").toString();
			strSQL = new StringBuffer().append(strSQL).append("'").append(escapeSql(clientAddress)).append("',").toString();
			
			strSQL = new StringBuffer().append(strSQL).append("'").append(escapeSql(ip)).append("',").toString();
			strSQL = new StringBuffer().append(strSQL).append("'").append(escapeSql(writeCommunity)).append("',").toString();
			strSQL = new StringBuffer().append(strSQL).append("'").append(actionPort).append("',").toString();
			strSQL = new StringBuffer().append(strSQL).append("'").append(escapeSql(actionName)).append("',").toString();
			
			// With no response, the error status and error index columns are left empty and the
			// status text column holds SnmpTimeOut.
			strSQL = new StringBuffer().append(strSQL).append("'',").toString();
			strSQL = new StringBuffer().append(strSQL).append("'',").toString();
			strSQL = new StringBuffer().append(strSQL).append("'SnmpTimeOut',").toString();
			strSQL = new StringBuffer().append(strSQL).append("'").append(escapeSql(factory.getMibPDUToString(responsePDU))).append("')").toString();
			
			DatabaseUtil.executeUpdate(strSQL);
			
			return TIMEOUT;
		}
			
		String strSQL = "insert into devicesetlog values (";
		strSQL = new StringBuffer().append(strSQL).append("'").append(dateFormat.format(new java.util.Date(clientTime))).append("',").toString();
		strSQL = new StringBuffer().append(strSQL).append("'").append(escapeSql(user)).append("',").toString();
		strSQL = new StringBuffer().append(strSQL).append("'").append(escapeSql(clientAddress)).append("',").toString();
		
		strSQL = new StringBuffer().append(strSQL).append("'").append(escapeSql(ip)).append("',").toString();
		strSQL = new StringBuffer().append(strSQL).append("'").append(escapeSql(writeCommunity)).append("',").toString();
		strSQL = new StringBuffer().append(strSQL).append("'").append(actionPort).append("',").toString();
		strSQL = new StringBuffer().append(strSQL).append("'").append(escapeSql(actionName)).append("',").toString();
		
		// The numeric error status and index are written as quoted strings, like every other
		// column.
		strSQL = new StringBuffer().append(strSQL).append("'").append(responsePDU.getErrorStatus()).append("',").toString();
		strSQL = new StringBuffer().append(strSQL).append("'").append(responsePDU.getErrorIndex()).append("',").toString();
		strSQL = new StringBuffer().append(strSQL).append("'").append(escapeSql(responsePDU.getErrorStatusText())).append("',").toString();
		strSQL = new StringBuffer().append(strSQL).append("'").append(escapeSql(factory.getMibPDUToString(responsePDU))).append("')").toString();
		
		DatabaseUtil.executeUpdate(strSQL);
		
		// Any non-zero error status (PDU.noError is 0) is reported as FAIL, even though the row
		// has already been logged.
		return responsePDU.getErrorStatus() == PDU.noError ? SUCCESS : FAIL;
	}
	
	public static void main(String[] args) {
		
		HashMap request = new HashMap();
		request.put("SESSION_USER", "root");
		request.put("CLIENT_TIME", new Long(System.currentTimeMillis()));
		request.put("CLIENT_ADDRESS", System.getProperty("ems.ip", "172.17.3.166"));
		request.put("IP", System.getProperty("device.ip", "172.17.3.153"));
		request.put("READ_COMMUNITY", "public");
		request.put("WRITE_COMMUNITY", "private");
		request.put("SNMP_PORT", System.getProperty("snmp.port", "161"));
		
		// main runs the whole flow once with sample values; the device address, EMS address and
		// port can be overridden with the system properties device.ip, ems.ip and snmp.port.
		String[] actionValues = new String[] { "V3K32256_en.all", System.getProperty("ems.ip", "172.17.3.166"), "1" };
		
		request.put("ACTION_VALUES", actionValues);
		
		V3300 v3300 = new V3300();
		v3300.setRequest(request);
		v3300.executeFirmwareUpgrade();
		
	}

	public void setRequest(HashMap request) { this.request = request; }

	public String startProgressBar() {
		String[] snmpResponse = null;
		
		// Counts seconds slept, and grows while the device reports upgradeProcess or any other
		// status not handled below.
		int time = 0;
		
		while(true) {
		
			String ip = (String) request.get("IP");
			String readCommunity = (String) request.get("READ_COMMUNITY");
			String snmpPort = (String) request.get("SNMP_PORT");
			String actionName = "FirmwareUpgradeStatusAction";
			String actionPort = "0";
		
			PDU responsePDU = null;
			
			try {
				// The status is read with READ_COMMUNITY, and these polls are never written to
				// devicesetlog.
				responsePDU = factory.sendRequestMibPDU(ip, readCommunity, snmpPort, actionName, actionPort);
			} catch (SnmpTimeOutException ex) {
				responsePDU = (PDU) ex.getRequest();
				
				return TIMEOUT;
			}
				
			snmpResponse = factory.getMibPDUVariableToStringArray(responsePDU);
			
			// An empty first value ends polling with FAIL, and no reboot is sent.
			if (snmpResponse[0].equals("")) {
				return FAIL;
			}
			
			if (snmpResponse[0].equals("upgradeSuccess")) {
				break;
			}
			
			// The limit is checked before each sleep, so time first exceeds 300 at 305, after 61
			// five-second sleeps. Even on failure a reboot set is sent, and its own result is
			// ignored.
			if ((time > 300) || (snmpResponse[0].equals("upgradeFail"))) {
				doSetAction("FirmwareRebootAction", new String[] {"1"});
			
				return FAIL;
			}
			
			try { 
				// An interrupt cuts that sleep short and skips the increment, so an interrupted
				// wait does not count toward the limit.
				Thread.currentThread().sleep(5000); 
				time = time + 5;
			} catch (InterruptedException ex) {;}
		} 
		
		// Reached only after upgradeSuccess; the reboot set's result is ignored, and SUCCESS is
		// returned.
		doSetAction("FirmwareRebootAction", new String[] {"1"});
		
		return SUCCESS;
	}
	
}
