/*
 * Represents a link-down alarm for one device. The constructor copies the name, address and type
 * into a fresh Device and records the severity, while description, cause and sys-up time come back
 * as fixed values. Callers then add entities with setEntity and assign the primary key, which
 * stays 0 until it is set.
 */
package tw.com.altabex.framework.ems.alarm;

public class AlarmLinkImpl implements Alarm {

	private String alarmType;
	private Device device;
	private Entities entities;
	
	/**
	 * Stamped when the instance is created, so the generation time reflects construction, and no
	 * setter changes it later.
	 */
	private long genTimeMillis = System.currentTimeMillis();

	private long primaryKey;
	private int severity;
	
	public AlarmLinkImpl(String deviceName, String ip, String deviceType, int severity) {
		entities = new Entities();
		device = new Device();

		alarmType = "";
		primaryKey = 0;
		
		this.severity = 1;
		
		device.setName(deviceName);
		device.setIp(ip);
		device.setType(deviceType);
		
		this.severity = severity;
	}
	
	public String getAlarmType() {
		return alarmType;
	}

	public String getCategory() {
		return "";
	}

	public String getCause() {
		return "Status = down";
	}

	public String getClearType() {
		return "";
	}

	public String getDescription() {
		return "Link Down";
	}

	public Device getDevice() {
		return device;
	}

	public Entities getEntities() {
		return entities;
	}

	public long getGenTimeMillis() {
		return genTimeMillis;
	}

	public String getName() {
		return "";
	}

	public long getPrimaryKey() {
		return primaryKey;
	}

	public int getSeverity() {
		return severity;
	}

	public String getSysUpTime() {
		return "0d 0h 0m 0s 0ms";
	}

	public long getSysUpTimeMillis() {
		return 0;
	}
	
	public void setAlarmType(String alarmType) {
		this.alarmType = alarmType;
	}

	public void setEntity(String name, String value) {
		this.entities.add(new Entity(name, value));
	}
	
	public void setPrimaryKey(long primaryKey) {
		this.primaryKey = primaryKey;
	}

}
