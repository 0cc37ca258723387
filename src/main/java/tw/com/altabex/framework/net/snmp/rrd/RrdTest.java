package tw.com.altabex.framework.net.snmp.rrd;

import tw.com.altabex.framework.net.snmp.SnmpDeviceImpl;

public class RrdTest {
	/**
	 * Constructor
	 */
	public RrdTest() {
	}

	public static void main(String[] args) {
		RrdWriter rrdWriter = new RrdWriter();
		rrdWriter.start();

		RrdTimer rrdTimer = new RrdTimer(rrdWriter);
		// Polls one device port every five minutes; the action name must match a template in
		// RrdDefTemplates.xml.
		rrdTimer.add(new RrdPoller(new SnmpDeviceImpl("172.16.2.151", "public_00"), "PortAtucPerformanceAction", "1"));
		rrdTimer.start();
	}
}
