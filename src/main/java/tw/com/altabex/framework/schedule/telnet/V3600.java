/*
 * Logs in to a V3600 device over telnet on port 23 with the ACCOUNT and PASSWORD values from the
 * request map, waits for the "$" prompt and runs each COMMAND string. The result is EXCEPTION on
 * IOException and SUCCESS otherwise.
 */
package tw.com.altabex.framework.schedule.telnet;

import java.io.IOException;
import java.util.HashMap;

import tw.com.altabex.framework.net.telnet.SmartTelnet;

public class V3600 implements Telnet{
  HashMap request;
  public V3600(){
    request = null;
  }
  
  public String executeTelnet(){
    String ip       = (String)request.get("IP");
    String cmds[]   = (String[])request.get("COMMAND");
    String account  = (String)request.get("ACCOUNT");
    String passwd   = (String)request.get("PASSWORD");
    SmartTelnet telnet = new SmartTelnet();
    try{
     // The prompt here is a bare "$", where V3300 uses "AltaBex> ".
     telnet.LoginRequestCMDs(ip, 23, "V3600", account, passwd,"$", cmds);
     return SUCCESS;
    }catch(IOException ex){
     return EXCEPTION;
    }
  }
  
  /**
   * Runs a backup command by hand. device.ip sets the device address, and ems.ip sets the address
   * appended to the command.
   */
  public static void main(String args[]){
    V3600 device = new V3600();
    HashMap map = new HashMap();
    map.put("IP", System.getProperty("device.ip", "172.17.3.152"));
    map.put("COMMAND", new String[] {"config Backup backup//xxxxx.cfg " + System.getProperty("ems.ip", "172.17.3.166")});
    map.put("ACCOUNT","admin");
    map.put("PASSWORD","1234");
    device.setRequest(map);
    device.executeTelnet();
  }
  public void setRequest(HashMap request){
    this.request = request;
  }
}
