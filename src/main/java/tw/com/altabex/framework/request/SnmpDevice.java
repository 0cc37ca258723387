/*
 * Read-only view of an SNMP device, plus the string keys under which DefaultRequestAction stores
 * its fields in a request map.
 */
package tw.com.altabex.framework.request;

public interface SnmpDevice {
	/**
	 * Has the same text as UniversalDevice.IP, so both name the same key in any map holding both.
	 */
	public String IP = "IP";
	
	public String READ_COMMUNITY = "READ_COMMUNITY";
	
	public String WRITE_COMMUNITY = "WRITE_COMMUNITY";
	
	public String TRAP_COMMUNITY = "TRAP_COMMUNITY";
	
	public String SNMP_PORT = "SNMP_PORT";

	public String SNMP_TRAP_PORT = "SNMP_TRAP_PORT";
	
	public String SNMP_TIMEOUT = "SNMP_TIMEOUT";
	
	public String SNMP_RETRIES = "SNMP_RETRIES";
	
	public String SNMP_VERSION = "SNMP_VERSION";
	
	public String getIp();
	
	public String getReadCommunity();
	
	public String getSnmpPort();
	
	public String getSnmpTimeout();
	
	public String getSnmpVersion();
	
	public String getTrapCommunity();
	
	public String getWriteCommunity();
}
