/*
 * Small replacement of the SNMP library that util/SnmpUtil uses (not served): an object id in
 * dotted form, with or without a leading dot.
 */
package org.opennms.protocols.snmp;

import org.snmp4j.smi.OID;

public class SnmpObjectId {
	OID oid;

	public SnmpObjectId(String oid) {
		this.oid = new OID(oid.startsWith(".") ? oid.substring(1) : oid);
	}

	public String toString() {
		return "." + oid;
	}
}
