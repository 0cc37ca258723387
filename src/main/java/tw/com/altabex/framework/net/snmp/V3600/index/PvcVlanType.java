/*
 * Splits a comma-separated port string and returns its first field, so "10,20,30" gives "10".
 */
package tw.com.altabex.framework.net.snmp.V3600.index;

import tw.com.altabex.framework.net.snmp.TableType;
import tw.com.altabex.framework.util.StringUtil;

public class PvcVlanType implements TableType {

	public String getIndex(Object portInfo, int sequence) {
		String[] index=StringUtil.split((String)portInfo,",");
		return index[0];
	}

}
