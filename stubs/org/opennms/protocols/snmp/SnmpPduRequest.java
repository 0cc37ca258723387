/*
 * Small replacement of the SNMP library that util/SnmpUtil uses (not served): a request of a PDU
 * type (160 GET, 161 GETNEXT, 163 SET) or a reply, with its bindings.
 */
package org.opennms.protocols.snmp;

import java.util.ArrayList;
import java.util.List;

public class SnmpPduRequest {
	int type;
	private List<SnmpVarBind> varBinds = new ArrayList<SnmpVarBind>();

	public SnmpPduRequest(int type) {
		this.type = type;
	}

	public void addVarBind(SnmpVarBind varBind) {
		varBinds.add(varBind);
	}

	public int getLength() {
		return varBinds.size();
	}

	public SnmpVarBind getVarBindAt(int i) {
		return varBinds.get(i);
	}
}
