/*
 * Holds the audit details of one request/response round trip for logging. setRequestAction takes
 * the user, client time and client address out of the request map, and setResponseAction stamps
 * the server time when the response arrives. The process time is set from outside. toString and
 * the request/response content getters flatten the two maps through Collection2Util for log
 * output, as ActionSqlLayout does when it writes a database row.
 */
package tw.com.altabex.framework.log;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.HashMap;

import tw.com.altabex.framework.util.Collection2Util;

public class ActionLog {

    private String actionClass;
    private long clientTime;
    private String clientAddress ="";
    private String serverAddress;
    private long serverTime = 0;
    private long processTime =0;
    private String user = "";
    private HashMap requestAction;
    private HashMap responseAction;

    /**
     * Fills serverAddress with the local host's IP text; if the host cannot be resolved, the
     * exception is dropped and the field stays null.
     */
    public ActionLog() {
        try {
            this.serverAddress=InetAddress.getLocalHost().getHostAddress();
        }
        catch (UnknownHostException ex) {
        }
    }

    public String getActionClass() {
        return actionClass;
    }

    public String getClientAddress() {
        return clientAddress;
    }

    public long getClientTime() {
        return clientTime;
    }

    public long getProcessTime() {
        return this.processTime;
    }


    public String getRequestContent(String separator){
        return Collection2Util.getContent(requestAction, separator);
    }

    public String getResponseContent(String separator){
        return Collection2Util.getContent(responseAction, separator);
    }

    public String getServerAddress() {
        return serverAddress;
    }

    public long getServerTime() {
        return this.serverTime;
    }

    public String getUser() {
        return user;
    }
    public void setActionClass(String actionClass) {
        this.actionClass = actionClass;
    }

    public void setClientTime(long clientTime) {
        this.clientTime = clientTime;
    }

    public void setProcessTime(long processTime) {
        this.processTime = processTime;
    }

    public void setRequestAction(HashMap request){
        this.requestAction = request;
        // A missing SESSION_USER or CLIENT_ADDRESS leaves null, a missing CLIENT_TIME throws
        // NullPointerException when unboxed, and values of other types throw ClassCastException.
        this.user = (String)request.get("SESSION_USER");
        this.clientTime = ((Long)request.get("CLIENT_TIME")).longValue();
        this.clientAddress = (String)request.get("CLIENT_ADDRESS");
    }

    public void setResponseAction(HashMap response){
        this.responseAction = response;
        // Server time is the moment the response is recorded, so it overwrites any earlier
        // setServerTime value.
        this.serverTime = System.currentTimeMillis();
    }

    public void setServerAddress(String serverAddress) {
        this.serverAddress = serverAddress;
    }

    public void setServerTime(long serverTime) {
        this.serverTime = serverTime;
    }


    public String toString(){
        StringBuffer buf = new StringBuffer();
        buf.append(this.actionClass);
        buf.append(", ");
        buf.append(this.user);
        buf.append(", ");
        buf.append(this.clientAddress);
        buf.append(", ");
        buf.append(this.serverAddress);
        buf.append(", ");
        buf.append(this.clientTime);
        buf.append(", ");
        buf.append(this.processTime);
        buf.append(",");
        buf.append(this.serverTime);
        buf.append(", ");
        buf.append(this.getRequestContent(""));
        buf.append(", ");
        buf.append(this.getResponseContent(""));

        return buf. toString();
    }
}
