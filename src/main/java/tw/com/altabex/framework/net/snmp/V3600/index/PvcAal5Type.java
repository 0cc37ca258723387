/*
 * Splits a comma-separated port string and returns its second field, so "10,20,30" gives "20".
 */
package tw.com.altabex.framework.net.snmp.V3600.index;

import tw.com.altabex.framework.net.snmp.TableType;
import tw.com.altabex.framework.util.StringUtil;

public class PvcAal5Type implements TableType {

	public String getIndex(Object portInfo, int sequence) {
		String[] index=StringUtil.split((String)portInfo,",");
		return index[1];
	}

}
