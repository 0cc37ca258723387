/*
 * Adds 76 to the numeric port string to form the index, so port "1" gives "77". The sequence
 * argument is unused.
 */
package tw.com.altabex.framework.net.snmp.V3600.index;

import tw.com.altabex.framework.net.snmp.TableType;
import tw.com.altabex.framework.util.StringUtil;

public class AtmIfIndexType implements TableType {

	public String getIndex(Object portInfo, int sequence) {
		return new StringBuffer().append("").append(StringUtil.parseInt((String)portInfo) + 76).toString();
	}

}
