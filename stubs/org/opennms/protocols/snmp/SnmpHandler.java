/*
 * Small replacement of the SNMP library that util/SnmpUtil uses (not served): what a session calls
 * when the reply to a request arrives or when the request times out.
 */
package org.opennms.protocols.snmp;

public interface SnmpHandler {
	void snmpReceivedPdu(SnmpSession session, int command, SnmpPduRequest pdu);

	void snmpTimeoutError(SnmpSession session, SnmpPduRequest pdu);
}
