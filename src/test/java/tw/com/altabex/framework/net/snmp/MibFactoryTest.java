/*
 * Tests MibFactory, the shared instance that loads the shipped MIB modules and answers lookups. It
 * resolves symbol names to OIDs and back, and builds request PDUs for actions read from
 * Snmpactions.xml. It computes table indexes from a port, a profile name or a PVC entry, and turns
 * raw values into enumeration labels or bit names. It also reports whether a table has a
 * row-status column and which columns are its indexes. Every test uses the one instance returned
 * by getInstance.
 */
package tw.com.altabex.framework.net.snmp;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.io.InputStreamReader;

import net.percederberg.mibble.MibValueSymbol;

import org.junit.Test;
import org.snmp4j.PDU;

import tw.com.altabex.framework.net.snmp.V3600.table.PvcTableEntry;
import tw.com.altabex.framework.net.snmp.action.Snmpaction;
import tw.com.altabex.framework.net.snmp.action.Snmpactions;
import tw.com.altabex.framework.net.snmp.smi.MibVariableBinding;

public class MibFactoryTest {

	MibFactory f = MibFactory.getInstance();

	static final String ATUC_PERF = "1.3.6.1.2.1.10.94.1.1.6.1";

	/**
	 * Unmarshals the action list stored next to MibFactory on every call and returns the action
	 * with the given name; an unknown name fails the test with that name as the message.
	 */
	static Snmpaction action(String name) throws Exception {
		Snmpactions actions = Snmpactions.unmarshal(new InputStreamReader(
				MibFactory.class.getResourceAsStream("action/Snmpactions.xml")));
		for (int i = 0; i < actions.getSnmpactionCount(); i++)
			if (actions.getSnmpaction(i).getName().equals(name))
				return actions.getSnmpaction(i);
		throw new AssertionError(name);
	}

	@Test
	public void mainLoadsEveryShippedFileAndFindsLanIntf() {
		MibFactory.main(new String[0]);
		// the files load in one try: the last one (the V3300 MIB) is there only if none failed
		assertEquals(30, f.getMibLoader().getAllMibs().length);
		assertNotNull(f.getMibValueSymbol("ALTABEX-V3300-MIB", "lanIntf"));
	}

	@Test
	public void namesAndOidsResolveBothWays() {
		// getMibOID takes module and symbol names; a column's OID has no instance suffix.
		assertEquals(ATUC_PERF + ".5", f.getMibOID("ADSL-LINE-MIB", "adslAtucPerfESs"));
		assertEquals("cfgStatus", f.getMibSymbol("cfgStatus").getName());
		// The leading dot is accepted, and the .7 instance suffix is stripped to find the column;
		// the represent form keeps the suffix as "name.7".
		assertEquals("adslAtucPerfESs", f.getMibSymbolByOid("." + ATUC_PERF + ".5.7").getName());
		assertEquals("adslAtucPerfESs.7", f.getMibRepresentByOid("." + ATUC_PERF + ".5.7"));
		// An OID without a leading dot also resolves, and an exact column OID is named with no
		// suffix.
		assertEquals("dot1qVlanStaticRowStatus", f.getMibRepresentByOid("1.3.6.1.2.1.17.7.1.4.3.1.5"));
		// below a plain OID node there is no object to name
		String underLanIntf = f.getMibOID("ALTABEX-V3300-MIB", "lanIntf") + ".7";
		assertEquals(underLanIntf, f.getMibRepresentByOid(underLanIntf));
	}

	@Test
	public void actionPduCarriesTheIndexOfItsTableType() throws Exception {
		PDU pdu = f.getMibPDU(action("PortAtucPerformanceAction"), "1");
		// The action lists six columns, and each one gets the port's index appended.
		assertEquals(6, pdu.size());
		// table type dsl: ADSL port 1 is interface 5
		assertEquals(ATUC_PERF + ".1.5", pdu.get(0).getOid().toString());
		assertEquals(ATUC_PERF + ".6.5", pdu.get(5).getOid().toString());
		assertEquals("adslAtucPerfInits", ((MibVariableBinding) pdu.get(5)).getMibSymbol().getName());

		pdu = f.getMibPDU(action("BackupAction"), "0");
		// A scalar in an action is given the ".0" suffix.
		assertEquals(f.getMibOID("ALTABEX-V3300-MIB", "cfgServerIp") + ".0", pdu.get(1).getOid().toString());

		pdu = f.getMibPDU("Q-BRIDGE-MIB", new String[] { "dot1qVlanStaticName" }, "10");
		// With module and symbol names given directly, the index "10" is appended as it is.
		assertEquals("1.3.6.1.2.1.17.7.1.4.3.1.1.10", pdu.get(0).getOid().toString());
	}

	@Test
	public void tableTypesComputeTheIndexOfAPortPvcOrProfile() {
		// The table type decides how the port string becomes an index.
		assertEquals("53.1", f.getIndex("fastInterval", "1", 0));
		assertEquals("29.1", f.getIndex("interleaveInterval", "1", 0));
		assertEquals("1003", f.getIndex("uplink", "1", 0));
		assertEquals("48.48.48.48.48.48.48.48.49.50", f.getIndex("lineProfile", "8", 0));
		assertEquals("3.97.98.99.2", f.getIndex("schProfileClass2", "abc", 0));
		assertEquals("abc", f.getIndex("schProfileClassName", "3.97.98.99", 0));
		PvcTableEntry entry = new PvcTableEntry(3, 2, 0, 33);
		// The PVC entry supplies the index, and the comma-separated string on the next lines gives
		// the same "27.2" as the entry.
		assertEquals("79.0.33", f.getIndex("atmAal5", entry, 0));
		assertEquals("27.2", f.getIndex("pvcTrafficClass2", entry, 0));
		assertEquals("27.2", f.getIndex("pvcTrafficClass2", "1,79.0.33,27", 0));
		// An empty or unknown table type falls back to "0".
		assertEquals("0", f.getIndex("", "1", 0));
		assertEquals("0", f.getIndex("noSuchTable", "1", 0));
	}

	@Test
	public void rawValuesTurnIntoEnumerationLabelsAndBitNames() {
		assertEquals("upgradeSuccess", f.getValueByMibFromContent(f.getMibValueSymbol("ALTABEX-V3300-MIB", "fwStatus"), "2"));
		// A value with no matching enumeration label comes back unchanged.
		assertEquals("9", f.getValueByMibFromContent(f.getMibValueSymbol("ALTABEX-V3300-MIB", "fwStatus"), "9"));
		MibValueSymbol capabilities = f.getMibValueSymbol("P-BRIDGE-MIB", "dot1dDeviceCapabilities");
		// Set bits of the hex bit string are named and joined by "|"; a string with no bits set
		// gives an empty string.
		assertEquals("dot1dTrafficClasses|dot1qIVLCapable", f.getValueByMibFromContent(capabilities, "50:00"));
		assertEquals("", f.getValueByMibFromContent(capabilities, "00:00"));
		// counters have no labels
		assertEquals("12", f.getValueByMibFromContent(f.getMibValueSymbol("ADSL-LINE-MIB", "adslAtucPerfLofs"), "12"));
	}

	@Test
	public void tablesTellTheirRowStatusAndIndexColumns() {
		assertTrue(f.hasRowStatus(f.getMibValueSymbol("Q-BRIDGE-MIB", "dot1qVlanStaticEntry")));
		assertFalse(f.hasRowStatus(f.getMibValueSymbol("ADSL-LINE-MIB", "adslAtucPerfDataEntry")));
		// getTableIndexId gives the positions of the index columns found by getTableIndex; for
		// this entry they are 0 and 1.
		assertArrayEquals(new int[] { 0, 1 },
				f.getTableIndexId(f.getTableIndex(f.getMibValueSymbol("Q-BRIDGE-MIB", "dot1qVlanCurrentEntry"))));
	}
}
