package tw.com.altabex.framework.net.snmp;

import java.io.IOException;

import org.snmp4j.CommunityTarget;
import org.snmp4j.PDU;
import org.snmp4j.Snmp;
import org.snmp4j.smi.GenericAddress;
import org.snmp4j.smi.OID;
import org.snmp4j.smi.OctetString;
import org.snmp4j.smi.VariableBinding;
import org.snmp4j.transport.DefaultUdpTransportMapping;

import tw.com.altabex.framework.util.StringUtil;

public class SnmpFactory {
	/**
	 * Created during class loading, so the constructor's request runs the first time the class is
	 * used.
	 */
	private static SnmpFactory instance = new SnmpFactory();

	/**
	 * Sends a test request and prints the hex fields of the first value.
	 */
	private SnmpFactory() {
		try {

			// Create Transport Mapping
			Snmp snmp = new Snmp(new DefaultUdpTransportMapping());
			snmp.listen();

			PDU pdu = new PDU();
			pdu.add(new VariableBinding(new OID("1.3.6.1.2.1.10.94.1.1.16.1.1.2.1.2.17")));
			pdu.add(new VariableBinding(new OID("1.3.6.1.2.1.10.94.1.1.16.1.1.3.1.2.17")));
			// Create target
			CommunityTarget target = new CommunityTarget();
			target.setCommunity(new OctetString(System.getProperty("snmp.community", "public")));
			// The device's address and port: -Dsnmp.address=127.0.0.1/1161 points a run elsewhere.
			String address = "udp:" + System.getProperty("snmp.address", "192.168.1.5/161");
			target.setAddress(GenericAddress.parse(address));

			// A blocking send. Each colon-separated field of the first value is parsed as base 16.
			// A non-hex field throws NumberFormatException, which is not caught. No response before
			// the timeout is printed as an SnmpTimeOutException. close is reached only when
			// everything succeeds.
			PDU response = snmp.send(pdu, target).getResponse();
			if (response == null)
				throw new SnmpTimeOutException(pdu);

			String value = response.get(0).getVariable().toString();
			String fields[] = StringUtil.split(value, ":");
			for (int i = 0; i < fields.length; i++) {
				System.out.println(Integer.parseInt(fields[i], 16));
			}

			snmp.close();
		} catch (IOException ex) {
			ex.printStackTrace();
		} catch (SnmpTimeOutException ex) {
			ex.printStackTrace();
		}
	}

	/**
	 * Returns the single SnmpFactory instance.
	 */
	public static SnmpFactory getInstance() {
		return instance;
	}

	public static void main(String[] args) {
		SnmpFactory.getInstance();
	}
}
