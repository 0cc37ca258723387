/*
 * Sets the contract for device restore jobs: the caller passes a request map to setRequest, then
 * calls executeRestore, which returns one of the five status strings.
 */
package tw.com.altabex.framework.schedule.restore;

import java.util.HashMap;

public interface Restore{
	public static final String SUCCESS = "Success";
	public static final String TIMEOUT = "Timeout";
	public static final String EXCEPTION = "Exception";
	public static final String FAIL = "Fail";
	public static final String LOGINFAIL = "LoginFail";
	public String executeRestore();
	public void setRequest(HashMap request);
}
