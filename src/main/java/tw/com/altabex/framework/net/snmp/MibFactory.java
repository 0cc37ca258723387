package tw.com.altabex.framework.net.snmp;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Properties;

import net.percederberg.mibble.Mib;
import net.percederberg.mibble.MibLoader;
import net.percederberg.mibble.MibLoaderException;
import net.percederberg.mibble.MibSymbol;
import net.percederberg.mibble.MibType;
import net.percederberg.mibble.MibTypeSymbol;
import net.percederberg.mibble.MibValueSymbol;
import net.percederberg.mibble.snmp.SnmpNotificationType;
import net.percederberg.mibble.snmp.SnmpObjectType;
import net.percederberg.mibble.type.BitSetType;
import net.percederberg.mibble.type.IntegerType;
import net.percederberg.mibble.value.ObjectIdentifierValue;

import org.snmp4j.PDU;
import org.snmp4j.smi.OID;
import org.snmp4j.smi.VariableBinding;

import tw.com.altabex.framework.ems.model.ModelConstantsFactory;
import tw.com.altabex.framework.net.snmp.action.Snmpaction;
import tw.com.altabex.framework.net.snmp.action.Snmpactionitem;
import tw.com.altabex.framework.net.snmp.smi.MibVariableBinding;
import tw.com.altabex.framework.util.CharacterUtil;

/**
 * Singleton that loads every MIB file once, then resolves symbols, OIDs and table indexes for SNMP
 * requests. The snmpActions and tableTypes caches fill on first use and are never cleared.
 */
public class MibFactory {
	private static final String[] CONTROLLER_MIB_FILE;
	private static final String[] DSLAM_MIB_FILE;
	private static final String[] ENTERPRISE_MIB_FILE;
	private static final String[] V3300_MIB_FILE;
	private static MibFactory instance;
	MibLoader loader = new MibLoader();

	Properties properties = new Properties();
	HashMap snmpActions;
	HashMap tableTypes = new HashMap();
	private static final String vendor;

	static {
		// vendor must be set first: it forms an ENTERPRISE_MIB_FILE path, and the constructor
		// checks it before loading the V3300 files.
		vendor = ModelConstantsFactory.getInstance().getScalarValue("EMS", "Vendor");

		ENTERPRISE_MIB_FILE = new String[] { "RFC1155-SMI.txt", vendor + "/IPDSLAM-ENTERPRISE-INFO-MIB.mib", "CONTROLLER-ENTERPRISE-INFO-MIB.mib", "GSV-ENTERPRISE-INFO-MIB.mib", };

		DSLAM_MIB_FILE = new String[] { "RFC1213-MIB.txt", // MIB-II
				"ATM-TC-MIB.txt", "draft-ietf-atommib-atm2-17.txt",
				"draft-ietf-bridge-bridgemib-smiv2-02.txt", "draft-ietf-bridge-ext-v2-00.txt", "rfc2515.txt", "IF-MIB.txt",
				"VDSL-LINE-MIB.txt", "rfc2662.txt", "ADSL-DMT-LINE-MIB.mib",
				"SNMPv2-MIB.txt",
				"GSV-ENTERPRISE-INFO-MIB.mib",
				"GSV-ACL-MIB.mib",
				"GSV-ATM-MIB.mib",
				"GSV-ETHER-MIB.mib",
				"GSV-IGMP-MIB.mib",
				"GSV-SYS-MIB.mib",
				"GSV-DSL-MIB.mib",
				"GSV-BRIDGE-MIB.mib",
				"GSV-TRAP-MIB.mib",
				"GSV-SCHD-PRFL-MIB.mib" };

		CONTROLLER_MIB_FILE = new String[] { "CONTROLLER-MIB.txt", };

		V3300_MIB_FILE = new String[] { "ALTABEX-COMMON-MIB.txt", "ALTABEX-V3300-MIB.txt", };

		// Must stay the last statement: the constructor reads all four file arrays, which would
		// still be null if the instance were created earlier.
		instance = new MibFactory();
	}

	/**
	 * Loads the table type properties and all MIB files.
	 */
	private MibFactory() {
		snmpActions = new HashMap();
		// A properties failure is only logged; the factory is still built, but no table name then
		// maps to a TableType class.
		try {
			// These values must be read from property file.
			properties.load(getClass().getResource("V3600/index/TABLE-TYPE.properties").openStream());
		} catch (Exception ex) {
			System.out.println("Failed to get properties from property file");
			ex.printStackTrace();
		}
		// One try covers all loads, so the first IOException or MibLoaderException stops the
		// remaining files. MIBs already loaded stay in the loader.
		try {
			int count = ENTERPRISE_MIB_FILE.length;
			for (int i = 0; i < count; i++) {
				loader.load(getClass().getResource("mib/Enterprise/" + ENTERPRISE_MIB_FILE[i]));
			}

			count = DSLAM_MIB_FILE.length;
			for (int i = 0; i < count; i++) {
				loader.load(getClass().getResource("mib/DSLAM/" + DSLAM_MIB_FILE[i]));
			}

			count = CONTROLLER_MIB_FILE.length;
			for (int i = 0; i < count; i++) {
				loader.load(getClass().getResource("mib/Controller/" + CONTROLLER_MIB_FILE[i]));
			}

			if (vendor.equals("Altabex")) {
				count = V3300_MIB_FILE.length;
				for (int i = 0; i < count; i++) {
					loader.load(getClass().getResource("mib/V3300/" + V3300_MIB_FILE[i]));
				}
			}
		} catch (IOException ex) {
			ex.printStackTrace();
		} catch (MibLoaderException ex) {
			ex.printStackTrace();
			// Prints the loader's collected parse messages, which the stack trace alone does not
			// show.
			ex.getLog().printTo(System.out);
		}
	}

	/*
	 * get index in the specified table.
	 */
	public String getIndex(String tableName, Object portInfo, int sequence) {
		// A null or empty table name gives index "0" without any lookup.
		if (tableName == null || tableName.equals(""))
			return "0";
		// TableType classes are named in TABLE-TYPE.properties, built once per table name by
		// reflection, and cached. They need a public no-arg constructor. A table name that is not
		// listed there, or any reflection failure, gives "0".
		TableType tableType = (TableType) tableTypes.get(tableName);

		try {
			if (tableType == null) {
				if (getTableType(tableName) == null)
					return "0";
				tableType = (TableType) Class.forName(getTableType(tableName)).newInstance();
				tableTypes.put(tableName, tableType);
			}
		} catch (ClassNotFoundException ex) {
			ex.printStackTrace();
			return "0";
		} catch (IllegalAccessException ex) {
			ex.printStackTrace();
			return "0";
		} catch (InstantiationException ex) {
			ex.printStackTrace();
			return "0";
		}
		return tableType.getIndex(portInfo, sequence);
	}

	/**
	 * Returns the single MibFactory instance.
	 */
	public static MibFactory getInstance() {
		return instance;
	}

	/**
	 * Returns the MIB loader.
	 */
	public MibLoader getMibLoader() {
		return loader;
	}

	/**
	 * Returns the OID of the specified SNMP object.
	 */
	public String getMibOID(String mibName, String objectName) {
		Mib mib = loader.getMib(mibName);
		// The cast fails if objectName names a type symbol rather than a value symbol.
		MibValueSymbol mibSymbol = (MibValueSymbol) mib.getSymbol(objectName);
		return mibSymbol.getValue().toString();
	}

	public PDU getMibPDU(Snmpaction snmpaction, String[] indexInfo) {
		PDU pdu = new PDU();
		MibVariableBinding varBind;
		ArrayList mibs = getSnmpActionMibs(snmpaction);
		int mibscount = mibs.size();
		int indexCount = indexInfo.length;

		// Symbol-major order: 2 symbols and 3 indexes give 6 bindings, first the 3 for symbol 0.
		// An empty indexInfo gives an empty PDU.
		for (int i = 0; i < mibscount; i++) {
			for (int j = 0; j < indexCount; j++) {
				MibValueSymbol symbol = (MibValueSymbol) mibs.get(i);
				varBind = new MibVariableBinding(new OID(symbol.getValue().toString() + "." + indexInfo[j]), symbol);
				pdu.add(varBind);
			}
		}
		return pdu;
	}

	/**
	 * @param snmpaction
	 *            Snmpaction
	 * @param portInfo
	 *            Object (LanPort,AtmPort, EtherPort, etc..)
	 * @param indexInfo
	 *            Object
	 * @return PDU -- It contains MibVariableBindings for each item in the
	 *         snmpaction. The MibVariableBinding has name, oid and MIB
	 *         information.
	 */
	public PDU getMibPDU(Snmpaction snmpaction, Object portInfo, Object indexInfo) {
		PDU pdu = new PDU();
		MibVariableBinding mibBinding;
		ArrayList mibs = getSnmpActionMibs(snmpaction);
		int count = mibs.size();

		for (int i = 0; i < count; i++) {
			MibSymbol symbol = (MibSymbol) mibs.get(i);
			// Item i of the action matches symbol i, because getSnmpActionMibs builds the list in
			// item order.
			mibBinding = new MibVariableBinding(new OID(getRequestOID(symbol, snmpaction.getSnmpactionitem(i).getTableName(), portInfo, indexInfo, i)), symbol);
			pdu.add(mibBinding);
		}
		return pdu;
	}

	/**
	 * @param snmpaction
	 *            Snmpaction
	 * @param portInfo
	 *            Object (LanPort,AtmPort, EtherPort, etc..)
	 * @return PDU -- It contains MibVariableBindings for each item in the
	 *         snmpaction. The MibVariableBinding has name, oid and MIB
	 *         information.
	 */
	public PDU getMibPDU(Snmpaction snmpaction, Object portInfo) {
		PDU pdu = new PDU();
		MibVariableBinding mibBinding;
		ArrayList mibs = getSnmpActionMibs(snmpaction);
		int count = mibs.size();

		for (int i = 0; i < count; i++) {
			MibSymbol symbol = (MibSymbol) mibs.get(i);
			mibBinding = new MibVariableBinding(new OID(getRequestOID(symbol, snmpaction.getSnmpactionitem(i).getTableName(), portInfo, i)), symbol);
			pdu.add(mibBinding);
		}
		return pdu;
	}

	/**
	 * @param mibGroupName
	 * @param tableName
	 * @param portInfo
	 *            LanPort,AtmPort, EtherPort, etc..
	 * @param mibName
	 * @return PDU -- It contains MibVariableBindings for each item in
	 *         mibName. The MibVariableBinding has name, oid and MIB
	 *         information.
	 */
	public PDU getMibPDU(String mibGroupName, String tableName, String portInfo, String[] mibName) {
		PDU pdu = new PDU();
		MibVariableBinding varBind;
		for (int i = 0; i < mibName.length; i++) {
			MibSymbol symbol = getMibSymbol(mibGroupName, mibName[i]);
			varBind = new MibVariableBinding(new OID(getRequestOID(symbol, tableName, portInfo, i)), symbol);
			pdu.add(varBind);
		}
		return pdu;
	}

	/**
	 * The requesting OID is based on index.
	 *
	 * @param mibGroupName
	 * @param mibName
	 *            OBJECT IDENTIFIER
	 * @param index
	 * @return PDU -- It contains MibVariableBindings for each item in
	 *         mibName. The MibVariableBinding has name, oid and MIB
	 *         information.
	 */
	public PDU getMibPDU(String mibGroupName, String[] mibName, String index) {
		// The literal "portInfo" is used as the table name, so the suffix comes from the TableType
		// mapped to that key, with index passed as its portInfo.
		return getMibPDU(mibGroupName, "portInfo", index, mibName);
	}

	/**
	 * The requesting OID is based on index = 0.
	 *
	 * @param mibGroupName
	 * @param mibName
	 * @return PDU -- It contains MibVariableBindings for each item in
	 *         mibName. The MibVariableBinding has name, oid and MIB
	 *         information.
	 */
	public PDU getMibPDU(String mibGroupName, String[] mibName) {
		// "0" goes through the same TableType lookup; it is not appended directly.
		return getMibPDU(mibGroupName, mibName, "0");
	}

	/**
	 * Returns the mib name in textual format according to a given oid. If no
	 * match was found returns the oid.
	 *
	 * @param symbol
	 *            the MIB value symbol
	 * @param oid
	 *            MIB oid
	 * @return the MIB representation by oid
	 */

	public String getMibRepresentByOid(MibValueSymbol symbol, String oid) {
		// Example: symbol x with OID 1.2.3 and oid ".1.2.3.7" gives "x.7". Only lengths are
		// compared, so oid is assumed to start with the symbol's OID. oid must be non-empty.
		if (symbol == null) {
			return oid;
		}

		if (oid.charAt(0) == '.') {
			oid = oid.substring(1);
		}

		String mibOid = symbol.getValue().toString();

		if (mibOid.length() >= oid.length()) {
			return symbol.getName();
		}
		return symbol.getName() + oid.substring(mibOid.length());
	}

	/**
	 * Returns the mib name in textual format according to a given oid. If no
	 * match was found returns the oid.
	 *
	 * @param oid
	 *            MIB oid
	 * @return the MIB representation by oid
	 */
	public String getMibRepresentByOid(String oid) {

		if (oid.charAt(0) == '.') {
			oid = oid.substring(1);
		}

		MibValueSymbol symbol = getMibSymbolByOid(oid);

		if (symbol == null) {
			return oid;
		}

		String mibOid = symbol.getValue().toString();

		if (mibOid.length() >= oid.length()) {
			return symbol.getName();
		}

		return symbol.getName() + oid.substring(mibOid.length());

	}

	/**
	 * Returns the symbol of the specified MIB table object.
	 */
	public MibSymbol getMibSymbol(String objectName) {
		// When several MIBs define the name, the first one in loader order wins.
		Mib[] mibs = loader.getAllMibs();
		for (int i = 0; i < mibs.length; i++) {
			if (mibs[i].getSymbol(objectName) != null) {
				return mibs[i].getSymbol(objectName);
			}
		}
		return null;
	}

	/**
	 * Returns the symbol of the specified MIB table object.
	 */
	public MibSymbol getMibSymbol(String mibName, String objectName) {
		Mib mib = loader.getMib(mibName);
		return mib.getSymbol(objectName);
	}

	/**
	 * Returns the symbol of the specified oid MIB table object.
	 */
	public MibValueSymbol getMibSymbolByOid(String oid) {
		if (oid.charAt(0) == '.') {
			oid = oid.substring(1);
		}

		Mib[] mib = loader.getAllMibs();
		MibValueSymbol symbol = null;
		MibValueSymbol findSymbol = null;
		for (int i = 0; i < mib.length; i++) {
			findSymbol = mib[i].getSymbolByOid(oid);
			if (findSymbol != null) {
				// Only object-type and notification symbols count; another kind of match is
				// skipped and the search goes on in the next MIB.
				if ((findSymbol.getType() instanceof SnmpObjectType) || (findSymbol.getType() instanceof SnmpNotificationType)) {
					symbol = findSymbol;
					break;
				}
			}
		}

		return symbol;
	}

	/**
	 * Returns the symbol of the specified MIB table object.
	 */
	public MibValueSymbol getMibValueSymbol(String mibName, String objectName) {
		Mib mib = loader.getMib(mibName);
		return (MibValueSymbol) mib.getSymbol(objectName);
	}

	public PDU getPDU(Snmpaction snmpaction, Object portInfo) {
		PDU pdu = new PDU();
		ArrayList mibs = getSnmpActionMibs(snmpaction);
		int count = mibs.size();
		for (int i = 0; i < count; i++) {
			MibSymbol symbol = (MibSymbol) mibs.get(i);
			VariableBinding binding = new VariableBinding(new OID(getRequestOID(symbol, snmpaction.getSnmpactionitem(i).getTableName(), portInfo, i)));
			pdu.add(binding);
		}
		return pdu;
	}

	public String getRequestOID(MibSymbol mibSymbol, String tableName, Object portInfo, Object indexInfo, int sequence) {
		StringBuffer buffer = new StringBuffer();
		// Result is symbolOid.index.indexInfo. indexInfo is appended via its string form.
		buffer.append((((MibValueSymbol) mibSymbol).getValue().toString()));
		buffer.append(".");
		buffer.append(getIndex(tableName, portInfo, sequence));
		buffer.append(".");
		buffer.append(indexInfo);
		return buffer.toString();
	}

	public String getRequestOID(MibSymbol mibSymbol, String tableName, Object portInfo, int sequence) {
		StringBuffer buffer = new StringBuffer();
		buffer.append((((MibValueSymbol) mibSymbol).getValue().toString()));
		buffer.append(".");
		buffer.append(getIndex(tableName, portInfo, sequence));
		return buffer.toString();
	}

	public String getRequestOID(String mibName, String objectName, String tableName, Object portInfo, int sequence) {
		StringBuffer buffer = new StringBuffer();
		buffer.append((getMibOID(mibName, objectName)));
		buffer.append(".");
		buffer.append(getIndex(tableName, portInfo, sequence));
		return buffer.toString();
	}

	/*
	 * Get MIB list under snmp action.
	 */
	public ArrayList getSnmpActionMibs(Snmpaction snmpaction) {
		ArrayList ret = null;
		// The cache is keyed by action name alone, so two actions with the same name share the
		// first list built. Any null symbol is stored as well.
		ret = (ArrayList) snmpActions.get(snmpaction.getName());
		if (ret == null) {
			ret = new ArrayList();
			Snmpactionitem[] snmpactionitemArray = snmpaction.getSnmpactionitem();
			for (int i = 0; i < snmpactionitemArray.length; i++) {
				MibSymbol symbol = getMibSymbol(snmpactionitemArray[i].getMibName(), snmpactionitemArray[i].getObjectName());
				ret.add(symbol);
			}
			snmpActions.put(snmpaction.getName(), ret);
		}
		return ret;
	}

	public ArrayList getTableIndex(MibValueSymbol tableEntrySymbol) {
		return ((SnmpObjectType) tableEntrySymbol.getType()).getIndex();
    	
    }
    
    public int[] getTableIndexId(ArrayList index){
    	int[] oidIndex = new int[index.size()];
    	
    	ObjectIdentifierValue oid = null;
    	for(int i = 0; i < index.size();i++){
    		oid = (ObjectIdentifierValue)index.get(i);
    		// Each index value is lowered by 1, e.g. 3 becomes 2. Every element must be an
    		// ObjectIdentifierValue.
    		oidIndex[i] =  oid.getValue()-1;
    	}
    	return oidIndex;
    }

	private String getTableType(String tableName) {
		return properties.getProperty(tableName);
	}

	public String getValueByMibFromContent(MibValueSymbol symbol, String content) {
		if (symbol == null) {
			return content;
		}

		String value = content;
		if (symbol.getType() instanceof SnmpObjectType) {
			MibType type = ((SnmpObjectType) symbol.getType()).getSyntax();
			// Bits: position j of the hex string that is '1' selects the named bit whose value is
			// j. Names are joined with "|", e.g. '1' at 1 and 2 with names a and b gives "a|b".
			// Positions with no name are dropped.
			if (type instanceof BitSetType) {
				StringBuffer buffer = new StringBuffer("");
				MibValueSymbol[] namedBits = ((BitSetType) type).getAllSymbols();
				char[] bits = CharacterUtil.toHexString(content).toCharArray();
				HashMap bitNames = new HashMap();
				for (int j = 0; j < namedBits.length; j++) {
					bitNames.put(namedBits[j].getValue().toString(), namedBits[j].getName().toString());
				}
				for (int j = 0; j < bits.length; j++) {
					if (bits[j] == '1') {
						String bitName = (String) bitNames.get("" + j);
						if (bitName != null) {
							if (buffer.length() > 0) {
								buffer.append("|" + bitName);
							} else
								buffer.append(bitName);
						}
					}
				}
				value = buffer.toString();
			} else if (type instanceof IntegerType) {
				// Enumerated integers: the matching name replaces the number. With no match, or
				// any other syntax, content is returned unchanged.
				MibValueSymbol[] labels = ((IntegerType) type).getAllSymbols();
				for (int j = 0; j < labels.length; j++) {

					if (content.equals(labels[j].getValue().toString())) {
						value = labels[j].getName().toString();
						break;
					}
				}
			}
		}
		return value;
	}

	/**
	 * To check MibValueSymbol has RowStatus.
	 *
	 * @param tableEntrySymbol
	 * @return boolean
	 */
	public boolean hasRowStatus(MibValueSymbol tableEntrySymbol) {
		ObjectIdentifierValue entry = (ObjectIdentifierValue) tableEntrySymbol.getValue();
		// Only the last column of the entry is checked. The entry needs at least one child, or
		// getChild gets -1.
		ObjectIdentifierValue lastOid = entry.getChild(entry.getChildCount() - 1);
		MibTypeSymbol typeSymbol = ((SnmpObjectType) lastOid.getSymbol().getType()).getSyntax().getReferenceSymbol();
		if (typeSymbol != null && typeSymbol.getName().equals("RowStatus")) {
			return true;
		}
		return false;
	}

	/**
	 * Loads every MIB through getInstance, then looks up one symbol.
	 */
	public static void main(String[] args) {
		MibFactory mibFactory = MibFactory.getInstance();
		mibFactory.getMibValueSymbol("ALTABEX-V3300-MIB", "lanIntf");
	}

	private void printAll(Mib mib) {
		Collection collection = mib.getAllSymbols();
		Iterator iterator = collection.iterator();
		while (iterator.hasNext()) {
			System.out.println(iterator.next());
		}

	}
}
