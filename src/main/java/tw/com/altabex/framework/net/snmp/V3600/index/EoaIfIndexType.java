/*
 * Returns a PvcTableEntry's getEoaIfIndex value as the index, ignoring sequence.
 */
package tw.com.altabex.framework.net.snmp.V3600.index;

import tw.com.altabex.framework.net.snmp.TableType;
import tw.com.altabex.framework.net.snmp.V3600.table.PvcTableEntry;

public class EoaIfIndexType implements TableType {

	public String getIndex(Object portInfo, int sequence) {
		// Any other argument type throws ClassCastException.
		PvcTableEntry entry = (PvcTableEntry)portInfo;
		return entry.getEoaIfIndex();
	}

}
