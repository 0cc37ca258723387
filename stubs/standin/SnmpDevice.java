/*
 * Stand-in SNMP device (not a rebuilt device): an snmp4j agent on a local address and port that
 * answers GET, GETNEXT and SET (SNMPv1 and v2c, any community) from a table of OIDs and values,
 * and keeps what is SET. A table file holds one object a line: OID, type, value (the rest of the
 * line); blank lines and lines starting with # are skipped. Types: INTEGER, STRING, HEX (an octet
 * string in hex, "0a:1b"), OID, IPADDRESS, COUNTER32, GAUGE32, TIMETICKS, COUNTER64.
 * Run: java standin.SnmpDevice <port> <tableFile>
 */
package standin;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.util.Map;
import java.util.TreeMap;

import org.snmp4j.CommandResponder;
import org.snmp4j.CommandResponderEvent;
import org.snmp4j.PDU;
import org.snmp4j.Snmp;
import org.snmp4j.mp.SnmpConstants;
import org.snmp4j.mp.StatusInformation;
import org.snmp4j.smi.Counter32;
import org.snmp4j.smi.Counter64;
import org.snmp4j.smi.Gauge32;
import org.snmp4j.smi.Integer32;
import org.snmp4j.smi.IpAddress;
import org.snmp4j.smi.Null;
import org.snmp4j.smi.OID;
import org.snmp4j.smi.OctetString;
import org.snmp4j.smi.TimeTicks;
import org.snmp4j.smi.UdpAddress;
import org.snmp4j.smi.Variable;
import org.snmp4j.smi.VariableBinding;
import org.snmp4j.transport.DefaultUdpTransportMapping;

public class SnmpDevice implements CommandResponder {
	private final TreeMap<OID, Variable> table = new TreeMap<OID, Variable>();
	private final UdpAddress address;
	private Snmp snmp;

	public SnmpDevice(String address, int port, Map<OID, Variable> table) {
		this.address = new UdpAddress(address + "/" + port);
		this.table.putAll(table);
	}

	public SnmpDevice(String address, int port, String tableFile) throws IOException {
		this(address, port, load(tableFile));
	}

	public static Map<OID, Variable> load(String tableFile) throws IOException {
		Map<OID, Variable> table = new TreeMap<OID, Variable>();
		BufferedReader in = new BufferedReader(new FileReader(tableFile));
		try {
			for (String line; (line = in.readLine()) != null;) {
				line = line.trim();
				if (line.length() == 0 || line.startsWith("#"))
					continue;
				String[] fields = line.split("\\s+", 3);
				table.put(new OID(fields[0]), value(fields[1], fields.length > 2 ? fields[2] : ""));
			}
		} finally {
			in.close();
		}
		return table;
	}

	public static Variable value(String type, String text) {
		type = type.toUpperCase();
		if (type.equals("INTEGER")) return new Integer32(Integer.parseInt(text));
		if (type.equals("STRING")) return new OctetString(text);
		if (type.equals("HEX")) return OctetString.fromHexString(text);
		if (type.equals("OID")) return new OID(text);
		if (type.equals("IPADDRESS")) return new IpAddress(text);
		if (type.equals("COUNTER32")) return new Counter32(Long.parseLong(text));
		if (type.equals("GAUGE32")) return new Gauge32(Long.parseLong(text));
		if (type.equals("TIMETICKS")) return new TimeTicks(Long.parseLong(text));
		if (type.equals("COUNTER64")) return new Counter64(Long.parseLong(text));
		throw new IllegalArgumentException("Unknown type " + type);
	}

	public synchronized void start() throws IOException {
		snmp = new Snmp(new DefaultUdpTransportMapping(address));
		snmp.addCommandResponder(this);
		snmp.listen();
	}

	public synchronized void stop() throws IOException {
		if (snmp != null)
			snmp.close();
		snmp = null;
	}

	public synchronized Variable get(OID oid) {
		return table.get(oid);
	}

	public synchronized void set(OID oid, Variable value) {
		table.put(oid, value);
	}

	public void processPdu(CommandResponderEvent event) {
		PDU request = event.getPDU();
		int type = request.getType();
		// GETBULK and other PDU types get no reply at all here, although a real SNMPv2c agent
		// answers GETBULK.
		if (type != PDU.GET && type != PDU.GETNEXT && type != PDU.SET)
			return;
		event.setProcessed(true);
		boolean v1 = event.getMessageProcessingModel() == SnmpConstants.version1;
		PDU response = (PDU) request.clone();
		response.setType(PDU.RESPONSE);
		synchronized (this) {
			if (type == PDU.SET)
				set(response, v1);
			else
				get(response, type == PDU.GETNEXT, v1);
		}
		if (v1 && response.getErrorStatus() != 0)
			response.setVariableBindings(request.getVariableBindings());
		try {
			event.getMessageDispatcher().returnResponsePdu(event.getMessageProcessingModel(),
					event.getSecurityModel(), event.getSecurityName(), event.getSecurityLevel(),
					response, event.getMaxSizeResponsePDU(), event.getStateReference(),
					new StatusInformation());
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	private void get(PDU response, boolean next, boolean v1) {
		for (int i = 0; i < response.size(); i++) {
			VariableBinding vb = response.get(i);
			OID oid = next ? table.higherKey(vb.getOid()) : vb.getOid();
			Variable value = oid == null ? null : table.get(oid);
			if (value != null) {
				vb.setOid(oid);
				vb.setVariable(value);
			} else if (v1) {
				error(response, SnmpConstants.SNMP_ERROR_NO_SUCH_NAME, i);
				return;
			} else
				vb.setVariable(next ? Null.endOfMibView : Null.noSuchObject);
		}
	}

	private void set(PDU response, boolean v1) {
		for (int i = 0; i < response.size(); i++) {
			VariableBinding vb = response.get(i);
			Variable old = table.get(vb.getOid());
			if (old == null) {
				error(response, v1 ? SnmpConstants.SNMP_ERROR_NO_SUCH_NAME : SnmpConstants.SNMP_ERROR_NOT_WRITEABLE, i);
				return;
			}
			if (old.getSyntax() != vb.getVariable().getSyntax()) {
				error(response, v1 ? SnmpConstants.SNMP_ERROR_BAD_VALUE : SnmpConstants.SNMP_ERROR_WRONG_TYPE, i);
				return;
			}
		}
		for (VariableBinding vb : response.getVariableBindings())
			table.put(vb.getOid(), vb.getVariable());
	}

	private static void error(PDU response, int status, int index) {
		response.setErrorStatus(status);
		response.setErrorIndex(index + 1);
	}

	public static void main(String[] args) throws Exception {
		SnmpDevice device = new SnmpDevice("127.0.0.1", Integer.parseInt(args[0]), args[1]);
		device.start();
		System.out.println("Stand-in SNMP device on 127.0.0.1/" + args[0] + " serving " + args[1]);
		Thread.sleep(Long.MAX_VALUE);
	}
}
