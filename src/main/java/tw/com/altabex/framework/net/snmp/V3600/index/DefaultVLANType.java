/*
 * Always yields the fixed index "1", whatever port or sequence is passed.
 */
package tw.com.altabex.framework.net.snmp.V3600.index;

import tw.com.altabex.framework.net.snmp.TableType;

public class DefaultVLANType implements TableType {
    public String getIndex(Object portInfo, int sequence) {
    	return "1";
    }
}
