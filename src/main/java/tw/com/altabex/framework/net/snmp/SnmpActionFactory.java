package tw.com.altabex.framework.net.snmp;

import java.io.IOException;
import java.io.InputStreamReader;
import java.util.HashMap;

import net.percederberg.mibble.MibType;
import net.percederberg.mibble.MibTypeSymbol;
import net.percederberg.mibble.MibValueSymbol;
import net.percederberg.mibble.snmp.SnmpObjectType;
import net.percederberg.mibble.type.IntegerType;

import org.exolab.castor.xml.MarshalException;
import org.exolab.castor.xml.ValidationException;
import org.snmp4j.CommunityTarget;
import org.snmp4j.PDU;
import org.snmp4j.Snmp;
import org.snmp4j.mp.SnmpConstants;
import org.snmp4j.smi.Integer32;
import org.snmp4j.smi.IpAddress;
import org.snmp4j.smi.OctetString;
import org.snmp4j.smi.UdpAddress;
import org.snmp4j.smi.Variable;
import org.snmp4j.transport.DefaultUdpTransportMapping;

import tw.com.altabex.framework.net.snmp.action.Snmpaction;
import tw.com.altabex.framework.net.snmp.action.Snmpactionitem;
import tw.com.altabex.framework.net.snmp.action.Snmpactions;
import tw.com.altabex.framework.net.snmp.smi.MibVariableBinding;
import tw.com.altabex.framework.net.snmp.variable.SnmpVariable;
import tw.com.altabex.framework.util.StringUtil;

/**
 * Sends the named SNMP actions of action/Snmpactions.xml: a GET or a SET of the action's MIB
 * objects, built by MibFactory. Replies come back with MibVariableBindings that keep the symbols.
 */
public class SnmpActionFactory {
	private static SnmpActionFactory instance = new SnmpActionFactory();

	MibFactory mibFactory = MibFactory.getInstance();
	HashMap snmpActions = new HashMap();
	Snmp snmp;

	private SnmpActionFactory() {
		try {
			Snmpaction[] actions = Snmpactions.unmarshal(new InputStreamReader(getClass().getResourceAsStream("action/Snmpactions.xml"))).getSnmpaction();
			for (int i = 0; i < actions.length; i++)
				snmpActions.put(actions[i].getName(), actions[i]);
			snmp = new Snmp(new DefaultUdpTransportMapping());
			snmp.listen();
		} catch (MarshalException ex) {
			ex.printStackTrace();
		} catch (ValidationException ex) {
			ex.printStackTrace();
		} catch (IOException ex) {
			ex.printStackTrace();
		}
	}

	public static SnmpActionFactory getInstance() {
		return instance;
	}

	private Snmpaction getSnmpaction(String actionName) {
		return (Snmpaction) snmpActions.get(actionName);
	}

	/**
	 * GETs the objects of the action at the index of portInfo.
	 */
	public PDU sendRequestMibPDU(String ip, String community, String port, String actionName, Object portInfo) throws SnmpTimeOutException {
		PDU request = mibFactory.getMibPDU(getSnmpaction(actionName), portInfo);
		request.setType(PDU.GET);
		return send(ip, community, port, request);
	}

	/**
	 * SETs the objects of the action at the index of actionPort to values, in item order.
	 */
	public PDU sendSetRequestPDU(String ip, String writeCommunity, String port, String actionName, Object actionPort, String[] values) throws SnmpTimeOutException {
		Snmpaction snmpaction = getSnmpaction(actionName);
		PDU request = mibFactory.getMibPDU(snmpaction, actionPort);
		request.setType(PDU.SET);
		for (int i = 0; i < request.size(); i++) {
			MibVariableBinding binding = (MibVariableBinding) request.get(i);
			binding.setVariable(getVariable(binding, snmpaction.getSnmpactionitem(i), values[i]));
		}
		return send(ip, writeCommunity, port, request);
	}

	/**
	 * The value in the object's SNMP type: through the SnmpVariable class the item's variable
	 * name gives, else an INTEGER (a number or an enumeration label), an IpAddress or an OCTET STRING.
	 */
	private Variable getVariable(MibVariableBinding binding, Snmpactionitem item, String value) {
		String name = item.getVariableName();
		if (name != null && name.length() > 0) {
			try {
				// A name without a package is a class of net/snmp/variable.
				if (name.indexOf('.') < 0)
					name = SnmpVariable.class.getPackage().getName() + "." + name;
				SnmpVariable variable = (SnmpVariable) Class.forName(name).newInstance();
				variable.setMibVariableBinding(binding);
				variable.setVariable(value);
				return variable.getVariable();
			} catch (Exception ex) {
				throw new IllegalArgumentException(name, ex);
			}
		}
		MibType type = ((SnmpObjectType) ((MibValueSymbol) binding.getMibSymbol()).getType()).getSyntax();
		if (type instanceof IntegerType) {
			MibValueSymbol[] labels = ((IntegerType) type).getAllSymbols();
			for (int i = 0; i < labels.length; i++)
				if (labels[i].getName().equals(value))
					value = labels[i].getValue().toString();
			return new Integer32(Integer.parseInt(value));
		}
		MibTypeSymbol reference = type.getReferenceSymbol();
		if (reference != null && reference.getName().equals("IpAddress"))
			return new IpAddress(value);
		return new OctetString(value);
	}

	/**
	 * Sends the request and gives back the reply with the request's MIB symbols, or throws
	 * SnmpTimeOutException carrying the request when the device does not answer.
	 */
	private PDU send(String ip, String community, String port, PDU request) throws SnmpTimeOutException {
		CommunityTarget target = new CommunityTarget(new UdpAddress(ip + "/" + StringUtil.parseInt(port)), new OctetString(community));
		target.setVersion(SnmpConstants.version2c);
		target.setTimeout(2000);
		target.setRetries(1);
		PDU response;
		try {
			response = snmp.send(request, target).getResponse();
		} catch (IOException ex) {
			throw new SnmpTimeOutException(ex, request);
		}
		if (response == null)
			throw new SnmpTimeOutException(request);
		for (int i = 0; i < response.size() && i < request.size(); i++)
			response.set(i, new MibVariableBinding(response.get(i).getOid(), response.get(i).getVariable(), ((MibVariableBinding) request.get(i)).getMibSymbol()));
		return response;
	}

	/**
	 * Each binding as "object.index = value", values as labels, separated by ", ".
	 */
	public String getMibPDUToString(PDU pdu) {
		StringBuffer buffer = new StringBuffer();
		String[] values = getMibPDUVariableToStringArray(pdu);
		for (int i = 0; i < pdu.size(); i++) {
			MibValueSymbol symbol = (MibValueSymbol) ((MibVariableBinding) pdu.get(i)).getMibSymbol();
			if (i > 0)
				buffer.append(", ");
			buffer.append(mibFactory.getMibRepresentByOid(symbol, pdu.get(i).getOid().toString())).append(" = ").append(values[i]);
		}
		return buffer.toString();
	}

	/**
	 * The values of the bindings, enumerations and BITS as their labels.
	 */
	public String[] getMibPDUVariableToStringArray(PDU pdu) {
		String[] values = new String[pdu.size()];
		for (int i = 0; i < values.length; i++) {
			MibValueSymbol symbol = (MibValueSymbol) ((MibVariableBinding) pdu.get(i)).getMibSymbol();
			values[i] = mibFactory.getValueByMibFromContent(symbol, pdu.get(i).getVariable().toString());
		}
		return values;
	}
}
