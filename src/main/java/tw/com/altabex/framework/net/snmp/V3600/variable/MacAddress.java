/*
 * Holds a table row index and the MAC address taken from it. Setting the index, which the
 * constructor also does, splits it on dots and rebuilds macAddress from the elements after the
 * first. A later setMacAddress call replaces that value until the index is set again.
 */
package tw.com.altabex.framework.net.snmp.V3600.variable;

import tw.com.altabex.framework.util.NetUtil;
import tw.com.altabex.framework.util.StringUtil;

public class MacAddress {

    public String tableIndex = "";
    public String macAddress = "";

    public MacAddress(String theTableIndex) {
        setTableIndex(theTableIndex);
    }

    public String getMacAddress() {
        return macAddress;
    }

    public String getTableIndex() {
        return tableIndex;
    }

    public void setMacAddress(String theMacAddress) {
        macAddress = theMacAddress;
    }

    public void setTableIndex(String theTableIndex) {
        tableIndex = theTableIndex;

        String[] tableIndexElement = StringUtil.split(tableIndex, ".");

        // the MAC octets follow the first index element
        String[] macAddressElement = new String[NetUtil.MAC_SIZE];
        // Throws IndexOutOfBoundsException when the index has fewer than MAC_SIZE elements after
        // the first; any elements past them are ignored.
        System.arraycopy(tableIndexElement, 1, macAddressElement, 0, NetUtil.MAC_SIZE);

        macAddress = NetUtil.getHexDecimalMacAddress(macAddressElement);
    }

    public String toString() {
        return getMacAddress();
    }
}
