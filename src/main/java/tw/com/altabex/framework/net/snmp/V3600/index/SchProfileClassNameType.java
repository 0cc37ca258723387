/*
 * Reverses the SchProfileClass encodings by reading a leading byte count, then that many decimal
 * byte values, and rebuilding the string in the default charset.
 */
package tw.com.altabex.framework.net.snmp.V3600.index;

import tw.com.altabex.framework.net.snmp.TableType;
import tw.com.altabex.framework.util.StringUtil;

public class SchProfileClassNameType implements TableType {

	public String getIndex(Object portInfo, int sequence) {
		if(portInfo==null) return "";
        String name = (String) portInfo;
        if(name.equals("")) return name;
        String[] parts = StringUtil.split(name, ".");
        int count = Integer.parseInt(parts[0]);
        byte[] bytes = new byte[count];
        for(int i=1;i<=count;i++) {
        	bytes[i-1]=Byte.parseByte(parts[i]);
        }
        return new String(bytes);
	}

}
