/*
 * Sets the contract for telnet jobs: setRequest supplies the request map, then executeTelnet
 * returns one of the four status strings.
 */
package tw.com.altabex.framework.schedule.telnet;

import java.util.HashMap;

public interface Telnet {
  public final String SUCCESS = "Success";
  public final String TIMEOUT = "Timeout";
  public final String EXCEPTION = "Exception";
  public final String FAIL = "Fail";
  public String executeTelnet();
  public void setRequest(HashMap request);
}
