/*
 * Small replacement of the SNMP library that util/SnmpUtil uses (not served): sends a request to
 * its peer through snmp4j without blocking and hands the reply, or the timeout, to the handler.
 */
package org.opennms.protocols.snmp;

import java.io.IOException;
import java.net.SocketException;

import org.snmp4j.CommunityTarget;
import org.snmp4j.PDU;
import org.snmp4j.Snmp;
import org.snmp4j.event.ResponseEvent;
import org.snmp4j.event.ResponseListener;
import org.snmp4j.smi.OID;
import org.snmp4j.smi.OctetString;
import org.snmp4j.smi.UdpAddress;
import org.snmp4j.smi.VariableBinding;
import org.snmp4j.transport.DefaultUdpTransportMapping;

public class SnmpSession {
	private SnmpPeer peer;
	private Snmp snmp;

	public SnmpSession(SnmpPeer peer) throws SocketException {
		this.peer = peer;
		snmp = new Snmp(new DefaultUdpTransportMapping());
		try {
			snmp.listen();
		} catch (IOException ex) {
			throw new SocketException(ex.getMessage());
		}
	}

	public void send(final SnmpPduRequest request, final SnmpHandler handler) {
		PDU pdu = new PDU();
		pdu.setType(request.type);
		for (int i = 0; i < request.getLength(); i++)
			pdu.add(new VariableBinding(request.getVarBindAt(i).getName().oid));
		SnmpParameters parameters = peer.getParameters();
		CommunityTarget<UdpAddress> target = new CommunityTarget<UdpAddress>(
				new UdpAddress(peer.address, peer.port),
				new OctetString(parameters.readCommunity));
		target.setVersion(parameters.version);
		// In this stub the timeout and retries are fixed at two seconds and one retry, whereas the
		// library takes them from the peer's settings.
		target.setTimeout(2000);
		target.setRetries(1);
		ResponseListener listener = new ResponseListener() {
			public <A extends org.snmp4j.smi.Address> void onResponse(ResponseEvent<A> event) {
				((Snmp) event.getSource()).cancel(event.getRequest(), this);
				PDU response = event.getResponse();
				if (response == null) {
					handler.snmpTimeoutError(SnmpSession.this, request);
					return;
				}
				SnmpPduRequest reply = new SnmpPduRequest(response.getType());
				for (VariableBinding vb : response.getVariableBindings())
					reply.addVarBind(new SnmpVarBind(new SnmpObjectId(vb.getOid().toString()), vb.getVariable()));
				handler.snmpReceivedPdu(SnmpSession.this, response.getType(), reply);
			}
		};
		try {
			snmp.send(pdu, target, null, listener);
		} catch (IOException ex) {
			handler.snmpTimeoutError(this, request);
		}
	}
}
