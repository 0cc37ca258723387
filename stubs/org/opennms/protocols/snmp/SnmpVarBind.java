/*
 * Small replacement of the SNMP library that util/SnmpUtil uses (not served): an object id and,
 * in a reply, its value (an snmp4j Variable).
 */
package org.opennms.protocols.snmp;

import org.snmp4j.smi.Variable;

public class SnmpVarBind {
	private SnmpObjectId name;
	private Variable value;

	public SnmpVarBind(SnmpObjectId name) {
		this.name = name;
	}

	SnmpVarBind(SnmpObjectId name, Variable value) {
		this.name = name;
		this.value = value;
	}

	public SnmpObjectId getName() {
		return name;
	}

	public Variable getValue() {
		return value;
	}
}
