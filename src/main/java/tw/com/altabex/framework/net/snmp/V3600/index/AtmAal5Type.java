/*
 * Returns a PvcTableEntry's getAal5Index value as the index, ignoring sequence.
 */
package tw.com.altabex.framework.net.snmp.V3600.index;

import tw.com.altabex.framework.net.snmp.TableType;
import tw.com.altabex.framework.net.snmp.V3600.table.PvcTableEntry;

public class AtmAal5Type implements TableType {

	public String getIndex(Object portInfo, int sequence) {
		// Any other argument type throws ClassCastException.
		PvcTableEntry entry = (PvcTableEntry)portInfo;
		return entry.getAal5Index();
	}

}
