/*
 * Holds the PvcTableEntry objects read from SNMP table rows. It checks a proposed port, PVC, VPI
 * and VCI against them and builds index strings for later SNMP requests. setEntries appends parsed
 * rows, and the check and index methods walk the list in insertion order. The raw list is shared
 * through getEntries.
 */
package tw.com.altabex.framework.net.snmp.V3600.table;

import java.util.ArrayList;

import tw.com.altabex.framework.util.StringUtil;

/**
 * This class represents a collection of PVC entries available on a device
 * as reported by a snmp query.
 *
 */
public class PvcTable {
    public static String[] PVC_STATUS = {
        "", "This PVC is existing!!", "This Port, VPI, and VCI is exiting!!"
    };
    ArrayList entries;

    public PvcTable() {
        entries = new ArrayList();
    }

    /**
     * Returns the first non-zero code any entry reports, in list order. It returns 0 when no entry
     * conflicts or the table is empty.
     */
    public int checkPVC(int port, int pvc, int vpi, int vci) {
        int ret = 0;

        for (int i = 0; i < size(); i++) {
            ret = get(i).checkPVC(port, pvc, vpi, vci);

            if (ret != 0) {
                break;
            }
        }

        return ret;
    }

    /**
     * Same scan as checkPVC, but each entry applies its update rule, which skips entries carrying
     * the given PVC number.
     */
    public int checkUpdatePVC(int port, int pvc, int vpi, int vci) {
        int ret = 0;

        for (int i = 0; i < size(); i++) {
            ret = get(i).checkUpdatePVC(port, pvc, vpi, vci);

            if (ret != 0) {
                break;
            }
        }

        return ret;
    }

    public void clear() {
        entries.clear();
    }

    public PvcTableEntry get(int i) {
        return (PvcTableEntry) entries.get(i);
    }

    /**
     * This method returns a string array of the aal5 indexes of up to count
     * PVC entries starting at position start.  The strings have the format
     * PORT + 76 . VPI . VCI, as in this example: "77.0.33"
     * @return String[] - array of OID value strings
     */
    public String[] getAal5Indexes(int start, int count) {

        // Clamps count to the entries left after start: 5 entries, start 3, count 10 gives count
        // 2. A start past the end gives an empty array.
        if ((start + count) > entries.size()) {
            count = Math.max(0, entries.size() - start);
        }

        String[] ret = new String[count];

        for (int i = 0; i < ret.length; i++) {
            ret[i] = get(i + start).getAal5Index();
        }

        return ret;
    }

    public String[] getConnectNameIndexes(int slaveIndex) {
        String[] ret = new String[size()];

        for (int i = 0; i < ret.length; i++) {
            // Port and PVC are padded to two digits, so slave 3, port 5, PVC 1 yields "3.05.01".
            ret[i] = "" + slaveIndex + "." + get(i).getPort() + "." +
                get(i).getPvc();
        }

        return ret;
    }

    public ArrayList getEntries() {
        return entries;
    }

    public String[] getVlanAal5Indexes(int start, int count) {

        if ((start + count) > entries.size()) {
            count = Math.max(0, entries.size() - start);
        }

        String[] ret = new String[count];

        for (int i = 0; i < ret.length; i++) {
            // Example: VLAN 10, port 1, PVC 1, VPI 0, VCI 33 gives "10,77.0.33,01".
            ret[i] = "" + get(i + start).getVlan() + "," +
                get(i + start).getAal5Index() + "," +
                get(i + start).getBridgeIfIndex();
        }

        return ret;
    }

    public void remove(PvcTableEntry entry) {
        // Removal goes through PvcTableEntry.equals, so the first entry with the same VC interface
        // index is dropped.
        entries.remove(entry);
    }

    public void remove(int i) {
        entries.remove(i);
    }

    public void setEntries(String[][] tableData) {

        // Columns are VC interface index, VPI, VCI and VLAN. Rows are appended without clearing
        // old entries, and port and PVC are derived from the index.
        for (int i = 0; i < tableData.length; i++) {
            PvcTableEntry entry = new PvcTableEntry(StringUtil.parseInt(
                        tableData[i][0]), StringUtil.parseInt(tableData[i][1]),
                    StringUtil.parseInt(tableData[i][2]));
            entry.setVlan(Integer.parseInt(tableData[i][3]));
            entries.add(entry);
        }
    }

    public int size() {
        return entries.size();
    }
}
