package tw.com.altabex.framework.snmp;

import org.opennms.protocols.snmp.SnmpHandler;
import org.opennms.protocols.snmp.SnmpPduRequest;
import org.opennms.protocols.snmp.SnmpSession;

/**
 * The handler SnmpUtil shares: keeps the last reply (null after a timeout) and wakes the caller
 * that waits on it.
 */
public class GetSnmpHandler implements SnmpHandler {
	private SnmpPduRequest pdu;

	public synchronized void snmpReceivedPdu(SnmpSession session, int command, SnmpPduRequest pdu) {
		this.pdu = pdu;
		notifyAll();
	}

	public synchronized void snmpTimeoutError(SnmpSession session, SnmpPduRequest pdu) {
		this.pdu = null;
		notifyAll();
	}

	public synchronized SnmpPduRequest getPdu() {
		return pdu;
	}
}
