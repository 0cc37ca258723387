package tw.com.altabex.framework.net.snmp.V3600.index;

import tw.com.altabex.framework.net.snmp.TableType;

public class SchProfileClass4Type implements TableType {

	public String getIndex(Object portInfo, int sequence) {
		String name = (String) portInfo;
	    byte[] names = name.getBytes();
	    StringBuffer buf=new StringBuffer();
	    buf.append(names.length);
	    final char dot='.';
	    for(int i=0;i<names.length;i++) {
	    	buf.append(dot);
	    	buf.append(names[i]);
	    }
	    buf.append(dot);
	    buf.append(4);
	    return buf.toString();
	}

}
