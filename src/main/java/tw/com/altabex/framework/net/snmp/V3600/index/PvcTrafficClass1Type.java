/*
 * Builds a bridge-interface index with a ".1" suffix, taken from either a PvcTableEntry or a
 * comma-separated string.
 */
package tw.com.altabex.framework.net.snmp.V3600.index;

import tw.com.altabex.framework.net.snmp.TableType;
import tw.com.altabex.framework.net.snmp.V3600.table.PvcTableEntry;
import tw.com.altabex.framework.util.StringUtil;

public class PvcTrafficClass1Type implements TableType {

	public String getIndex(Object portInfo, int sequence) {
		// An entry uses its getBridgeIfIndex value, so bridge index "30" gives "30.1".
		if(portInfo instanceof PvcTableEntry){
			PvcTableEntry entry = (PvcTableEntry)portInfo;
		    return new StringBuffer().append(entry.getBridgeIfIndex()).append(".1").toString();
		}
		// Any other input is cast to String and its third comma field is used, so "10,20,30" gives
		// "30.1".
		String[] index=StringUtil.split((String)portInfo,","); 
		return new StringBuffer().append(index[2]).append(".1").toString();
	}

}
