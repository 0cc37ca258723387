/*
 * Restores a device configuration over SNMP. It sends a RestoreAction set with the caller's
 * values, waits ten seconds, reads RestoreStatusAction once, then sends a FirmwareRebootAction
 * set. Every set goes through doSetAction, which writes one devicesetlog row per call, so timeouts
 * and error responses are recorded too. The request map given to setRequest supplies the target,
 * the communities, the port and the log context for all of these calls, so it must be set before
 * executeRestore. A failed restore set returns its own status. Otherwise the status read decides
 * the result, and the outcome of the reboot set is never returned.
 */
package tw.com.altabex.framework.schedule.restore.snmp;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;

import org.snmp4j.PDU;

import tw.com.altabex.framework.net.snmp.SnmpActionFactory;
import tw.com.altabex.framework.net.snmp.SnmpTimeOutException;
import tw.com.altabex.framework.schedule.restore.Restore;
import tw.com.altabex.framework.util.DatabaseUtil;

public class V3300 implements Restore{
        
        /**
         * There is one formatter per instance, and SimpleDateFormat is not thread-safe, so one
         * instance must not run on several threads at once.
         */
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        SnmpActionFactory factory;
        int isSuccess;
        HashMap request = null;
        public V3300(){
                factory = SnmpActionFactory.getInstance();
                isSuccess = 0;
        }

        // Doubles single quotes so a value cannot break out of its SQL string literal
        private static String escapeSql(String value){
                // A null value passes through as null, and StringBuffer appends it as the text
                // null, so the column stores 'null'; O'Neil becomes O''Neil.
                return value == null ? null : value.replace("'", "''");
        }
        
        /**
         * Sends one SNMP set and writes one devicesetlog row whatever the outcome. It returns
         * TIMEOUT, FAIL when the response carries an error status, or SUCCESS. CLIENT_TIME must be
         * a Long, or the unboxing throws.
         */
        private String doSetAction(String actionName, String[] actionValues){
          String user             = (String)request.get("SESSION_USER");
          long   clientTime       = ((Long)request.get("CLIENT_TIME")).longValue();
          String clientAddress    = (String)request.get("CLIENT_ADDRESS");
          String ip               = (String)request.get("IP");
          String writeCommunity   = (String)request.get("WRITE_COMMUNITY");
          String snmpPort         = (String)request.get("SNMP_PORT");
          // The port is always "0", both in the request sent to the factory and in the log row.
          String actionPort       = "0";
          PDU responsePDU         = null;
                try{
                        responsePDU = factory.sendSetRequestPDU(ip, writeCommunity, snmpPort, actionName, actionPort, actionValues);
                }catch(SnmpTimeOutException ex){
                        // On timeout the exception carries the request PDU, so the log row still
                        // records what was sent.
                        responsePDU = (PDU)ex.getRequest();
                        String strSQL = "insert into devicesetlog values (";
                        strSQL = new StringBuffer().append(strSQL).append("'").append(dateFormat.format(new Date(clientTime))).append("',").toString();
                        strSQL = new StringBuffer().append(strSQL).append("'").append(escapeSql(user)).append("',").toString();
                        strSQL = new StringBuffer().append(strSQL).append("'").append(escapeSql(clientAddress)).append("',").toString();
                        strSQL = new StringBuffer().append(strSQL).append("'").append(escapeSql(ip)).append("',").toString();
                        strSQL = new StringBuffer().append(strSQL).append("'").append(escapeSql(writeCommunity)).append("',").toString();
                        strSQL = new StringBuffer().append(strSQL).append("'").append(actionPort).append("',").toString();
                        strSQL = new StringBuffer().append(strSQL).append("'").append(escapeSql(actionName)).append("',").toString();
                        // A timeout row has empty error status and error index columns, and the
                        // status text column holds SnmpTimeOut.
                        strSQL = new StringBuffer().append(strSQL).append("'',").toString();
                        strSQL = new StringBuffer().append(strSQL).append("'',").toString();
                        strSQL = new StringBuffer().append(strSQL).append("'SnmpTimeOut',").toString();
                        strSQL = new StringBuffer().append(strSQL).append("'").append(escapeSql(factory.getMibPDUToString(responsePDU))).append("')").toString();
                        DatabaseUtil.executeUpdate(strSQL);
                        return TIMEOUT;
                }
                
                // The column order matches the timeout row: time, user, client address, device IP,
                // write community, port, action, error status, error index, status text and PDU
                // text.
                String strSQL = "insert into devicesetlog values (";
                strSQL = new StringBuffer().append(strSQL).append("'").append(dateFormat.format(new Date(clientTime))).append("',").toString();
                strSQL = new StringBuffer().append(strSQL).append("'").append(escapeSql(user)).append("',").toString();
                strSQL = new StringBuffer().append(strSQL).append("'").append(escapeSql(clientAddress)).append("',").toString();
                strSQL = new StringBuffer().append(strSQL).append("'").append(escapeSql(ip)).append("',").toString();
                strSQL = new StringBuffer().append(strSQL).append("'").append(escapeSql(writeCommunity)).append("',").toString();
                strSQL = new StringBuffer().append(strSQL).append("'").append(actionPort).append("',").toString();
                strSQL = new StringBuffer().append(strSQL).append("'").append(escapeSql(actionName)).append("',").toString();
                // A non-zero error status is logged and returns FAIL.
                strSQL = new StringBuffer().append(strSQL).append("'").append(responsePDU.getErrorStatus()).append("',").toString();
                strSQL = new StringBuffer().append(strSQL).append("'").append(responsePDU.getErrorIndex()).append("',").toString();
                strSQL = new StringBuffer().append(strSQL).append("'").append(responsePDU.getErrorStatusText()).append("',").toString();
                strSQL = new StringBuffer().append(strSQL).append("'").append(escapeSql(factory.getMibPDUToString(responsePDU))).append("')").toString();
                DatabaseUtil.executeUpdate(strSQL);
                // PDU.noError is 0, so any other error status gives FAIL after the row is written.
                return responsePDU.getErrorStatus() == PDU.noError ? SUCCESS : FAIL;
          }
        
        public String executeRestore(){
                // On timeout or an error status the status poll and the reboot are both skipped.
                String result = doSetAction("RestoreAction",(String[])request.get("ACTION_VALUES"));
                if(!result.equals(SUCCESS))
                	return result;
                try{
                	// Ten one-second sleeps give the device about ten seconds before its status is
                	// read.
                	for(int i=0;i<10;i++){
                		Thread.currentThread().sleep(1000);
                	}
                }
                catch(InterruptedException ex){}
                return startProgressBar();
        }
               
        public HashMap getRequest(){
                // The same map passed to setRequest is returned, not a copy.
                return request;
        }                     
        
       	/**
       	 * Runs one restore by hand. device.ip, ems.ip and snmp.port can override the default
       	 * addresses and port.
       	 */
       	public static void main(String args[]){
       		HashMap request = new HashMap();
       		request.put("SESSION_USER","root");
       		// CLIENT_TIME must be a Long, because doSetAction casts it to one.
       		request.put("CLIENT_TIME",new Long(System.currentTimeMillis()));
       		request.put("CLIENT_ADDRESS", System.getProperty("ems.ip", "172.17.3.166"));
       		request.put("IP", System.getProperty("device.ip", "172.17.3.153"));
       		// READ_COMMUNITY is needed only by startProgressBar, for the status read.
       		request.put("READ_COMMUNITY", "public");
       		request.put("WRITE_COMMUNITY", "private");
       		request.put("SNMP_PORT", System.getProperty("snmp.port", "161"));
       		String actionValues[] = new String[3];
       		actionValues[0] = "v3300.cfg";
       		actionValues[1] = System.getProperty("ems.ip", "172.17.3.166");
       		actionValues[2] = "2";
       		request.put("ACTION_VALUES",actionValues);
       		V3300 v3300 = new V3300();
       		v3300.setRequest(request);
       		// The returned status is dropped, so this run reports nothing.
       		v3300.executeRestore();
       	}
        public void setRequest(HashMap request){
        	this.request = request;
        }
        
        /**
         * Reads the restore status once, with no retry loop. A timeout returns TIMEOUT without
         * writing a log row and without sending the reboot.
         */
        public String startProgressBar(){
                String[] snmpResponse   = null;
                String ip 		= (String)request.get("IP");
                String readCommunity    = (String)request.get("READ_COMMUNITY");
                String snmpPort         = (String)request.get("SNMP_PORT");
                String actionName       = "RestoreStatusAction";
                String actionPort       = "0";
                PDU responsePDU         = null;

                try{
                        responsePDU = factory.sendRequestMibPDU(ip, readCommunity, snmpPort, actionName, actionPort);
                        
                }catch(SnmpTimeOutException ex){
                        responsePDU = (PDU)ex.getRequest();
                        return TIMEOUT;
                }

                // Only the first variable of the response decides the outcome.
                snmpResponse    = factory.getMibPDUVariableToStringArray(responsePDU);

                // Process Action Status
                if (snmpResponse!=null && snmpResponse.length > 0 && snmpResponse[0] !=null ) {
                   // Any value holding "Success", such as "Restore Success" or "Success", succeeds.
                   if (snmpResponse[0].indexOf("Success")>=0 ) {
                        // The result of the reboot set is ignored, but doSetAction still logs it.
                        doSetAction("FirmwareRebootAction",new String[] {"1" });
                        return SUCCESS;
                   }
                }
                 // An empty response, a null first value or a value without "Success" still sends
                 // the reboot, then returns FAIL.
                 doSetAction("FirmwareRebootAction",new String[] {"1" });
                 
                 return FAIL;
                 
        
        }
}
