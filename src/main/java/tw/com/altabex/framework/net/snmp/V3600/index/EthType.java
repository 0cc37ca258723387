/*
 * Passes the port string through unchanged as the index, and sequence is ignored.
 */
package tw.com.altabex.framework.net.snmp.V3600.index;

import tw.com.altabex.framework.net.snmp.TableType;

public class EthType implements TableType {

	public String getIndex(Object portInfo, int sequence) {
		return (String)portInfo;
	}

}
