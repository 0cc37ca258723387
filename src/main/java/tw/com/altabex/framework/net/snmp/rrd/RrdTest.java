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
		// -Dsnmp.ip, -Dsnmp.community and -Dsnmp.port point a run at another device.
		SnmpDeviceImpl snmpDevice = new SnmpDeviceImpl(System.getProperty("snmp.ip", "172.16.2.151"), System.getProperty("snmp.community", "public_00"));
		snmpDevice.setSnmpPort(System.getProperty("snmp.port", snmpDevice.getSnmpPort()));
		rrdTimer.add(new RrdPoller(snmpDevice, "PortAtucPerformanceAction", "1"));
		rrdTimer.start();
	}
}
