/*
 * Small replacement of the SNMP library that util/SnmpUtil uses (not served): the device a session
 * talks to, handed on to snmp4j by SnmpSession.
 */
package org.opennms.protocols.snmp;

import java.net.InetAddress;

public class SnmpPeer {
	InetAddress address;
	int port;
	private SnmpParameters parameters = new SnmpParameters();

	public SnmpPeer(InetAddress address, int port) {
		this.address = address;
		this.port = port;
	}

	public SnmpParameters getParameters() {
		return parameters;
	}
}
