/*
 * Keeps an ordered, index-addressable list of ValidatorNode entries and offers Castor XML marshal,
 * unmarshal and validate like ValidatorNode does. Entries go in through the add and set methods
 * and come out by index, as an array copy or as an Enumeration over the live list. The list is
 * created in the constructor and is never replaced, so every accessor works on that one list.
 */
package tw.com.altabex.framework.propertytable.node;

import org.exolab.castor.xml.MarshalException;
import org.exolab.castor.xml.Marshaller;
import org.exolab.castor.xml.Unmarshaller;
import org.exolab.castor.xml.ValidationException;
import org.exolab.castor.xml.Validator;

public class ValidatorNodes implements java.io.Serializable {

	/**
	 * Raw-typed list; every reader casts elements back to ValidatorNode, which holds because every
	 * adder takes a ValidatorNode.
	 */
	private java.util.ArrayList _validatorNodeList;

	public ValidatorNodes() {
		super();
		_validatorNodeList = new java.util.ArrayList();
	}

	/**
	 * Inserts at index and shifts later entries right; ArrayList throws IndexOutOfBoundsException
	 * when index is below 0 or above the size.
	 */
	public void addValidatorNode(int index, tw.com.altabex.framework.propertytable.node.ValidatorNode vValidatorNode) throws java.lang.IndexOutOfBoundsException {
		_validatorNodeList.add(index, vValidatorNode);
	}

	public void addValidatorNode(tw.com.altabex.framework.propertytable.node.ValidatorNode vValidatorNode) throws java.lang.IndexOutOfBoundsException {
		_validatorNodeList.add(vValidatorNode);
	}

	public void clearValidatorNode() {
		_validatorNodeList.clear();
	}

	/**
	 * Wraps the list's own iterator, so changing the list while enumerating makes ArrayList's
	 * iterator throw ConcurrentModificationException.
	 */
	public java.util.Enumeration enumerateValidatorNode() {
		return (new org.exolab.castor.util.IteratorEnumeration(_validatorNodeList.iterator()));
	}

	/**
	 * Copies the entries into a new array, so changes to the returned array leave the list alone;
	 * an empty list gives a zero-length array.
	 */
	public tw.com.altabex.framework.propertytable.node.ValidatorNode[] getValidatorNode() {
		int size = _validatorNodeList.size();
		tw.com.altabex.framework.propertytable.node.ValidatorNode[] mArray = new tw.com.altabex.framework.propertytable.node.ValidatorNode[size];
		for (int i = 0; i < size; i++) {
			mArray[i] = (tw.com.altabex.framework.propertytable.node.ValidatorNode) _validatorNodeList.get(i);
		}
		return mArray;
	}

	/**
	 * An out-of-range index ends in IndexOutOfBoundsException, thrown either by this check or by
	 * ArrayList.get.
	 */
	public tw.com.altabex.framework.propertytable.node.ValidatorNode getValidatorNode(int index) throws java.lang.IndexOutOfBoundsException {
		// check bounds for index
		if (index < 0 || index > _validatorNodeList.size()) {
			throw new IndexOutOfBoundsException();
		}

		return (tw.com.altabex.framework.propertytable.node.ValidatorNode) _validatorNodeList.get(index);
	}

	public int getValidatorNodeCount() {
		return _validatorNodeList.size();
	}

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

	/**
	 * Removes only the first entry equal to the argument; ValidatorNode defines no equals, so the
	 * match is by identity. Returns false when the entry is absent.
	 */
	public boolean removeValidatorNode(tw.com.altabex.framework.propertytable.node.ValidatorNode vValidatorNode) {
		boolean removed = _validatorNodeList.remove(vValidatorNode);
		return removed;
	}

	/**
	 * Replaces the whole content with the array's elements in order; the array itself is not kept.
	 * A null array throws NullPointerException after the list has already been cleared.
	 */
	public void setValidatorNode(tw.com.altabex.framework.propertytable.node.ValidatorNode[] validatorNodeArray) {
		// -- copy array
		_validatorNodeList.clear();

		for (int i = 0; i < validatorNodeArray.length; i++) {
			_validatorNodeList.add(validatorNodeArray[i]);
		}
	}

	/**
	 * Overwrites the entry at index without changing the size.
	 */
	public void setValidatorNode(int index, tw.com.altabex.framework.propertytable.node.ValidatorNode vValidatorNode) throws java.lang.IndexOutOfBoundsException {
		// check bounds for index
		if (index < 0 || index > _validatorNodeList.size()) {
			throw new IndexOutOfBoundsException();
		}
		_validatorNodeList.set(index, vValidatorNode);
	}

	public static tw.com.altabex.framework.propertytable.node.ValidatorNodes unmarshal(java.io.Reader reader) throws MarshalException, ValidationException {
		return (tw.com.altabex.framework.propertytable.node.ValidatorNodes) Unmarshaller.unmarshal(ValidatorNodes.class, reader);
	}

	public void validate() throws ValidationException {
		Validator validator = new Validator();
		validator.validate(this);
	}

}
