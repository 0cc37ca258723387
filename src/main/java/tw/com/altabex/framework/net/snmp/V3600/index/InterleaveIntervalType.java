package tw.com.altabex.framework.net.snmp.V3600.index;

import tw.com.altabex.framework.net.snmp.TableType;

public class InterleaveIntervalType implements TableType {

	/**
	 * Unlike InterleaveType, there is no offset and no cast, so any object's text form is used;
	 * null becomes "null".
	 */
	public String getIndex(Object portInfo, int sequence) {
		return new StringBuffer().append("").append(portInfo).toString();
	}

}
