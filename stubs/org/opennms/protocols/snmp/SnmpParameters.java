/*
 * Small replacement of the SNMP library that util/SnmpUtil uses (not served): the communities and
 * version of a peer (0: SNMPv1, 1: SNMPv2c, the values snmp4j uses too).
 */
package org.opennms.protocols.snmp;

public class SnmpParameters {
	String readCommunity = "public";
	String writeCommunity = "private";
	int version = 0;

	public void setReadCommunity(String readCommunity) {
		this.readCommunity = readCommunity;
	}

	public void setWriteCommunity(String writeCommunity) {
		this.writeCommunity = writeCommunity;
	}

	public void setVersion(int version) {
		this.version = version;
	}
}
