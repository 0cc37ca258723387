package tw.com.altabex.framework.net.snmp.V3600.index;

import tw.com.altabex.framework.net.snmp.TableType;
import tw.com.altabex.framework.util.StringUtil;

public class InterleaveIntervalType implements TableType {

	/**
	 * Port plus 28, with ".1" appended, e.g. port "1" gives "29.1". The offset matches
	 * InterleaveType.
	 */
	public String getIndex(Object portInfo, int sequence) {
		return new StringBuffer().append("").append(StringUtil.parseInt((String)portInfo) + 28).append(".1").toString();
	}

}
