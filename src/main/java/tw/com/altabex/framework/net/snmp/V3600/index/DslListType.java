/*
 * The index is port plus sequence plus 5, so port "1" gives "6" at sequence 0 and "8" at sequence
 * 2.
 */
package tw.com.altabex.framework.net.snmp.V3600.index;

import tw.com.altabex.framework.net.snmp.TableType;
import tw.com.altabex.framework.util.StringUtil;

public class DslListType implements TableType {

	public String getIndex(Object portInfo, int sequence) {
		return new StringBuffer().append("").append(StringUtil.parseInt((String)portInfo) + sequence + 5).toString();
	}

}
