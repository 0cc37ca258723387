/*
 * Holds a table row index and the VLAN taken from it. Setting the index, which the constructor
 * also does, keeps only the first dot-separated element, so "10.3.5" gives vlan "10".
 */
package tw.com.altabex.framework.net.snmp.V3600.variable;

import tw.com.altabex.framework.util.StringUtil;

public class Vlan {

    public String tableIndex = "";
    public String vlan = "";

    public Vlan(String theTableIndex) {
        setTableIndex(theTableIndex);
    }

    public String getTableIndex() {
        return tableIndex;
    }

    public String getVlan() {
        return vlan;
    }

    public void setTableIndex(String theTableIndex) {
        tableIndex = theTableIndex;

        String[] tableIndexElement = StringUtil.split(tableIndex, ".");

        vlan = tableIndexElement[0];
    }

    /**
     * Replaces the derived value until setTableIndex runs again.
     */
    public void setVlan(String theVlan) {
        vlan = theVlan;
    }

    public String toString() {
        return getVlan();
    }
}
