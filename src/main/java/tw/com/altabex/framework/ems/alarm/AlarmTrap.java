package tw.com.altabex.framework.ems.alarm;

/**
 * An alarm built from an SNMP TRAP PDU, adding its community and index.
 */
public interface AlarmTrap extends Alarm {

	/**
	 *     Returns the community name from the TRAP PDU
	 * @return the community name from the TRAP PDU
	 */
	public String getCommunity();
	
	/**
	 *     Returns the index number of this TRAP
	 * @return the index number of this TRAP
	 */
	public String getIndex();
}
