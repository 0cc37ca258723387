/*
 * Returns a PvcTableEntry's getNewVlan value as text through StringBuffer.append. Any other
 * argument type throws ClassCastException.
 */
package tw.com.altabex.framework.net.snmp.V3600.index;

import tw.com.altabex.framework.net.snmp.TableType;
import tw.com.altabex.framework.net.snmp.V3600.table.PvcTableEntry;

public class VlanNewIndexType implements TableType {

	public String getIndex(Object portInfo, int sequence) {
		PvcTableEntry entry = (PvcTableEntry)portInfo;
		return new StringBuffer().append("").append(entry.getNewVlan()).toString();
	}

}
