/*
 * Runs a list of commands on a CPE device over telnet on port 23. It logs in with an empty account
 * and the PASSWORD value and waits for the "> " prompt. setRequest must first supply IP, COMMAND
 * and PASSWORD.
 */
package tw.com.altabex.framework.schedule.telnet;

import java.io.IOException;
import java.util.HashMap;

import tw.com.altabex.framework.net.telnet.SmartTelnet;

public class CPE implements Telnet{
	
	HashMap request = null;
	public CPE(){
		
	}
	
	public String executeTelnet(){
		String ip = (String)request.get("IP");
	    String cmds[] = (String[])request.get("COMMAND");
	    String passwd = (String)request.get("PASSWORD");
	    SmartTelnet telnet = new SmartTelnet();
    try{
     // SUCCESS only means that no IOException was thrown; the command output is not checked.
     telnet.LoginRequestCMDs(ip,23,"CPE","",passwd,"> ",cmds);
     return SUCCESS;
    }catch(IOException ex){
     return EXCEPTION;
    }
	}
	
	public static void main(String args[]){
		CPE device = new CPE();
		HashMap map = new HashMap();
		map.put("IP", System.getProperty("device.ip", "172.17.3.152"));
		map.put("COMMAND", new String[] {"config Backup backup//xxxxx.cfg " + System.getProperty("ems.ip", "172.17.3.166")});
		// executeTelnet never reads ACCOUNT.
		map.put("ACCOUNT","admin");
		map.put("PASSWORD","1234");
		device.setRequest(map);
		device.executeTelnet();
	}
	  
	  public void setRequest(HashMap request){
	  	this.request = request;
	  }
}
