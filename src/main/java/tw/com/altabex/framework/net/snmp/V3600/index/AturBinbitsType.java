/*
 * Builds an index of "1.1.2.1.2." followed by port plus 4, so port "1" gives "1.1.2.1.2.5". It
 * differs from AtucBinbitsType only in the third component.
 */
package tw.com.altabex.framework.net.snmp.V3600.index;

import tw.com.altabex.framework.net.snmp.TableType;
import tw.com.altabex.framework.util.StringUtil;

public class AturBinbitsType implements TableType {

	public String getIndex(Object portInfo, int sequence) {
		return new StringBuffer().append("1.1.2.1.2.").append(StringUtil.parseInt((String)portInfo) + 4).toString();
	}

}
