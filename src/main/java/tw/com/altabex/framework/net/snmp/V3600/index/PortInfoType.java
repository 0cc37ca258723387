/*
 * Returns the port string itself as the index, the same as EthType, and sequence is ignored.
 */
package tw.com.altabex.framework.net.snmp.V3600.index;

import tw.com.altabex.framework.net.snmp.TableType;

public class PortInfoType implements TableType {
    public String getIndex(Object portInfo, int sequence) {
    	return (String)portInfo;
    }
}
