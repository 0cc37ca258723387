/*
 * Carries the data of one received trap: its key and generation time, the trap OID name and
 * community, the uptime as text and as a number, the sending device, and the varbinds. Every field
 * has a plain getter and setter, and no value is checked.
 */
package tw.com.altabex.framework.ems.alarm;

import java.util.ArrayList;

/**
 * A received trap, holding what ModelAlarmFactory.execute(HashMap) reads from the keys of its map;
 * the varbinds are VarBindInfo objects.
 */
public class TrapInfo {

	/**
	 * Stays 0 until setPrimaryKey is called.
	 */
	private long primaryKey;
	private long genTimeMillis;
	private String trapOidName;
	private String community;
	/**
	 * The uptime is kept both as text and as a long, and each has its own setter, so the caller
	 * keeps the two consistent.
	 */
	private String sysUpTime;
	private long sysUpTimeMillis;
	private String deviceName;
	private String deviceType;
	private String deviceIP;
	/**
	 * Starts as an empty list, so getVarBindInfos returns a list, not null, until setVarBindInfos
	 * replaces it.
	 */
	private ArrayList varBindInfos = new ArrayList();

	public long getPrimaryKey() {
		return primaryKey;
	}

	public void setPrimaryKey(long primaryKey) {
		this.primaryKey = primaryKey;
	}

	public long getGenTimeMillis() {
		return genTimeMillis;
	}

	public void setGenTimeMillis(long genTimeMillis) {
		this.genTimeMillis = genTimeMillis;
	}

	public String getTrapOidName() {
		return trapOidName;
	}

	public void setTrapOidName(String trapOidName) {
		this.trapOidName = trapOidName;
	}

	public String getCommunity() {
		return community;
	}

	public void setCommunity(String community) {
		this.community = community;
	}

	public String getSysUpTime() {
		return sysUpTime;
	}

	public void setSysUpTime(String sysUpTime) {
		this.sysUpTime = sysUpTime;
	}

	public long getSysUpTimeMillis() {
		return sysUpTimeMillis;
	}

	public void setSysUpTimeMillis(long sysUpTimeMillis) {
		this.sysUpTimeMillis = sysUpTimeMillis;
	}

	public String getDeviceName() {
		return deviceName;
	}

	public void setDeviceName(String deviceName) {
		this.deviceName = deviceName;
	}

	public String getDeviceType() {
		return deviceType;
	}

	public void setDeviceType(String deviceType) {
		this.deviceType = deviceType;
	}

	public String getDeviceIP() {
		return deviceIP;
	}

	public void setDeviceIP(String deviceIP) {
		this.deviceIP = deviceIP;
	}

	public ArrayList getVarBindInfos() {
		// Returns the list itself, so adding to it changes this trap's varbinds.
		return varBindInfos;
	}

	public void setVarBindInfos(ArrayList varBindInfos) {
		// Stores the given reference without copying it, so later changes to the caller's list
		// show up here; null is accepted.
		this.varBindInfos = varBindInfos;
	}
}
