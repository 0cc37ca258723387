package tw.com.altabex.framework.net.snmp.variable;

/**
 * 設定及取得Bridge。
 */
public class Bridge {
    /**
     * 一個Bridge含有Bridge Port的數目。
     */
    public static int BRIDGE_PORT_NUMBER = 8;
    int bridgeNumber = 0;
    BridgePort[] bridgePorts;
    int bridgeValue = 0;

    public Bridge(int bridgeNumber) {
        bridgePorts = new BridgePort[BRIDGE_PORT_NUMBER];
        this.bridgeNumber = bridgeNumber;
        bridgeValue = 0;
        // Port numbers run across bridges, so bridge 2 holds ports 9 to 16.
        for (int i = 0; i < bridgePorts.length; i++)
            bridgePorts[i] = new BridgePort((bridgeNumber - 1) * BRIDGE_PORT_NUMBER + i + 1);
    }

    public int getBridgeNumber() {
        return bridgeNumber;
    }

    public BridgePort getBridgePort(int bridgePort) {
        if (bridgePort < 1 || bridgePort > BRIDGE_PORT_NUMBER)
            return null;
        else
            return bridgePorts[bridgePort - 1];
    }

    public int getBridgeValue() {
        return bridgeValue;
    }

    public void setBridgeNumber(int bridgeNumber) {
        this.bridgeNumber = bridgeNumber;
    }

    public void setBridgePort(int bridgePort, boolean status) {
        if (bridgePort < 1 || bridgePort > BRIDGE_PORT_NUMBER)
            return;
        bridgePorts[bridgePort - 1].setSelected(status);
        // Selecting a port sets bit 2^(port-1) of bridgeValue; deselecting clears it.
        if (status)
            bridgeValue |= (int) Math.pow(2, bridgePort - 1);
        else
            bridgeValue &= ~(int) Math.pow(2, bridgePort - 1);
    }

    /**
     * The lowest bit maps to port 1, e.g. 5 (binary 101) selects ports 1 and 3 and clears the
     * other ports. Bits past the eighth are ignored.
     */
    public void setBridgeValue(int number) {
        char[] numbers = Integer.toBinaryString(number).toCharArray();
        // the lowest bit maps to port 1; ports above the highest digit are cleared
        for (int i = numbers.length, j = 1; j <= BRIDGE_PORT_NUMBER; i--) {
            if (i > 0 && numbers[i - 1] == '1')
                setBridgePort(j++, true);
            else
                setBridgePort(j++, false);
        }
    }
}
