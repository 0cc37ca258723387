package tw.com.altabex.framework.net.snmp.rrd;

import tw.com.altabex.framework.request.SnmpDevice;
import tw.com.altabex.framework.util.DateTimeUtil;

/**
 * A performance poller acts on SnmpDevice.
 *
 */
public class RrdPoller {
	/**
	 * Must use the same unit as DateTimeUtil.getTime(), because isDue compares it with the
	 * difference of two such values.
	 */
	final static long DEFAULT_SAMPLING_INTERVAL = 5 * 60; // sec. -> 5 mins

	private String actionName;
	private boolean active = true; // default = true (activate)
	private RrdSample lastSample;
	/**
	 * Zero means never sampled, which makes isDue true at once.
	 */
	private long lastSampleTime = 0L;
	private Object portInfo;
	/**
	 * Raised by RrdReader while a request is in flight; RrdTimer starts no new reader for a poller
	 * with this set.
	 */
	private boolean sampling = false; 
	private long samplingInterval = DEFAULT_SAMPLING_INTERVAL;
	private SnmpDevice snmpDevice;

	public RrdPoller(SnmpDevice snmpDevice, String actionName, Object portInfo,
						boolean active, long samplingInterval) {
		this.snmpDevice = snmpDevice;
		this.actionName = actionName;
		this.portInfo = portInfo;
		this.active = active;
		this.samplingInterval = samplingInterval;
	}

	/**
	 * Constructor
	 */
	public RrdPoller(SnmpDevice snmpDevice, String actionName, Object portInfo) {
		this(snmpDevice, actionName, portInfo, true, DEFAULT_SAMPLING_INTERVAL);
	}

	/**
	 * Leaves the device and action name null; set them before queuing, as RrdTimer and RrdReader
	 * dereference them.
	 */
	public RrdPoller() {
	}

	/**
	 * @return Returns the actionName.
	 */
	public String getActionName() {
		return actionName;
	}

	/**
	 * @return Returns the lastSample.
	 */
	public RrdSample getLastSample() {
		return lastSample;
	}

	/**
	 * @return Returns the lastSampleTime.
	 */
	public long getLastSampleTime() {
		return lastSampleTime;
	}

	/**
	 * @return Returns the portInfo.
	 */
	public Object getPortInfo() {
		return portInfo;
	}

	/**
	 * @return Returns the samplingInterval.
	 */
	public long getSamplingInterval() {
		return samplingInterval;
	}

	/**
	 * @return Returns the snmpDevice.
	 */
	public SnmpDevice getSnmpDevice() {
		return snmpDevice;
	}

	public boolean isActive() {
		return active;
	}

	/**
	 * Due when never sampled or when at least samplingInterval has passed, e.g. interval 300 and
	 * last sample 1000: due from 1300. A timeout leaves lastSampleTime unchanged, so the poller
	 * stays due.
	 */
	public boolean isDue() {
		if (lastSampleTime == 0)
			return true;
		
		long elapsedTime = DateTimeUtil.getTime() - lastSampleTime;
		return  (elapsedTime >= samplingInterval);
	}	
	
	public boolean isSampling() {
		return sampling;
	}

	/**
	 * @param actionName The actionName to set.
	 */
	public void setActionName(String actionName) {
		this.actionName = actionName;
	}

	public void setActive(boolean active) {
		this.active = active;
	}

	/**
	 * @param lastSample The lastSample to set.
	 */
	public void setLastSample(RrdSample lastSample) {
		this.lastSample = lastSample;
	}

	/**
	 * @param lastSampleTime The lastSampleTime to set.
	 */
	public void setLastSampleTime(long lastSampleTime) {
		this.lastSampleTime = lastSampleTime;
	}

	/**
	 * @param portInfo The portInfo to set.
	 */
	public void setPortInfo(Object portInfo) {
		this.portInfo = portInfo;
	}

	public void setSampling(boolean sampling) {
		this.sampling = sampling;
	}

	/**
	 * @param samplingInterval The samplingInterval to set.
	 */
	public void setSamplingInterval(long samplingInterval) {
		this.samplingInterval = samplingInterval;
	}

	/**
	 * @param snmpDevice The snmpDevice to set.
	 */
	public void setSnmpDevice(SnmpDevice snmpDevice) {
		this.snmpDevice = snmpDevice;
	}
}
