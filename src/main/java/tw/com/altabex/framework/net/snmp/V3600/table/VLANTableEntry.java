/*
 * Holds one VLAN's id, name, and egress and untagged port sets, and can reset them to a default
 * membership. The string constructor reads back the "name(id)" form that toString writes.
 */
package tw.com.altabex.framework.net.snmp.V3600.table;

import tw.com.altabex.framework.net.snmp.V3600.variable.V3600BridgePorts;
import tw.com.altabex.framework.net.snmp.variable.BridgePorts;

public class VLANTableEntry {
    private BridgePorts egressPorts = null;
    private BridgePorts untagPorts = null;
    private String id = "";
    private String name = "";

    public VLANTableEntry(String id, String name, BridgePorts egressPorts,
        BridgePorts untagPorts) {
        this.id = id;
        this.name = name;
        this.egressPorts = egressPorts;
        this.untagPorts = untagPorts;
    }

    public VLANTableEntry(String toString) {
        int start = toString.indexOf("(");
        int end = toString.indexOf(")");
        // Expects "name(id)": "office(10)" gives start 6 and end 9, so id "10" and name "office".
        this.id = toString.substring(start + 1, end);
        this.name = toString.substring(0, start);

        egressPorts = new V3600BridgePorts();
        untagPorts = new V3600BridgePorts();

        initialize();
    }

    public VLANTableEntry(String id, String name) {
        this.id = id;
        this.name = name;

        egressPorts = new V3600BridgePorts();
        untagPorts = new V3600BridgePorts();

        initialize();
    }

    public VLANTableEntry() {
    }

    public boolean equals(Object otherObject) {

        if (otherObject == null) {
            return false;
        }

        if (this == otherObject) {
            return true;
        }

        if (getClass() != otherObject.getClass()) {
            return false;
        }

        VLANTableEntry other = (VLANTableEntry) otherObject;

        // Equality rests on name alone, so two entries with different ids but the same name are
        // equal.
        return this.name.equals(other.name);
    }

    public BridgePorts getEgressPorts() {
        return egressPorts;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public BridgePorts getUntagPorts() {
        return untagPorts;
    }

    /**
     * Both port sets must be non-null, so an entry built with the no-argument constructor needs
     * the setters before this is called.
     */
    public void initialize() {

        // Clears ports 1 to 192 in both sets, then puts port 193 in the egress set; it is also
        // untagged only for VLAN id "1".
        for (int i = 1; i <= 192; i++) {
            egressPorts.setBridgePort(i, false);
            untagPorts.setBridgePort(i, false);
        }

        if (id.equals("1")) {
            egressPorts.setBridgePort(193, true);
            untagPorts.setBridgePort(193, true);
        } else {
            egressPorts.setBridgePort(193, true);
            untagPorts.setBridgePort(193, false);
        }
    }

    public void setEgressPorts(BridgePorts ports) {
        egressPorts = ports;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setUntagPorts(BridgePorts ports) {
        untagPorts = ports;
    }

    public String toString() {
        // For name "office" and id "10" this gives "office(10)", the form the string constructor
        // and VLANTable lookup accept.
        return "" + name + "(" + id + ")";
    }
}
