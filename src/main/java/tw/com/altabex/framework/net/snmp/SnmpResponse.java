/*
 * Declares only string constants for an SNMP result, including the TRUE and FALSE texts and the
 * error index, status and status-text keys, and no methods.
 */
package tw.com.altabex.framework.net.snmp;

public abstract interface SnmpResponse {
	String SNMP_ERROR = "SNMP_ERROR";
	String SNMP_ERROR_FALSE = "FALSE";
	String SNMP_ERROR_MESSAGE = "SNMP_ERROR_MESSAGE";
	String SNMP_ERROR_TRUE = "TRUE";
	String SNMP_RESPONSE = "SNMP_RESPONSE";
	String SNMP_SET_ERROR_INDEX = "SNMP_SET_ERROR_INDEX";
	String SNMP_SET_ERROR_STATUS = "SNMP_SET_ERROR_STATUS";
	String SNMP_SET_ERROR_STATUS_TEXT = "SNMP_SET_ERROR_STATUS_TEXT";
}
