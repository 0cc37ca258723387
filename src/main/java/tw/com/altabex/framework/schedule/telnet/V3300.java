/*
 * Logs in to a V3300 device over telnet with the IP, ACCOUNT and PASSWORD values from the request
 * map, then runs each COMMAND string in order. EXCEPTION is returned only when the telnet helper
 * throws IOException; every other outcome is SUCCESS.
 */
package tw.com.altabex.framework.schedule.telnet;

import java.io.IOException;
import java.util.HashMap;

import tw.com.altabex.framework.net.telnet.SmartTelnet;

public class V3300 implements Telnet{
  HashMap request;
  public V3300(){
    request = null;
  }
  
  public String executeTelnet(){
    String ip       = (String)request.get("IP");
    String cmds[]   = (String[])request.get("COMMAND");
    String account  = (String)request.get("ACCOUNT");
    String passwd   = (String)request.get("PASSWORD");
    SmartTelnet telnet = new SmartTelnet();
    try{
     // Port 23 with the "AltaBex> " prompt. SUCCESS only means no IOException was thrown.
     telnet.LoginRequestCMDs(ip,23,"V3300",account,passwd,"AltaBex> ",cmds);
     return SUCCESS;
    }catch(IOException ex){
     return EXCEPTION;
    }
  }
  
  /**
   * Runs the commands "?" and "ping ?" by hand, against an address that device.ip can override.
   */
  public static void main(String args[]){
    V3300 device = new V3300();
    HashMap map = new HashMap();
    map.put("IP", System.getProperty("device.ip", "172.17.3.153"));
    map.put("COMMAND", new String[] {"?","ping ?"});
    map.put("ACCOUNT","altabex");
    map.put("PASSWORD","1234");
    device.setRequest(map);
    device.executeTelnet();
  }
  public void setRequest(HashMap request){
    this.request = request;
  }
}
