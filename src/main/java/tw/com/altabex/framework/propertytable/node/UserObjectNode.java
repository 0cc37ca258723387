/*
 * Holds a plug-in class name and its "key=value" parameter strings, which Castor reads from and
 * writes to XML. createUserObject turns the parameters into an ordered map, creates the class
 * through its no-argument constructor, and asks that UserObject to build the real object from the
 * map. The map keeps the parameters in file order.
 */
package tw.com.altabex.framework.propertytable.node;

import java.util.LinkedHashMap;

import org.exolab.castor.xml.Marshaller;
import org.exolab.castor.xml.Unmarshaller;

import tw.com.altabex.framework.propertytable.UserObject;

/**
 * A user object plug-in: the class of a UserObject and its parameters, each "key=value".
 */
public class UserObjectNode implements java.io.Serializable {
	private java.lang.String _classname;
	private java.util.ArrayList _parameterList;

	public UserObjectNode() {
		super();
		_parameterList = new java.util.ArrayList();
	}

	public void addParameter(java.lang.String vParameter) {
		_parameterList.add(vParameter);
	}

	public java.lang.String getClassname() {
		return this._classname;
	}

	public java.lang.String[] getParameter() {
		return (java.lang.String[]) _parameterList.toArray(new java.lang.String[_parameterList.size()]);
	}

	/**
	 * Makes the plug-in and returns what it builds from the parameters.
	 */
	public Object createUserObject() throws Exception {
		// LinkedHashMap keeps the file order; a repeated key stays at its first position but takes
		// the last value.
		LinkedHashMap map = new LinkedHashMap();
		for (int i = 0; i < _parameterList.size(); i++) {
			String parameter = (String) _parameterList.get(i);
			// Splits at the first '=' only, so "range=1=5" gives the key "range" and the value
			// "1=5"; with no '=' the index is -1 and substring throws, failing the whole call.
			int equals = parameter.indexOf('=');
			map.put(parameter.substring(0, equals), parameter.substring(equals + 1));
		}
		return ((UserObject) Class.forName(_classname).newInstance()).getUserObject(map);
	}

	public void marshal(java.io.Writer out) throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
		Marshaller.marshal(this, out);
	}

	public void setClassname(java.lang.String classname) {
		this._classname = classname;
	}

	public static tw.com.altabex.framework.propertytable.node.UserObjectNode unmarshal(java.io.Reader reader) throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
		return (tw.com.altabex.framework.propertytable.node.UserObjectNode) Unmarshaller.unmarshal(tw.com.altabex.framework.propertytable.node.UserObjectNode.class, reader);
	}
}
