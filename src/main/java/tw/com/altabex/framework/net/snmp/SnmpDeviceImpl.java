/*
 * Holds one SNMP device's connection settings as plain strings and exposes them through the
 * SnmpDevice getters and setters. No field is checked or converted here, so callers must parse the
 * port, timeout and version themselves.
 */
package tw.com.altabex.framework.net.snmp;

import tw.com.altabex.framework.request.SnmpDevice;

public class SnmpDeviceImpl implements SnmpDevice {
	private String ip;
	private String readCommunity;
	/**
	 * Defaults to the standard SNMP agent port, so only this field has a value before a setter
	 * runs.
	 */
	private String snmpPort = "161";
	private String snmpTimeout;
	private String snmpVersion;
	private String trapCommunity;
	private String writeCommunity;

	/**
	 * Sets only ip and readCommunity, leaving the write and trap communities, timeout and version
	 * null.
	 */
	public SnmpDeviceImpl(String ip, String readCommunity) {
		this.ip = ip;
		this.readCommunity = readCommunity;
	}

	/**
	 * Leaves every field null except snmpPort.
	 */
	public SnmpDeviceImpl() {
	}

	public String getIp() {
		return ip;
	}

	public String getReadCommunity() {
		return readCommunity;
	}

	public String getSnmpPort() {
		return snmpPort;
	}

	public String getSnmpTimeout() {
		return snmpTimeout;
	}

	public String getSnmpVersion() {
		return snmpVersion;
	}

	public String getTrapCommunity() {
		return trapCommunity;
	}

	public String getWriteCommunity() {
		return writeCommunity;
	}

	public void setIp(String ip) {
		this.ip = ip;
	}

	public void setReadCommunity(String readCommunity) {
		this.readCommunity = readCommunity;
	}

	public void setSnmpPort(String snmpPort) {
		this.snmpPort = snmpPort;
	}

	public void setSnmpTimeout(String snmpTimeout) {
		this.snmpTimeout = snmpTimeout;
	}

	public void setSnmpVersion(String snmpVersion) {
		this.snmpVersion = snmpVersion;
	}

	public void setTrapCommunity(String trapCommunity) {
		this.trapCommunity = trapCommunity;
	}

	public void setWriteCommunity(String writeCommunity) {
		this.writeCommunity = writeCommunity;
	}
}
