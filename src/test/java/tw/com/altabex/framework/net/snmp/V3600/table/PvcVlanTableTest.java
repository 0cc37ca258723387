/*
 * Checks PVC and VLAN table logic without a device. A PvcTableEntry built from port, PVC, VPI and
 * VCI must give fixed interface indexes and row values. PvcTable must find clashes among rows
 * loaded as string arrays, and VLANTable entries must keep their egress and untagged port lists.
 * Each test builds its own objects and compares their string output with expected literals, so the
 * tests share no state.
 */
package tw.com.altabex.framework.net.snmp.V3600.table;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class PvcVlanTableTest {

	@Test
	public void pvcOfAPortGivesItsIndexesAndRowValues() {
		// The four-argument constructor takes port, PVC, VPI and VCI; the index strings asserted
		// below are fixed expected values.
		PvcTableEntry entry = new PvcTableEntry(3, 2, 0, 33);
		assertEquals("127", entry.getAal5IfIndex());
		assertEquals("320", entry.getEoaIfIndex());
		assertEquals("27", entry.getBridgeIfIndex());
		assertEquals("79.0.33", entry.getAal5Index());
		// The three-argument constructor starts from the AAL5 ifIndex with the same VPI and VCI
		// and recovers zero-padded port and PVC text; equality shows that both constructors
		// describe the same PVC.
		PvcTableEntry back = new PvcTableEntry(127, 0, 33);
		assertEquals("03", back.getPort());
		assertEquals("02", back.getPvc());
		assertEquals(entry, back);

		// The create row ends with the EoA ifIndex, the VLAN, the two strings passed to
		// getCreateData and then the priority; the other codes are expected literals.
		entry.setVlan(10);
		entry.setPriority("0");
		entry.setChannelDisplay("Fast");
		entry.setEncapsTypeDisplay("llcMux");
		assertArrayEquals(new String[] { "7", "4", "1", "127", "127", "4", "1", "4", "1", "320", "10", "e", "u", "0" },
				entry.getCreateData("e", "u"));
		assertArrayEquals(new String[] { "6", "6", "6" }, entry.getDestroyData());
	}

	@Test
	public void updateSendsThePortListsOfTheVlansThatChange() {
		PvcTableEntry entry = new PvcTableEntry(1, 1, 0, 35);
		entry.setVlan(1);
		entry.setNewVlan(1);
		// Old and new VLAN are equal, so only the leading value is sent.
		assertArrayEquals(new String[] { "2" }, entry.getUpdateData("fast", "e", "u", "ne", "nu"));
		entry.setNewVlan(20);
		// Moving from VLAN 1 to 20 sends the new VLAN and the new port lists, but not lists for
		// VLAN 1.
		assertArrayEquals(new String[] { "2", "20", "ne", "nu" }, entry.getUpdateData("fast", "e", "u", "ne", "nu"));
		entry.setVlan(10);
		// With old VLAN 10 and channel "normal", the leading value becomes "1" and the old lists
		// e, u come before the new ones.
		assertArrayEquals(new String[] { "1", "20", "e", "u", "ne", "nu" }, entry.getUpdateData("normal", "e", "u", "ne", "nu"));
	}

	@Test
	public void pvcClashesAreFound() {
		PvcTable table = new PvcTable();
		// The last column of each row is the VLAN, as the "10" that leads the second row's result
		// below shows.
		table.setEntries(new String[][] { { "101", "0", "33", "1" }, { "126", "8", "35", "10" } });
		// The same port and PVC as an existing row is reported even though the VCI differs from
		// every row.
		assertEquals(PvcTableEntry.PVC_PORT_EQUAL, table.checkPVC(1, 1, 0, 40));
		// The second row is port 2 PVC 2, as the update check below shows; a different PVC on that
		// port with the same VPI and VCI is a VPI/VCI clash.
		assertEquals(PvcTableEntry.PORT_VPI_VCI_EQUAL, table.checkPVC(2, 1, 8, 35));
		// Changing only the VCI makes the PVC new.
		assertEquals(PvcTableEntry.NEW_PVC, table.checkPVC(2, 1, 8, 36));
		// the PVC being updated does not clash with itself
		assertEquals(PvcTableEntry.NEW_PVC, table.checkUpdatePVC(2, 2, 8, 35));
		// A different PVC updated to the second row's VPI and VCI still clashes.
		assertEquals(PvcTableEntry.PORT_VPI_VCI_EQUAL, table.checkUpdatePVC(2, 3, 8, 35));
		// Only the second row, VLAN 10, matches; each result joins the VLAN, the AAL5 index and a
		// third index with commas.
		assertArrayEquals(new String[] { "10,78.8.35,26" }, table.getVlanAal5Indexes(1, 5));
	}

	@Test
	public void vlanEntriesHoldTheirEgressAndUntaggedPorts() {
		VLANTable table = new VLANTable();
		// A VLAN row is id, name, egress bit string and untagged bit string; the egress octets
		// 05:00 read as ports 1 and 3.
		table.setEntries(new String[][] { { "10", "video", "05:00", "01:00" } });
		// Entries are looked up by the key "name(id)".
		VLANTableEntry entry = table.get("video(10)");
		assertEquals("1,3", entry.getEgressPorts().getStringVariable());
		assertEquals("1", entry.getUntagPorts().getStringVariable());
		table.initialize();
		// only the uplink stays, egress and tagged for a VLAN other than 1
		assertEquals("193", entry.getEgressPorts().getStringVariable());
		assertEquals("", entry.getUntagPorts().getStringVariable());
		// The default VLAN 1 instead gets the uplink as untagged as soon as it is constructed.
		assertEquals("193", new VLANTableEntry("1", "default").getUntagPorts().getStringVariable());
	}
}
