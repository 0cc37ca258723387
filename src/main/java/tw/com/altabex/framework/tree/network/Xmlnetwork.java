package tw.com.altabex.framework.tree.network;

/**
 * Class Xmlnetwork.
 */
public class Xmlnetwork implements java.io.Serializable {
    // --------------------------------/
    // - Class/Member Variables -/
    // --------------------------------/
    private java.lang.String _image;

    private java.lang.String _name;

    /**
     * Holds the Xmlnode entries in document order. It is a raw list, so the accessors cast
     * elements back to Xmlnode.
     */
    private java.util.ArrayList _xmlnodeList;

    // ----------------/
    // - Constructors -/
    // ----------------/
    public Xmlnetwork() {
        super();
        // The list is created here, so every accessor can use it without a null check, and a new
        // network starts with no nodes.
        _xmlnodeList = new java.util.ArrayList();
    }

    // -----------/
    // - Methods -/
    // -----------/
    public void addXmlnode(final int index, final Xmlnode vXmlnode) throws java.lang.IndexOutOfBoundsException {
        // Inserts at index and shifts later nodes right. ArrayList accepts any index from 0 to the
        // current count, and an index equal to the count appends.
        _xmlnodeList.add(index, vXmlnode);
    }

    public void addXmlnode(final Xmlnode vXmlnode) throws java.lang.IndexOutOfBoundsException {
        // Appends at the end. Null and repeated entries are kept as given.
        _xmlnodeList.add(vXmlnode);
    }

    /**
     * Method enumerateXmlnode.
     * 
     * @return an Enumeration over all elements of this collection
     */
    public java.util.Enumeration enumerateXmlnode() {
        // The enumeration walks the live list. Adding or removing nodes while enumerating makes
        // the ArrayList iterator throw ConcurrentModificationException on its next step.
        return new org.exolab.castor.util.IteratorEnumeration(_xmlnodeList.iterator());
    }

    /**
     * Returns the value of field 'image'.
     * 
     * @return the value of field 'Image'.
     */
    public java.lang.String getImage() {
        return this._image;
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
     * Method getXmlnode.
     * 
     * @param index
     * @return the value of the Xmlnode at the given index
     */
    public Xmlnode getXmlnode(final int index) throws java.lang.IndexOutOfBoundsException {
        if (index < 0 || index > _xmlnodeList.size()) {
            throw new IndexOutOfBoundsException();
        }

        return (Xmlnode) _xmlnodeList.get(index);
    }

    /**
     * Method getXmlnode.Returns the contents of the collection in an Array.
     * 
     * @return this collection as an Array
     */
    public Xmlnode[] getXmlnode() {
        // Copies into a fresh array, so rearranging the array leaves this network's list
        // untouched, though the Xmlnode objects are shared. An empty list gives a zero-length
        // array, never null.
        final int size = _xmlnodeList.size();
        final Xmlnode[] mArray = new Xmlnode[size];
        for (int index = 0; index < size; index++) {
            mArray[index] = (Xmlnode) _xmlnodeList.get(index);
        }
        return mArray;
    }

    /**
     * Method getXmlnodeCount.
     * 
     * @return the size of this collection
     */
    public int getXmlnodeCount() {
        return _xmlnodeList.size();
    }

    /**
     * Method isValid.
     * 
     * @return true if this object is valid according to the schema
     */
    public boolean isValid() {
        // The ValidationException is swallowed, so only true or false comes back. Call validate()
        // directly to see which constraint failed.
        try {
            validate();
        } catch (final org.exolab.castor.xml.ValidationException vex) {
            return false;
        }
        return true;
    }

    /**
     * 
     * 
     * @param out
     * @throws org.exolab.castor.xml.MarshalException if object is
     * null or if any SAXException is thrown during marshaling
     * @throws org.exolab.castor.xml.ValidationException if this
     * object is an invalid instance according to the schema
     */
    public void marshal(final java.io.Writer out) throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        org.exolab.castor.xml.Marshaller.marshal(this, out);
    }

    /**
     * 
     * 
     * @param handler
     * @throws java.io.IOException if an IOException occurs during
     * marshaling
     * @throws org.exolab.castor.xml.ValidationException if this
     * object is an invalid instance according to the schema
     * @throws org.exolab.castor.xml.MarshalException if object is
     * null or if any SAXException is thrown during marshaling
     */
    public void marshal(final org.xml.sax.ContentHandler handler) throws java.io.IOException, org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        org.exolab.castor.xml.Marshaller.marshal(this, handler);
    }

    /**
     * Method removeXmlnode.
     * 
     * @param vXmlnode
     * @return true if the object was removed from the collection.
     */
    public boolean removeXmlnode(final Xmlnode vXmlnode) {
        // Removes only the first matching entry. Xmlnode does not override equals, so a match
        // means the same object, not an equal-looking node.
        final boolean removed = _xmlnodeList.remove(vXmlnode);
        return removed;
    }

    /**
     * Sets the value of field 'image'.
     * 
     * @param image the value of field 'image'.
     */
    public void setImage(final java.lang.String image) {
        this._image = image;
    }

    /**
     * Sets the value of field 'name'.
     * 
     * @param name the value of field 'name'.
     */
    public void setName(final java.lang.String name) {
        this._name = name;
    }

    public void setXmlnode(final int index, final Xmlnode vXmlnode) throws java.lang.IndexOutOfBoundsException {
        // check bounds for index
        if (index < 0 || index > _xmlnodeList.size()) {
            throw new IndexOutOfBoundsException();
        }

        _xmlnodeList.set(index, vXmlnode);
    }

    /**
     * Replaces the whole content with the array elements in array order. Later changes to the
     * array do not reach the list.
     */
    public void setXmlnode(final Xmlnode[] xmlnodeArray) {
        // -- copy array
        _xmlnodeList.clear();

        // A null array throws here, after clear() has already emptied the list.
        for (int i = 0; i < xmlnodeArray.length; i++) {
            _xmlnodeList.add(xmlnodeArray[i]);
        }
    }

    /**
     * Method unmarshal.
     * 
     * @param reader
     * @throws org.exolab.castor.xml.MarshalException if object is
     * null or if any SAXException is thrown during marshaling
     * @throws org.exolab.castor.xml.ValidationException if this
     * object is an invalid instance according to the schema
     * @return the unmarshaled Xmlnetwork
     */
    public static Xmlnetwork unmarshal(final java.io.Reader reader) throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        // Reads one XML document and casts its root to Xmlnetwork.
        return (Xmlnetwork) org.exolab.castor.xml.Unmarshaller.unmarshal(Xmlnetwork.class, reader);
    }

    /**
     * 
     * 
     * @throws org.exolab.castor.xml.ValidationException if this
     * object is an invalid instance according to the schema
     */
    public void validate() throws org.exolab.castor.xml.ValidationException {
        // A new Validator is built on every call, so validation keeps no state between calls.
        final org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
        validator.validate(this);
    }
}
