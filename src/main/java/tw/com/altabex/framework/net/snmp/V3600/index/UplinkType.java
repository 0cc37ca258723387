/*
 * The index is 1000 plus port plus 2, so port "1" gives "1003". The sequence argument is unused.
 */
package tw.com.altabex.framework.net.snmp.V3600.index;

import tw.com.altabex.framework.net.snmp.TableType;
import tw.com.altabex.framework.util.StringUtil;

public class UplinkType implements TableType {

	public String getIndex(Object portInfo, int sequence) {
		return new StringBuffer().append("").append( 1000 + StringUtil.parseInt((String)portInfo) + 2).toString();
	}

}
