/*
 * Opens SNMP sessions through the OpenNMS joesnmp classes and sends single-variable GET or GETNEXT
 * requests. A caller first builds a session with getSnmpSession and then passes it, with a
 * handler, to a request method. That method sends the PDU, blocks on the handler for up to ten
 * seconds, and returns the same handler, from which the reply is read.
 */
package tw.com.altabex.framework.util;

import java.net.InetAddress;
import java.net.SocketException;
import java.net.UnknownHostException;

import org.opennms.protocols.snmp.SnmpHandler;
import org.opennms.protocols.snmp.SnmpObjectId;
import org.opennms.protocols.snmp.SnmpPduRequest;
import org.opennms.protocols.snmp.SnmpPeer;
import org.opennms.protocols.snmp.SnmpSession;
import org.opennms.protocols.snmp.SnmpVarBind;

import tw.com.altabex.framework.snmp.GetSnmpHandler;

public class SnmpUtil{
	/**
	 * One handler shared by every caller, so requests take turns: the request methods are
	 * synchronized, as wait gives up the handler's monitor to the reply.
	 */
	public static GetSnmpHandler getSnmpHandler = new GetSnmpHandler();
	public static synchronized SnmpHandler getNextSnmpPduRequest(SnmpSession session,String oid,SnmpHandler snmpHandler){
		// 161: GETNEXT PDU type
		SnmpPduRequest pdu = new SnmpPduRequest(161);
		oid = (oid.startsWith(".")?oid:("."+oid));
		SnmpObjectId snmpOid = new SnmpObjectId(oid);
		pdu.addVarBind(new SnmpVarBind(snmpOid));
		// wait requires the handler's monitor. Sending while holding it means a reply notified
		// under that monitor cannot land before the wait begins.
		synchronized(snmpHandler){
			session.send(pdu,snmpHandler);
		 	try{
		 		// Returns on notify or after 10000 ms, with no sign of which. An interrupt is
		 		// printed and the handler is returned anyway.
		 		snmpHandler.wait(10000);
		 	}
		 	catch(java.lang.InterruptedException ex){
		 	ex.printStackTrace();
		 }
		}
		return snmpHandler;
	}
	public static synchronized SnmpHandler getSnmpPduRequest(SnmpSession session,String oid,SnmpHandler snmpHandler){
		// 160: GET PDU type
		SnmpPduRequest pdu = new SnmpPduRequest(160);
		oid = (oid.startsWith(".")?oid:("."+oid));
		SnmpObjectId snmpOid = new SnmpObjectId(oid);
		pdu.addVarBind(new SnmpVarBind(snmpOid));
		synchronized(snmpHandler){
			session.send(pdu,snmpHandler);
		 	try{
		 		snmpHandler.wait(10000);
		 	}
		 	catch(java.lang.InterruptedException ex){
				 ex.printStackTrace();
			}
		}
		return snmpHandler;
	}
	public static SnmpSession getSnmpSession(String ip, String port,String readCommunity,String writeCommunity,String snmpVersion){
		SnmpPeer snmpPeer = null;
	    SnmpSession session = null;
	    try{
			snmpPeer = new SnmpPeer(InetAddress.getByName(ip),StringUtil.parseInt(port));
			snmpPeer.getParameters().setReadCommunity(readCommunity);
	    	snmpPeer.getParameters().setWriteCommunity(writeCommunity);
		 	// 0: SNMPv1, 1: SNMPv2
		 	snmpPeer.getParameters().setVersion(snmpVersion.equals("V1")?0:1);
			session = new SnmpSession(snmpPeer);
		}
		catch(UnknownHostException ex){
	    	ExceptionUtil.debug(ex);
		}
		catch(SocketException ex){
	    	ExceptionUtil.debug(ex);
	    }
		// Null when either exception was caught above.
		return session;
	}
}
