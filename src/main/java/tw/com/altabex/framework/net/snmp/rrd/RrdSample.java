package tw.com.altabex.framework.net.snmp.rrd;

import org.snmp4j.PDU;

import tw.com.altabex.framework.util.DateTimeUtil;

/**
 * One SNMP reply for an (ip, name, portInfo) key. RrdWriter names the rrd file after these three
 * and uses name to pick the template.
 */
public class RrdSample {
	private String ip;
	private String name;
	private Object portInfo;
	private PDU sampleData = null;
	/**
	 * Stamped at construction; RrdWriter passes it to JRobin's Sample.setTime, which expects
	 * seconds.
	 */
	private long timestamp = DateTimeUtil.getTime();
	
	public RrdSample(String ip, String name, Object portInfo, PDU sampleData) {
		this.ip = ip;
		this.name = name;
		this.portInfo = portInfo;
		this.sampleData = sampleData;
	}

	/**
	 * Still stamps the current time; the other fields stay null.
	 */
	public RrdSample() {
	}

	/**
	 * @return Returns the ip.
	 */
	public String getIp() {
		return ip;
	}
	/**
	 * @return Returns the name.
	 */
	public String getName() {
		return name;
	}
	/**
	 * @return Returns the portInfo.
	 */
	public Object getPortInfo() {
		return portInfo;
	}
	/**
	 * @return Returns the sampleData.
	 */
	public PDU getSampleData() {
		return sampleData;
	}
	/**
	 * @return Returns the timestamp.
	 */
	public long getTimestamp() {
		return timestamp;
	}
	/**
	 * @param ip The ip to set.
	 */
	public void setIp(String ip) {
		this.ip = ip;
	}
	/**
	 * @param name The name to set.
	 */
	public void setName(String name) {
		this.name = name;
	}
	/**
	 * @param portInfo The portInfo to set.
	 */
	public void setPortInfo(Object portInfo) {
		this.portInfo = portInfo;
	}
	/**
	 * @param sampleData The sampleData to set.
	 */
	public void setSampleData(PDU sampleData) {
		this.sampleData = sampleData;
	}
	/**
	 * @param timestamp The timestamp to set.
	 */
	public void setTimestamp(long timestamp) {
		this.timestamp = timestamp;
	}
}
