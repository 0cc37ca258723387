/*
 * Adds 4 to the port and appends ".1", so port "2" gives "6.1". The offset matches DslType.
 */
package tw.com.altabex.framework.net.snmp.V3600.index;

import tw.com.altabex.framework.net.snmp.TableType;
import tw.com.altabex.framework.util.StringUtil;

public class DslIntervalType implements TableType {

	public String getIndex(Object portInfo, int sequence) {
		return new StringBuffer().append("").append(StringUtil.parseInt((String)portInfo) + 4).append(".1").toString();
	}

}
