/*
 * A checked exception that can carry the request that got no answer. Constructors without a
 * message use the fixed ERROR text, and request stays null unless a constructor taking it is used.
 */
package tw.com.altabex.framework.net.snmp;

public class SnmpTimeOutException extends Exception {
	private static String ERROR = "SnmpTimeOutException : Please retry a again!!";
	
	Object request = null;
	/**
	 * @param cause : Throwable
	 * @param request : Object
	 */
	public SnmpTimeOutException(Throwable cause, Object request) {
		super(cause);
		this.request = request;
	}
	
	public SnmpTimeOutException(Throwable cause) {
		super(cause);
	}
	public SnmpTimeOutException(String message, Throwable cause, Object request) {
		super(message, cause);
		this.request = request;
	}
	
	public SnmpTimeOutException(String message, Throwable cause) {
		super(message, cause);
	}
	
	public SnmpTimeOutException(String message, Object request) {
		super(message);
		this.request = request;
	}
	
	public SnmpTimeOutException(String message) {
		super(message);
	}
	
	/**
	 * SnmpFactory throws it this way with the sent PDU when the response is null.
	 */
	public SnmpTimeOutException(Object request) {
		super(ERROR);
		this.request = request;
	}
	
	public SnmpTimeOutException() {
		super(ERROR);
	}
	
	/**
	 * Null when a constructor without a request argument built this exception.
	 */
	public Object getRequest() {
		return request;
	}
}
