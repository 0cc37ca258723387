/*
 * Splits a comma-separated port string and returns its third field, so "10,20,30" gives "30".
 */
package tw.com.altabex.framework.net.snmp.V3600.index;

import tw.com.altabex.framework.net.snmp.TableType;
import tw.com.altabex.framework.util.StringUtil;

public class PvcBridgeType implements TableType {

	public String getIndex(Object portInfo, int sequence) {
		String[] index=StringUtil.split((String)portInfo,",");
		return index[2];
	}

}
