/*
 * Mutable holder for alarm data taken from a trap, with a setter for every Alarm and AlarmTrap
 * field. Entities accumulate through the setEntity overloads or are replaced wholesale by
 * setEntities. The generation time comes from the constructor or setGenTimeMillis, and the
 * no-argument constructor uses the current clock. Protected fields let subclasses fill the common
 * values directly, and toString dumps every field for logging.
 */
package tw.com.altabex.framework.ems.alarm;

public class AlarmTrapImpl implements AlarmTrap {

	protected String alarmType;
	private String category;
	protected String cause;
	private String clearType;
	private String community;

	private String description;
	protected Device device;
	 
	protected Entities entities;
	
	protected long genTimeMillis = 0;
	private String index;
	
	
	private String name;
	
	private long primaryKey;
	protected int severity = 0;
	
	private String sysUpTime;
	protected long sysUpTimeMillis;

	/**
	 * Seeds alarm type and cause with empty strings and creates an empty Entities and Device, so
	 * those getters return non-null before any setter runs. Category, description, name, index,
	 * community, clearType and sysUpTime stay null until they are set.
	 */
	public AlarmTrapImpl(long genTimeMillis) {
		entities = new Entities();
		alarmType = "";
		device = new Device();
		sysUpTimeMillis = 0;
		cause = "";
		this.genTimeMillis = genTimeMillis;
	}
	
	/**
	 * Delegates with System.currentTimeMillis(), so the generation time is the moment of
	 * construction.
	 */
	public AlarmTrapImpl() {
	    this(System.currentTimeMillis());
	}
	
	public String getAlarmType() {
		return alarmType;
	}

	public String getCategory() {
		return category;
	}

	public String getCause() {
		return cause;
	}

	public String getClearType() {
		return clearType;
	}

	public String getCommunity() {
		return community;
	}

	public String getDescription() {
		return description;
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

	public String getIndex() {
		return index;
	}

	public String getName() {
		return name;
	}

	public long getPrimaryKey() {
		return primaryKey;
	}

	public int getSeverity() {
		return severity;
	}

	public String getSysUpTime() {
		return sysUpTime;
	}

	public long getSysUpTimeMillis() {
		return sysUpTimeMillis;
	}
	
	public void setAlarmType(String alarmType) {
		this.alarmType = alarmType;
	}

	public void setCategory(String category) {
		this.category = category;
	}

	public void setCause(String cause) {
		this.cause = cause;
	}

	public void setClearType(String clearType) {
		this.clearType = clearType;
	}
	
	public void setCommunity(String community) {
		this.community = community;
	}
	
	public void setDescription(String description) {
		this.description = description;
	}

	public void setDevice(Device device) {
		this.device = device;
	}

	/**
	 * Replaces the collection, and later setEntity calls add to the new one. If null is passed
	 * here, those calls throw NullPointerException.
	 */
	public void setEntities(Entities entities) {
		this.entities = entities;
	}

	/**
	 * Each overload wraps the value in a new Entity and passes it to entities.add, adding to the
	 * collection instead of replacing it.
	 */
	public void setEntity(String name, int value) {
		this.entities.add(new Entity(name, value));
	}

	public void setEntity(String name, String value) {
		this.entities.add(new Entity(name, value));
	}

	public void setEntity(Entity entity) {
		this.entities.add(entity);
	}

	public void setGenTimeMillis(long genTimeMillis) {
		this.genTimeMillis = genTimeMillis;
	}

	public void setIndex(String index) {
		this.index = index;
	}
	
	public void setName(String name) {
		this.name = name;
	}
	
	public void setPrimaryKey(long primaryKey) {
		this.primaryKey = primaryKey;
	}

	public void setSeverity(int severity) {
		this.severity = severity;
	}
	
	public void setSysUpTime(String sysUpTime) {
		this.sysUpTime = sysUpTime;
	}

	public void setSysUpTimeMillis(long sysUpTimeMillis) {
		this.sysUpTimeMillis = sysUpTimeMillis;
	}

	/**
	 * Builds one bracketed line of name=value pairs, starting with the class name. Null fields
	 * print as null, and the entities are rendered through their own toString.
	 */
	public String toString() {
		return new StringBuffer()
	    .append(getClass().getName())
	    .append("[name=").append(name)
	    .append(",primaryKey=").append(primaryKey)
	    .append(",genTimeMillis=").append(genTimeMillis)
	    .append(",severity=").append(severity)
	    .append(",entities=").append(entities)
	    .append(",category=").append(category)
	    .append(",alarmType=").append(alarmType)
	    .append(",description=").append(description)
	    .append(",device=").append(device)
	    .append(",sysUpTime=").append(sysUpTime)
	    .append(",sysUpTimeMillis=").append(sysUpTimeMillis)
	    .append(",cause=").append(cause)
	    .append(",community=").append(community)
	    .append(",index=").append(index)
	    .append(",entities=").append(entities)
	    .append("]")
	    .toString();	
	}
}
