/*
 * Device backup contract: a request map is set first, then executeBackup returns one of the four
 * status strings.
 */
package tw.com.altabex.framework.schedule.backup;

import java.util.HashMap;

public interface Backup {

	public static final String EXCEPTION = "Exception";
	public static final String TIMEOUT = "Timeout";
	public static final String SUCCESS = "Success";
	public static final String FAIL = "Fail";

	public String executeBackup();

	public void setRequest(HashMap request);
}
