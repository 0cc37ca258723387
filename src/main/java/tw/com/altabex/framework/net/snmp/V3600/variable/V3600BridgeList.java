/*
 * A Swing list of bridge ports shown in vertical-wrap columns that reports the current selection
 * as comma-separated port numbers.
 */
package tw.com.altabex.framework.net.snmp.V3600.variable;

import javax.swing.JList;

import tw.com.altabex.framework.net.snmp.variable.BridgePort;

public class V3600BridgeList extends JList {

    public V3600BridgeList(V3600BridgePortsListModel theV3600BridgePortsListModel) {
        super(theV3600BridgePortsListModel);
        setLayoutOrientation(javax.swing.JList.VERTICAL_WRAP);
    }

    /**
     * Starts with JList's default empty model.
     */
    public V3600BridgeList() {
        setLayoutOrientation(javax.swing.JList.VERTICAL_WRAP);
    }

    public String getSelectedBridgePorts() {
        StringBuffer buf = new StringBuffer("");

        Object[] bridgePorts = getSelectedValues();

        BridgePort bridgePort = null;

        // Each selected value is cast to BridgePort, so the model must hold only BridgePort rows;
        // selecting ports 3 and 7 gives "3,7", and no selection gives "".
        for (int i = 0; i < bridgePorts.length; i++) {
            bridgePort = (BridgePort) bridgePorts[i];

            if (i == 0) {
                buf.append(bridgePort.getPortNumber());
            } else {
                buf.append("," + bridgePort.getPortNumber());
            }
        }

        return buf.toString();
    }
}
