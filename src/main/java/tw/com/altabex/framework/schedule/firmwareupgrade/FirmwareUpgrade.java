/*
 * Contract for a firmware upgrade: the caller hands over a request map with setRequest, then calls
 * executeFirmwareUpgrade, which returns one of the result strings below.
 */
package tw.com.altabex.framework.schedule.firmwareupgrade;

import java.util.HashMap;

public interface FirmwareUpgrade {

	public void setRequest(HashMap request);
	public String executeFirmwareUpgrade();
	
	public static final String TIMEOUT = "Timeout";
	public static final String FAIL = "Fail";
	public static final String SUCCESS = "Success";
	public static final String EXCEPTION = "Exception";
	public static final String LOGINFAIL = "LoginFail";
}
