/*
 * Checks conversions of SNMP variable wrappers between display text and SNMP4J values: BITS names
 * to octets, IP text, bridge-port lists to and from octet strings, table-index suffixes to MAC and
 * VLAN text, and the Swing list that shows bridge ports. The bits helper attaches a MIB binding
 * before it sets text, so the bit names have a symbol to be read against.
 */
package tw.com.altabex.framework.net.snmp.variable;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.snmp4j.smi.IpAddress;
import org.snmp4j.smi.OID;
import org.snmp4j.smi.OctetString;

import tw.com.altabex.framework.net.snmp.MibFactory;
import tw.com.altabex.framework.net.snmp.V3600.variable.MacAddress;
import tw.com.altabex.framework.net.snmp.V3600.variable.V3600BridgeList;
import tw.com.altabex.framework.net.snmp.V3600.variable.V3600BridgePortsListModel;
import tw.com.altabex.framework.net.snmp.V3600.variable.V3600BridgePorts;
import tw.com.altabex.framework.net.snmp.V3600.variable.Vlan;
import tw.com.altabex.framework.net.snmp.smi.MibVariableBinding;

public class SnmpVariableTest {

	/**
	 * Binds v to the P-BRIDGE-MIB dot1dDeviceCapabilities symbol at instance .0, sets its text,
	 * and returns v for use inside assertions.
	 */
	static SnmpVariable bits(SnmpVariable v, String names) {
		MibFactory f = MibFactory.getInstance();
		v.setMibVariableBinding(new MibVariableBinding(new OID("1.3.6.1.2.1.17.6.1.1.1.0"),
				f.getMibSymbol("P-BRIDGE-MIB", "dot1dDeviceCapabilities")));
		v.setVariable(names);
		return v;
	}

	@Test
	public void bitNamesBecomeFourOctets() {
		// Bits is given names joined by '|' and Bits32 names joined by ','; each result is four
		// octets long.
		assertEquals(OctetString.fromHexString("50:00:00:00"),
				bits(new Bits(), "dot1dTrafficClasses|dot1qIVLCapable").getVariable());
		assertEquals(OctetString.fromHexString("81:00:00:00"),
				bits(new Bits32(), "dot1dExtendedFilteringServices,dot1dLocalVlanCapable").getVariable());
	}

	@Test
	public void ipAddressText() {
		SnmpIpAddress ip = new SnmpIpAddress();
		ip.setVariable("127.0.0.1");
		assertEquals(new IpAddress("127.0.0.1"), ip.getVariable());
	}

	@Test
	public void bridgePortsSentAgreeWithThoseShown() {
		V3600BridgePorts ports = new V3600BridgePorts();
		// Setting port 1 true and port 3 false on top of the parsed "1,3,9" leaves 1 and 9.
		ports.setVariable("1,3,9");
		ports.setBridgePort(1, true);
		ports.setBridgePort(3, false);
		assertEquals("1,9", ports.getStringVariable());
		OctetString sent = (OctetString) ports.getVariable();
		// The octet string sent is 25 octets long, and its hex text parses back to the same port
		// list.
		assertEquals(25, sent.length());
		assertEquals("01:01:00", sent.substring(0, 3).toHexString());
		assertEquals("1,9", new V3600BridgePorts(sent.toHexString()).getStringVariable());
	}

	@Test
	public void bridgePortsReadAgainKeepOnlyTheNewPorts() {
		// setBridgePorts replaces the earlier bits rather than merging them: 05:00 (ports 1 and 3)
		// followed by 01:00 leaves only port 1.
		V3600BridgePorts ports = new V3600BridgePorts("05:00");
		ports.setBridgePorts("01:00");
		assertEquals("1", ports.getStringVariable());
		assertEquals("01:00", ((OctetString) ports.getVariable()).substring(0, 2).toHexString());
	}

	@Test
	public void macAndVlanComeFromTheTableIndex() {
		// MacAddress drops the first index component and renders the remaining six decimal values
		// as lowercase hex (17 to 11, 170 to aa); Vlan keeps the first component.
		assertEquals("00:11:22:33:aa:ff", new MacAddress("5.0.17.34.51.170.255").getMacAddress());
		assertEquals("10", new Vlan("10.0.17").getVlan());
	}

	@Test
	public void bridgeListGivesTheSelectedPortNumbers() {
		V3600BridgePorts ports = new V3600BridgePorts();
		V3600BridgePortsListModel model = new V3600BridgePortsListModel();
		// The model gets bridge ports 1 to 3; selected indices 0 and 2 map to port numbers 1 and
		// 3.
		for (int i = 1; i <= 3; i++)
			model.setBridgePort(ports.getBridgePort(i));
		V3600BridgeList list = new V3600BridgeList(model);
		list.setSelectedIndices(new int[] { 0, 2 });
		assertEquals("1,3", list.getSelectedBridgePorts());
		// ports added to a shown list are laid out as in a list made afterwards: the ninth
		// starts a second column
		list.getPreferredSize();
		for (int i = 4; i <= 9; i++)
			model.setBridgePort(ports.getBridgePort(i));
		// A fresh list on the same nine-port model gives the expected size, so the earlier list
		// must have been laid out again after ports were added to its model.
		assertEquals(new V3600BridgeList(model).getPreferredSize(), list.getPreferredSize());
	}
}
