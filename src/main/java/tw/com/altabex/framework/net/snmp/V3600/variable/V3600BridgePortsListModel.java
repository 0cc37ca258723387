package tw.com.altabex.framework.net.snmp.V3600.variable;

import java.util.ArrayList;

import javax.swing.AbstractListModel;

import tw.com.altabex.framework.net.snmp.variable.BridgePort;

/**
 * Backing list for V3600BridgeList, with ports kept in the order they were added.
 */
public class V3600BridgePortsListModel extends AbstractListModel {

    ArrayList bridgePorts = null;

    public V3600BridgePortsListModel() {
        bridgePorts = new ArrayList();
    }

    public Object getElementAt(int i) {
        return bridgePorts.get(i);
    }

    public int getSize() {
        return bridgePorts.size();
    }

    /**
     * Appends rather than replaces, so duplicates are kept; the lists shown on this model are told
     * of the added row.
     */
    public void setBridgePort(BridgePort theBridgePort) {
        bridgePorts.add(theBridgePort);
        fireIntervalAdded(this, bridgePorts.size() - 1, bridgePorts.size() - 1);
    }
}
