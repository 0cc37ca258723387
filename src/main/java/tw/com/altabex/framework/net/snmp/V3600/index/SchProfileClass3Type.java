package tw.com.altabex.framework.net.snmp.V3600.index;

import tw.com.altabex.framework.net.snmp.TableType;

public class SchProfileClass3Type implements TableType {

	public String getIndex(Object portInfo, int sequence) {
		String name = (String) portInfo;
	    // getBytes uses the platform default charset, and Java bytes are signed, so non-ASCII
	    // bytes print as negative numbers.
	    byte[] bytes = name.getBytes();
	    StringBuffer buf=new StringBuffer();
	    buf.append(bytes.length);
	    final char dot='.';
	    for(int i=0;i<bytes.length;i++) {
	    	buf.append(dot);
	    	buf.append(bytes[i]);
	    }
	    buf.append(dot);
	    buf.append(3);
	    return buf.toString();
	}

}
