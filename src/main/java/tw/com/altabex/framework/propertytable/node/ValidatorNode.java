/*
 * Holds a name and a UserObjectNode and maps itself to and from XML with Castor's Marshaller and
 * Unmarshaller. Both marshal methods and unmarshal can throw ValidationException as well as
 * MarshalException. validate runs a new Castor Validator over this object, and isValid wraps that
 * call.
 */
package tw.com.altabex.framework.propertytable.node;

import org.exolab.castor.xml.MarshalException;
import org.exolab.castor.xml.Marshaller;
import org.exolab.castor.xml.Unmarshaller;
import org.exolab.castor.xml.ValidationException;
import org.exolab.castor.xml.Validator;

public class ValidatorNode implements java.io.Serializable {

	private java.lang.String _name;

	private UserObjectNode _userObjectNode;

	public java.lang.String getName() {
		return this._name;
	}

	public UserObjectNode getUserObjectNode() {
		return this._userObjectNode;
	}

	/**
	 * Turns the ValidationException from validate into false, so callers get a boolean instead of
	 * having to catch.
	 */
	public boolean isValid() {
		try {
			validate();
		} catch (ValidationException vex) {
			return false;
		}
		return true;
	}

	public void marshal(org.xml.sax.ContentHandler handler) throws java.io.IOException, MarshalException, ValidationException {
		Marshaller.marshal(this, handler);
	}

	public void marshal(java.io.Writer out) throws MarshalException, ValidationException {
		Marshaller.marshal(this, out);
	}

	public void setName(java.lang.String _name) {
		this._name = _name;
	}

	public void setUserObjectNode(UserObjectNode _userObjectNode) {
		this._userObjectNode = _userObjectNode;
	}

	/**
	 * Builds a new instance from the XML on the reader; the cast holds because Castor is asked for
	 * this class.
	 */
	public static tw.com.altabex.framework.propertytable.node.ValidatorNode unmarshal(java.io.Reader reader) throws MarshalException, ValidationException {
		return (tw.com.altabex.framework.propertytable.node.ValidatorNode) Unmarshaller.unmarshal(ValidatorNode.class, reader);
	}

	public void validate() throws ValidationException {
		Validator validator = new Validator();
		validator.validate(this);
	}

}
