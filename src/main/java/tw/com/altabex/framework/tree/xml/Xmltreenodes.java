package tw.com.altabex.framework.tree.xml;

import java.util.ArrayList;

/**
 * Class Xmltreenodes.
 * 
 */
public class Xmltreenodes implements java.io.Serializable {

    // --------------------------/
    // - Class/Member Variables -
    // --------------------------/

    /**
     * Field _action.
     */
    private java.lang.String _action;

    /**
     * Field _name.
     */
    private java.lang.String _name;

    /**
     * Field _xmltreenodeList.
     */
    private java.util.ArrayList _xmltreenodeList;

    // ----------------/
    // - Constructors -
    // ----------------/

    public Xmltreenodes() {
        // The list is created here and never replaced, so every collection method can use it
        // without a null check.
        super();
        _xmltreenodeList = new ArrayList();
    }

    // -----------/
    // - Methods -
    // -----------/

    /**
     * 
     * 
     * @param vXmltreenode
     */
    public void addXmltreenode(
            final tw.com.altabex.framework.tree.xml.Xmltreenode vXmltreenode)
            throws java.lang.IndexOutOfBoundsException {
        // Duplicates and null are accepted; the same node may appear more than once.
        _xmltreenodeList.add(vXmltreenode);
    }

    /**
     * 
     * 
     * @param index
     * @param vXmltreenode
     */
    public void addXmltreenode(
            final int index,
            final tw.com.altabex.framework.tree.xml.Xmltreenode vXmltreenode)
            throws java.lang.IndexOutOfBoundsException {
        // Valid positions are 0 to size inclusive; later elements shift one place right.
        _xmltreenodeList.add(index, vXmltreenode);
    }

    /**
     * Method clearXmltreenode.
     */
    public void clearXmltreenode() {
        _xmltreenodeList.clear();
    }

    /**
     * Method enumerateXmltreenode.
     * 
     * @return an Enumeration over all
     * tw.com.altabex.framework.tree.xml.Xmltreenode elements
     */
    public java.util.Enumeration enumerateXmltreenode() {
        // Wraps the live iterator, so changing the list during enumeration makes ArrayList's
        // fail-fast iterator throw ConcurrentModificationException.
        return new org.exolab.castor.util.IteratorEnumeration(
                _xmltreenodeList.iterator());
    }

    /**
     * Returns the value of field 'action'.
     * 
     * @return the value of field 'Action'.
     */
    public java.lang.String getAction() {
        return this._action;
    }

    /**
     * Returns the value of field 'name'.
     * 
     * @return the value of field 'Name'.
     */
    public java.lang.String getName() {
        return this._name;
    }

    /**
     * Method getXmltreenode.
     * 
     * @param index
     * @return the value of the Xmltreenode at the given index
     */
    public tw.com.altabex.framework.tree.xml.Xmltreenode getXmltreenode(
            final int index) throws java.lang.IndexOutOfBoundsException {
        // Negative indexes are rejected here; any index the list cannot read ends in
        // IndexOutOfBoundsException from ArrayList.get.
        if (index < 0 || index > _xmltreenodeList.size()) {
            throw new IndexOutOfBoundsException();
        }

        return (Xmltreenode) _xmltreenodeList.get(index);
    }

    /**
     * Method getXmltreenode. Returns the contents of the collection in an
     * Array.
     * 
     * @return this collection as an Array
     */
    public tw.com.altabex.framework.tree.xml.Xmltreenode[] getXmltreenode() {
        // Returns a new array on each call; the nodes themselves are shared with the list, not
        // copied.
        int size = _xmltreenodeList.size();
        Xmltreenode[] mArray = new Xmltreenode[size];
        for (int index = 0; index < size; index++) {
            mArray[index] = (Xmltreenode) _xmltreenodeList.get(index);
        }
        return mArray;
    }

    /**
     * Method getXmltreenodeCount.
     * 
     * @return the size of this collection
     */
    public int getXmltreenodeCount() {
        // Always at least 0; an unmarshalled document with no child nodes gives 0.
        return _xmltreenodeList.size();
    }

    /**
     * Method isValid.
     * 
     * @return true if this object is valid according to the schemadefinition
     */
    public boolean isValid() {
        try {
            validate();
        } catch (org.exolab.castor.xml.ValidationException vex) {
            return false;
        }
        return true;
    }

    /**
     * 
     * 
     * @param out Writer
     */
    public void marshal(final java.io.Writer out)
            throws org.exolab.castor.xml.MarshalException,
                org.exolab.castor.xml.ValidationException {
        org.exolab.castor.xml.Marshaller.marshal(this, out);
    }

    /**
     * 
     * 
     * @param handler
     */
    public void marshal(final org.xml.sax.ContentHandler handler)
            throws java.io.IOException,
            org.exolab.castor.xml.MarshalException,
            org.exolab.castor.xml.ValidationException {
        org.exolab.castor.xml.Marshaller.marshal(this, handler);
    }

    /**
     * Method removeXmltreenode.
     * 
     * @param vXmltreenode
     * @return true if the object was removed from the collection.
     */
    public boolean removeXmltreenode(
            final tw.com.altabex.framework.tree.xml.Xmltreenode vXmltreenode) {
        // Matching uses equals, which Xmltreenode does not override, so only the same instance is
        // removed, and only its first occurrence.
        boolean removed = _xmltreenodeList.remove(vXmltreenode);
        return removed;
    }

    /**
     * Sets the value of field 'action'.
     * 
     * @param action the value of field 'action'.
     */
    public void setAction(final java.lang.String action) {
        this._action = action;
    }

    /**
     * Sets the value of field 'name'.
     * 
     * @param name the value of field 'name'.
     */
    public void setName(final java.lang.String name) {
        this._name = name;
    }

    /**
     * 
     * 
     * @param index
     * @param vXmltreenode
     */
    public void setXmltreenode(
            final int index,
            final tw.com.altabex.framework.tree.xml.Xmltreenode vXmltreenode)
            throws java.lang.IndexOutOfBoundsException {
        // check bounds for index
        if (index < 0 || index > _xmltreenodeList.size()) {
            throw new IndexOutOfBoundsException();
        }
        // Replaces the element at the index; it never grows the list.
        _xmltreenodeList.set(index, vXmltreenode);
    }

    /**
     * 
     * 
     * @param xmltreenodeArray
     */
    public void setXmltreenode(
            final tw.com.altabex.framework.tree.xml.Xmltreenode[] xmltreenodeArray) {
        //-- copy array
        _xmltreenodeList.clear();

        // Elements are copied one by one, so later changes to the passed array do not affect this
        // list.
        for (int i = 0; i < xmltreenodeArray.length; i++) {
            _xmltreenodeList.add(xmltreenodeArray[i]);
        }
    }

    /**
     * Method unmarshal.
     * 
     * @param reader
     * @return the unmarshaled
     * tw.com.altabex.framework.tree.xml.Xmltreenodes
     */
    public static tw.com.altabex.framework.tree.xml.Xmltreenodes unmarshal(
            final java.io.Reader reader)
            throws org.exolab.castor.xml.MarshalException,
                org.exolab.castor.xml.ValidationException {
        // Castor adds each child node through addXmltreenode while reading, so the result keeps
        // document order.
        return (tw.com.altabex.framework.tree.xml.Xmltreenodes) org.exolab.castor.xml.Unmarshaller
                .unmarshal(
                        tw.com.altabex.framework.tree.xml.Xmltreenodes.class,
                        reader);
    }

    /**
     * 
     * 
     * @throws org.exolab.castor.xml.ValidationException if this
     * object is an invalid instance according to the schema
     */
    public void validate() throws org.exolab.castor.xml.ValidationException {
        org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
        validator.validate(this);
    }

}
