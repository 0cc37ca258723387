/*
 * Declares only string key constants for the parts of an SNMP request and no methods.
 */
package tw.com.altabex.framework.net.snmp;

public interface SnmpRequest {
	String ACTION_GROUP = "ACTION_GROUP";
	String ACTION_NAME = "ACTION_NAME";
	String ACTION_INDEX = "ACTION_INDEX";
	String ACTION_PORT = "ACTION_PORT";
	String ACTION_VALUES = "ACTION_VALUES";
	String SNMP_REQUEST = "SNMP_REQUEST";
}
