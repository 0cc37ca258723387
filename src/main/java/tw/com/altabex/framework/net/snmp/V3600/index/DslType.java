/*
 * Adds 4 to the numeric port string, so port "1" gives "5". The sequence argument is unused.
 */
package tw.com.altabex.framework.net.snmp.V3600.index;

import tw.com.altabex.framework.net.snmp.TableType;
import tw.com.altabex.framework.util.StringUtil;

public class DslType implements TableType {

	public String getIndex(Object portInfo, int sequence) {
		return new StringBuffer().append("").append(StringUtil.parseInt((String)portInfo) + 4).toString();
	}

}
