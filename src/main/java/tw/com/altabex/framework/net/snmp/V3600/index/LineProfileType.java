package tw.com.altabex.framework.net.snmp.V3600.index;

import tw.com.altabex.framework.net.snmp.TableType;
import tw.com.altabex.framework.util.StringUtil;

public class LineProfileType implements TableType {

	public String getIndex(Object portInfo, int sequence) {
		// Port plus 4; only its tens and units digits are encoded below.
		int ifIndex = StringUtil.parseInt((String)portInfo)+4;
		// Each digit is offset by 48, e.g. port "3" gives ifIndex 7 and "48.55". An ifIndex of 100
		// or more pushes the first part above 57.
		String port = new StringBuffer().append("").append(ifIndex / 10 + 48).append(".").append(ifIndex % 10 + 48).toString();
		return new StringBuffer().append("48.48.48.48.48.48.48.48.").append(port).toString();
	}

}
