/*
 * The index is port plus sequence with no offset, so port "3" at sequence 2 gives "5". DslListType
 * adds an extra 5.
 */
package tw.com.altabex.framework.net.snmp.V3600.index;

import tw.com.altabex.framework.net.snmp.TableType;
import tw.com.altabex.framework.util.StringUtil;

public class EthListType implements TableType {

	public String getIndex(Object portInfo, int sequence) {
		return new StringBuffer().append("").append(StringUtil.parseInt((String)portInfo) + sequence).toString();
	}

}
