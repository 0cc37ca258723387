/*
 * Models one PVC on a V3600 device, converting between its port/PVC pair and the interface indexes
 * used in SNMP rows. It also builds the value arrays for create, update and destroy requests.
 * setPortPvc and setGsvAtmVcl2VcIfIndex keep port, PVC and the VC, EoA and bridge indexes in step
 * through a shared offset. The static maps, filled once at class load, translate between display
 * names, internal names and numeric codes for channel, encapsulation and leave mode.
 */
package tw.com.altabex.framework.net.snmp.V3600.table;

import java.util.HashMap;

import tw.com.altabex.framework.util.StringUtil;

/**
 * This class represents a single item in a snmp query that pertains to some
 * PVC configuration on a V3600 device.
 *
 */
public class PvcTableEntry implements Comparable {
	/**
	 * Result codes of checkPVC and checkUpdatePVC; 0 means no conflict.
	 */
	public static int NEW_PVC = 0, PVC_PORT_EQUAL = 1, PORT_VPI_VCI_EQUAL = 2,
			VPI_VCI_EQUAL = 3;
	/**
	 * Indexed by the numeric codes from CHANNEL and ENCAPS_TYPE, so code "7" maps to "llcMux".
	 */
	public static String[] CHANNEL_DISPLAY = {"", "Fast", "Interleaved"},
			ENCAPS_TYPE_DISPLAY = {"", "vcMux", "", "", "", "", "", "llcMux"};
	/**
	 * CHANNEL and ENCAPS_TYPE each hold two kinds of keys: internal names mapped to numeric codes,
	 * and display names mapped to internal names.
	 */
	public static HashMap CHANNEL = new HashMap(), ENCAPS_TYPE = new HashMap(),
			IGMP_SNOOP = new HashMap(), LEAVE_MODE = new HashMap();

	private int port;
	private int pvc;
	private int vlan;
	private int newVlan;
	private int gsvAtmVcl2Vpi;
	private int gsvAtmVcl2Vci;

	private int gsvAtmVcl2VcIfIndex;
	private int gsvEoaIfIndex;
	private int gsvBridgeIfIndex;

	private String channel = "interleaved";
	private String encapsType = "vcMultiplexRoutedProtocol";
	private String priority;
	private String[] trafficClass = null;
	private String leaveMode;

	public PvcTableEntry(int port, int pvc, int vpi, int vci) {
		setPortPvc(port, pvc);
		setGsvAtmVcl2Vpi(vpi);
		setGsvAtmVcl2Vci(vci);
	}

	public PvcTableEntry(int vcIf, int vpi, int vci) {
		setGsvAtmVcl2VcIfIndex(vcIf);
		setGsvAtmVcl2Vpi(vpi);
		setGsvAtmVcl2Vci(vci);
	}

	public PvcTableEntry() {
	}

	public int checkPVC(int port, int pvc, int vpi, int vci) {
		int ret = NEW_PVC;

		// A matching port and PVC is tested first, so an entry that matches on every field reports
		// PVC_PORT_EQUAL.
		if ((this.port == port) && (this.pvc == pvc)) {
			ret = PVC_PORT_EQUAL;
		} else if ((this.port == port) && (this.gsvAtmVcl2Vpi == vpi) &&
				(this.gsvAtmVcl2Vci == vci)) {
			ret = PORT_VPI_VCI_EQUAL;
		}

		return ret;
	}

	public int checkUpdatePVC(int port, int pvc, int vpi, int vci) {
		int ret = NEW_PVC;

		// Entries with the given PVC number are skipped, so an update does not clash with its own
		// current VPI and VCI.
		if ((this.pvc != pvc) && (this.port == port) &&
				(this.gsvAtmVcl2Vpi == vpi) && (this.gsvAtmVcl2Vci == vci)) {
			ret = PORT_VPI_VCI_EQUAL;
		}

		return ret;
	}

	/**
	 * Compares two PvcTableEntry objects on port number, and pvc number.
	 */
	public int compareTo(Object otherObject) {
		// Orders by port, then PVC; equals instead compares only the VC interface index.
		PvcTableEntry other = (PvcTableEntry) otherObject;

		if (this.port < other.port) {
			return -1;
		} else if (this.port > other.port) {
			return 1;
		} else if (this.pvc < other.pvc) {
			return -1;
		} else if (this.pvc > other.pvc) {
			return 1;
		} else {
			return 0;
		}
	}

	/**
	 * This method determines equality between 2 PvcTableEntry objects
	 * based on equality between their gsvAtmVcl2VcIfIndex attributes.
	 */
	public boolean equals(Object otherObject) {
		if (this == otherObject) {
			return true;
		}

		if (otherObject == null) {
			return false;
		}

		if (getClass() != otherObject.getClass()) {
			return false;
		}

		PvcTableEntry other = (PvcTableEntry) otherObject;

		// Only the VC interface index counts; port, PVC, VPI, VCI and VLAN are ignored here.
		return this.gsvAtmVcl2VcIfIndex == other.gsvAtmVcl2VcIfIndex;
	}

	public String getAal5IfIndex() {
		return "" + gsvAtmVcl2VcIfIndex;
	}

	/**
	 * Gets the index of this PVC entry formatted as is required for use in
	 * snmp queries.  It has the format of: PORT + 76 . VPI . VCI, as in:
	 *         77 . 0   . 33
	 * @return String - the aal5 index of this PVC
	 */
	public String getAal5Index() {
		return "" + (76 + port) + "." + gsvAtmVcl2Vpi + "." + gsvAtmVcl2Vci;
	}

	public String getBridgeIfIndex() {
		// Pads to two digits: 5 becomes "05", 25 stays "25".
		if (gsvBridgeIfIndex > 9) {
			return "" + gsvBridgeIfIndex;
		} else {
			return "0" + gsvBridgeIfIndex;
		}
	}

	public String getChannel() {
		return this.channel;
	}

	public String getChannelCode() {
		// Returns null for a channel name that has no entry in CHANNEL.
		return (String) CHANNEL.get(channel);
	}

	public String getChannelDisplay() {
		// Example: channel "interleaved" maps to code "2", which indexes "Interleaved".
		return CHANNEL_DISPLAY[StringUtil.parseInt(getChannelCode())];
	}

	public String[] getCreateData(String egressPorts, String untagPorts,
			String dEgressPorts, String dUntagPorts, String leaveMode) {
		// The leave-mode code is looked up from the argument rather than the field.
		// setTrafficClass must first supply at least eight values.
		String[] ret = {getEncapsTypeCode(), "4", getChannelCode(),
				getAal5IfIndex(), getAal5IfIndex(), "4", "1", "4", priority,
				getEoaIfIndex(), "1", (String) LEAVE_MODE.get(leaveMode),
				trafficClass[0], trafficClass[1], trafficClass[2],
				trafficClass[3], trafficClass[4], trafficClass[5],
				trafficClass[6], trafficClass[7], "1", "" + getVlan(),
				egressPorts, untagPorts, dEgressPorts, dUntagPorts
			};

		return ret;
	}

	public String[] getCreateData(String egressPorts, String untagPorts) {
		// Shorter form without leave mode or traffic classes, with priority moved to the last
		// position.
		String[] ret = {getEncapsTypeCode(), "4", getChannelCode(),
				getAal5IfIndex(), getAal5IfIndex(), "4", "1", "4", "1",
				getEoaIfIndex(), "" + getVlan(), egressPorts, untagPorts,
				priority
			};

		return ret;
	}

	public String[] getCreateData() {
		// Same layout as the five-argument form through its twenty-first value, but the leave mode
		// comes from the field.
		String[] ret = {getEncapsTypeCode(), "4", getChannelCode(),
				getAal5IfIndex(), getAal5IfIndex(), "4", "1", "4", priority,
				getEoaIfIndex(), "1", (String) LEAVE_MODE.get(leaveMode),
				trafficClass[0], trafficClass[1], trafficClass[2],
				trafficClass[3], trafficClass[4], trafficClass[5],
				trafficClass[6], trafficClass[7], "1"
			};

		return ret;
	}

	public String[] getDestroyData() {
		String[] ret = {"6", "6", "6"};

		return ret;
	}

	public String getEncapsType() {
		return this.encapsType;
	}

	public String getEncapsTypeCode() {
		return (String) ENCAPS_TYPE.get(encapsType);
	}

	public String getEncapsTypeDisplay() {
		return ENCAPS_TYPE_DISPLAY[StringUtil.parseInt(getEncapsTypeCode())];
	}

	public String getEoaIfIndex() {
		return "" + gsvEoaIfIndex;
	}

	public int getGsvAtmVcl2VcIfIndex() {
		return this.gsvAtmVcl2VcIfIndex;
	}

	public int getGsvAtmVcl2Vci() {
		return this.gsvAtmVcl2Vci;
	}

	public int getGsvAtmVcl2Vpi() {
		return this.gsvAtmVcl2Vpi;
	}

	public int getGsvBridgeIfIndex() {
		return gsvBridgeIfIndex;
	}

	public int getGsvEoaIfIndex() {
		return gsvEoaIfIndex;
	}

	public String getLeaveMode() {
		return this.leaveMode;
	}

	public int getNewVlan() {
		return newVlan;
	}

	public String getPort() {
		return port > 9 ? "" + port : "0" + port;
	}

	public int getPortNumber() {
		return port;
	}

	public String getPriority() {
		return this.priority;
	}

	public String getPvc() {
		return pvc > 9 ? "" + pvc : "0" + pvc;
	}

	public int getPvcNumber() {
		return pvc;
	}

	public String[] getTrafficClass() {
		return this.trafficClass;
	}

	public String[] getUpdateData(String leaveMode, String egressPorts,
			String untagPorts, String newEgressPorts, String newUntagPorts) {

		// Four cases by old and new VLAN. Unchanged sends only the leave-mode code. Leaving VLAN 1
		// adds the new VLAN with the new port sets, and moving to VLAN 1 adds the old port sets.
		// Any other change adds both.
		if (vlan == newVlan) {
			String[] ret = {(String) LEAVE_MODE.get(leaveMode)};

			return ret;
		} else if ((vlan == 1) && (newVlan != 1)) {
			String[] ret = {(String) LEAVE_MODE.get(leaveMode), "" + getNewVlan(),
					newEgressPorts, newUntagPorts};

			return ret;
		} else if ((vlan != 1) && (newVlan == 1)) {
			String[] ret = {(String) LEAVE_MODE.get(leaveMode), "" + getNewVlan(),
					egressPorts, untagPorts};

			return ret;
		} else {
			String[] ret = {(String) LEAVE_MODE.get(leaveMode), "" + getNewVlan(),
					egressPorts, untagPorts, newEgressPorts, newUntagPorts};

			return ret;
		}
	}

	public int getVlan() {
		return vlan;
	}

	public void setChannel(String channel) {
		this.channel = channel;
	}

	public void setChannelDisplay(String channel) {
		// Takes a display name such as "Fast" and stores the internal name "fast"; an unknown name
		// stores null.
		this.channel = (String) CHANNEL.get(channel);
	}

	public void setEncapsType(String encapsType) {
		this.encapsType = encapsType;
	}

	public void setEncapsTypeDisplay(String encapsType) {
		// Same lookup for encapsulation: "llcMux" stores "llcEncapsulation", whose code is "7".
		this.encapsType = (String) ENCAPS_TYPE.get(encapsType);
	}

	public void setGsvAtmVcl2VcIfIndex(int index) {
		this.gsvAtmVcl2VcIfIndex = index;
		// Inverse of setPortPvc with 24 ports per PVC: index 125 gives offset 24, so port 1, PVC
		// 2, EoA index 318 and bridge index 25.
		port = ((index - 101) % 24) + 1;
		pvc = ((index - 101) / 24) + 1;
		gsvEoaIfIndex = (((pvc - 1) * 24) + (port - 1)) + 294;
		gsvBridgeIfIndex = (((pvc - 1) * 24) + (port - 1)) + 1;
	}

	public void setGsvAtmVcl2Vci(int vci) {
		this.gsvAtmVcl2Vci = vci;
	}

	public void setGsvAtmVcl2Vpi(int vpi) {
		this.gsvAtmVcl2Vpi = vpi;
	}

	public void setGsvBridgeIfIndex(int gsvBridgeIfIndex) {
		this.gsvBridgeIfIndex = gsvBridgeIfIndex;
	}

	public void setGsvEoaIfIndex(int gsvEoaIfIndex) {
		this.gsvEoaIfIndex = gsvEoaIfIndex;
	}

	public void setLeaveMode(String leaveMode) {
		this.leaveMode = leaveMode;
	}

	public void setNewVlan(int vlan) {
		this.newVlan = vlan;
	}

	public void setPortPvc(int port, int pvc) {
		this.port = port;
		this.pvc = pvc;

		// The offset counts 24 ports per PVC: port 1, PVC 2 gives offset 24, VC index 125, EoA
		// index 318 and bridge index 25.
		int offset = ((pvc - 1) * 24) + (port - 1);
		gsvAtmVcl2VcIfIndex = 101 + offset;
		gsvEoaIfIndex = 294 + offset;
		gsvBridgeIfIndex = 1 + offset;
	}

	public void setPriority(String priority) {
		this.priority = priority;
	}

	public void setTrafficClass(String[] trafficClass) {
		this.trafficClass = trafficClass;
	}

	public void setVlan(int vlan) {
		this.vlan = vlan;
	}

	public String toString() {
		// Shows the padded port string, e.g. "07".
		return getPort();
	}

	static {
		CHANNEL.put("fast", "1");
		CHANNEL.put("interleaved", "2");
		// Display-name keys map to internal names, which are themselves keys for the codes. So
		// setChannelDisplay("Fast") followed by getChannelCode gives "1".
		CHANNEL.put("Interleaved", "interleaved");
		CHANNEL.put("Fast", "fast");

		ENCAPS_TYPE.put("vcMultiplexRoutedProtocol", "1");
		ENCAPS_TYPE.put("llcEncapsulation", "7");
		ENCAPS_TYPE.put("vcMux", "vcMultiplexRoutedProtocol");
		ENCAPS_TYPE.put("llcMux", "llcEncapsulation");

		IGMP_SNOOP.put("enable", "1");
		IGMP_SNOOP.put("disable", "0");

		LEAVE_MODE.put("normal", "1");
		LEAVE_MODE.put("fast", "2");
		LEAVE_MODE.put("fastNormal", "3");
	}
}
