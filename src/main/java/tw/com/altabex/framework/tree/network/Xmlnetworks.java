package tw.com.altabex.framework.tree.network;

/**
 * Class Xmlnetworks.
 */
public class Xmlnetworks implements java.io.Serializable {
    // --------------------------------/
    // - Class/Member Variables -/
    // --------------------------------/
    private java.lang.String _name;

    /**
     * Holds the Xmlnetwork entries in document order. It is a raw list, so the accessors cast
     * elements back to Xmlnetwork.
     */
    private java.util.ArrayList _xmlnetworkList;

    // ----------------/
    // - Constructors -/
    // ----------------/
    public Xmlnetworks() {
        super();
        // The list is created here, so accessors never meet a null list, and a new instance starts
        // empty.
        _xmlnetworkList = new java.util.ArrayList();
    }

    // -----------/
    // - Methods -/
    // -----------/
    public void addXmlnetwork(final int index, final Xmlnetwork vXmlnetwork) throws java.lang.IndexOutOfBoundsException {
        // Inserts at index and shifts later networks right. An index equal to the count appends,
        // and anything outside 0 to count throws.
        _xmlnetworkList.add(index, vXmlnetwork);
    }

    public void addXmlnetwork(final Xmlnetwork vXmlnetwork) throws java.lang.IndexOutOfBoundsException {
        _xmlnetworkList.add(vXmlnetwork);
    }

    /**
     * Method enumerateXmlnetwork.
     * 
     * @return an Enumeration over all elements of this collection
     */
    public java.util.Enumeration enumerateXmlnetwork() {
        // The enumeration walks the live list. Changing the list while enumerating makes the
        // iterator throw ConcurrentModificationException.
        return new org.exolab.castor.util.IteratorEnumeration(_xmlnetworkList.iterator());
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
     * Method getXmlnetwork.
     * 
     * @param index
     * @return the value of the Xmlnetwork at the given index
     */
    public Xmlnetwork getXmlnetwork(final int index) throws java.lang.IndexOutOfBoundsException {
        if (index < 0 || index > _xmlnetworkList.size()) {
            throw new IndexOutOfBoundsException();
        }

        return (Xmlnetwork) _xmlnetworkList.get(index);
    }

    /**
     * Method getXmlnetwork.Returns the contents of the collection in an Array.
     * 
     * @return this collection as an Array
     */
    public Xmlnetwork[] getXmlnetwork() {
        // Copies into a fresh array, but the Xmlnetwork objects are shared. XmlnetworkFactory
        // relies on this when it adds nodes through the array and then marshals this object.
        final int size = _xmlnetworkList.size();
        final Xmlnetwork[] mArray = new Xmlnetwork[size];
        for (int index = 0; index < size; index++) {
            mArray[index] = (Xmlnetwork) _xmlnetworkList.get(index);
        }
        return mArray;
    }

    /**
     * Method getXmlnetworkCount.
     * 
     * @return the size of this collection
     */
    public int getXmlnetworkCount() {
        return _xmlnetworkList.size();
    }

    /**
     * Method isValid.
     * 
     * @return true if this object is valid according to the schema
     */
    public boolean isValid() {
        try {
            validate();
        } catch (final org.exolab.castor.xml.ValidationException vex) {
            // The failure reason is dropped. Use validate() to see it.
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
     * Method removeXmlnetwork.
     * 
     * @param vXmlnetwork
     * @return true if the object was removed from the collection.
     */
    public boolean removeXmlnetwork(final Xmlnetwork vXmlnetwork) {
        // Xmlnetwork does not override equals, so only the same object is matched, and only its
        // first occurrence is removed.
        final boolean removed = _xmlnetworkList.remove(vXmlnetwork);
        return removed;
    }

    /**
     * Sets the value of field 'name'.
     * 
     * @param name the value of field 'name'.
     */
    public void setName(final java.lang.String name) {
        this._name = name;
    }

    public void setXmlnetwork(final int index, final Xmlnetwork vXmlnetwork) throws java.lang.IndexOutOfBoundsException {
        // check bounds for index
        if (index < 0 || index > _xmlnetworkList.size()) {
            throw new IndexOutOfBoundsException();
        }

        _xmlnetworkList.set(index, vXmlnetwork);
    }

    /**
     * Replaces all content with the array elements in order. Null entries are copied as they are.
     */
    public void setXmlnetwork(final Xmlnetwork[] xmlnetworkArray) {
        // -- copy array
        _xmlnetworkList.clear();

        // A null array throws here, after clear() has already emptied the list.
        for (int i = 0; i < xmlnetworkArray.length; i++) {
            _xmlnetworkList.add(xmlnetworkArray[i]);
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
     * @return the unmarshaled Xmlnetworks
     */
    public static Xmlnetworks unmarshal(final java.io.Reader reader) throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        // Reads one XML document and casts its root to Xmlnetworks.
        return (Xmlnetworks) org.exolab.castor.xml.Unmarshaller.unmarshal(Xmlnetworks.class, reader);
    }

    /**
     * 
     * 
     * @throws org.exolab.castor.xml.ValidationException if this
     * object is an invalid instance according to the schema
     */
    public void validate() throws org.exolab.castor.xml.ValidationException {
        final org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
        validator.validate(this);
    }

}
