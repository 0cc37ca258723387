/*
 * Builds an index of "1.1.3.1.2." followed by port plus 4, so port "1" gives "1.1.3.1.2.5". The
 * sequence argument is unused.
 */
package tw.com.altabex.framework.net.snmp.V3600.index;

import tw.com.altabex.framework.net.snmp.TableType;
import tw.com.altabex.framework.util.StringUtil;

public class AtucBinbitsType implements TableType {

	public String getIndex(Object portInfo, int sequence) {
		return new StringBuffer().append("1.1.3.1.2.").append(StringUtil.parseInt((String)portInfo) + 4).toString();
	}

}
