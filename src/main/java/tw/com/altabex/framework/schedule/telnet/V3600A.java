/*
 * Logs in to a V3600A device over telnet with the ACCOUNT and PASSWORD values from the request map
 * and runs each COMMAND string. It returns EXCEPTION only on IOException.
 */
package tw.com.altabex.framework.schedule.telnet;

import java.io.IOException;
import java.util.HashMap;

import tw.com.altabex.framework.net.telnet.SmartTelnet;

public class V3600A implements Telnet{
  HashMap request;
  public V3600A(){
    request = null;
  }
  
  public String executeTelnet(){
    String ip       = (String)request.get("IP");
    String cmds[]   = (String[])request.get("COMMAND");
    String account  = (String)request.get("ACCOUNT");
    String passwd   = (String)request.get("PASSWORD");
    SmartTelnet telnet = new SmartTelnet();
    try{
     // The prompt is "\n\r" twice followed by "$", unlike the bare "$" used for V3600.
     telnet.LoginRequestCMDs(ip, 23, "V3600A", account, passwd,"\n\r\n\r$", cmds);
     return SUCCESS;
    }catch(IOException ex){
     return EXCEPTION;
    }
  }
  
  public void setRequest(HashMap request){
    this.request = request;
  }
}
