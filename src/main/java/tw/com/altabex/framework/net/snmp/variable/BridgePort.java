/*
 * Holds one port's number and whether it is selected, and prints it as a label.
 */
package tw.com.altabex.framework.net.snmp.variable;

/**
 * 設定及取得BridgePort是否被選取
 */
public class BridgePort {
    static final int UPLINK_PORT = 193;

    int portNumber = 0;
    boolean selected = false;

    public BridgePort(int portNumber) {
        this.portNumber = portNumber;
    }

    public int getPortNumber() {
        return portNumber;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public String toString() {
        StringBuffer buf = new StringBuffer();
        if (portNumber == UPLINK_PORT)
            buf.append("uplink");
        else {
            // Numbers group by 24: port 30 prints as 6-2, since (30-1)%24+1 is 6 and (30-1)/24+1
            // is 2; port 193 prints uplink instead.
            buf.append((portNumber - 1) % 24 + 1);
            buf.append("-");
            buf.append((portNumber - 1) / 24 + 1);
        }
        return buf.toString();
    }
}
