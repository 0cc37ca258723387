/*
 * Adds 52 to the port and appends ".1", so port "1" gives "53.1". The offset matches FastType.
 */
package tw.com.altabex.framework.net.snmp.V3600.index;

import tw.com.altabex.framework.net.snmp.TableType;
import tw.com.altabex.framework.util.StringUtil;

public class FastIntervalType implements TableType {

	public String getIndex(Object portInfo, int sequence) {
		return new StringBuffer().append("").append(StringUtil.parseInt((String)portInfo) + 52).append(".1").toString();
	}

}
