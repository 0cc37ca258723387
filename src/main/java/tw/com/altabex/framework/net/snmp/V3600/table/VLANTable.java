/*
 * Keeps VLANTableEntry objects parsed from SNMP rows. It finds them by position, id, name, the
 * "name(id)" display form, or name equality with another entry. initialize resets the port
 * membership of every entry in place.
 */
package tw.com.altabex.framework.net.snmp.V3600.table;

import java.util.ArrayList;

import tw.com.altabex.framework.net.snmp.V3600.variable.V3600BridgePorts;

public class VLANTable {
    ArrayList entries;

    public VLANTable() {
        entries = new ArrayList();
    }

    public void addEntry(VLANTableEntry entry) {
        entries.add(entry);
    }

    public void clear() {
        entries.clear();
    }

    public VLANTableEntry get(String idOrName) {

        for (int i = 0; i < entries.size(); i++) {
            VLANTableEntry entry = (VLANTableEntry) entries.get(i);

            // The first match wins across id, name and display form, e.g. "office(10)"; null when
            // nothing matches.
            if (entry.getId().equals(idOrName) ||
                    entry.getName().equals(idOrName) ||
                    entry.toString().equals(idOrName)) {
                return entry;
            }
        }

        return null;
    }

    public VLANTableEntry get(VLANTableEntry otherEntry) {

        for (int i = 0; i < entries.size(); i++) {
            VLANTableEntry entry = (VLANTableEntry) entries.get(i);

            // Uses VLANTableEntry.equals, which compares names only.
            if (entry.equals(otherEntry)) {
                return entry;
            }
        }

        return null;
    }

    public VLANTableEntry get(int i) {
        return (VLANTableEntry) entries.get(i);
    }

    public ArrayList getEntries() {
        return entries;
    }

    public void initialize() {

        for (int i = 0; i < entries.size(); i++) {
            VLANTableEntry entry = (VLANTableEntry) entries.get(i);
            // Overwrites any port bits loaded through setEntries.
            entry.initialize();
        }
    }

    public void remove(int i) {
        entries.remove(i);
    }

    public void setEntries(String[][] tableData) {

        for (int i = 0; i < tableData.length; i++) {
            // Columns are id, name, egress ports and untagged ports; rows are appended to any
            // existing entries.
            VLANTableEntry entry = new VLANTableEntry(tableData[i][0],
                    tableData[i][1],
                    new V3600BridgePorts(tableData[i][2]),
                    new V3600BridgePorts(tableData[i][3]));
            entries.add(entry);
        }
    }

    public int size() {
        return entries.size();
    }
}
