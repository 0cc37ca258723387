package tw.com.altabex.framework.tree.network;

/**
 * Class Xmlnode.
 */
public class Xmlnode implements java.io.Serializable {
    // --------------------------------/
    // - Class/Member Variables -/
    // --------------------------------/
    private java.lang.String _name;

    /**
     * An int starts at 0, so _has_type is what tells an explicit 0 apart from a type that was
     * never set.
     */
    private int _type;

    /**
     * true once type has been set
     */
    private boolean _has_type;

    private int _status;

    /**
     * true once status has been set
     */
    private boolean _has_status;

    private int _posx;

    /**
     * true once posx has been set
     */
    private boolean _has_posx;

    private int _posy;

    /**
     * true once posy has been set
     */
    private boolean _has_posy;

    private int _width;

    /**
     * true once width has been set
     */
    private boolean _has_width;

    private int _height;

    /**
     * true once height has been set
     */
    private boolean _has_height;

    // ----------------/
    // - Constructors -/
    // ----------------/
    public Xmlnode() {
        // Every int field starts at 0, every has-flag starts false, and name starts null.
        super();
    }

    // -----------/
    // - Methods -/
    // -----------/
    /**
     * Returns the value of field 'height'.
     * 
     * @return the value of field 'Height'.
     */
    public int getHeight() {
        // Returns 0 when height was never set. Use hasHeight() to tell that apart from a real 0.
        return this._height;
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
     * Returns the value of field 'posx'.
     * 
     * @return the value of field 'Posx'.
     */
    public int getPosx() {
        return this._posx;
    }

    /**
     * Returns the value of field 'posy'.
     * 
     * @return the value of field 'Posy'.
     */
    public int getPosy() {
        return this._posy;
    }

    /**
     * Returns the value of field 'status'.
     * 
     * @return the value of field 'Status'.
     */
    public int getStatus() {
        return this._status;
    }

    /**
     * Returns the value of field 'type'.
     * 
     * @return the value of field 'Type'.
     */
    public int getType() {
        // Returns 0 when type was never set. Use hasType() to tell that apart from a real 0.
        return this._type;
    }

    /**
     * Returns the value of field 'width'.
     * 
     * @return the value of field 'Width'.
     */
    public int getWidth() {
        return this._width;
    }

    /**
     * Method hasHeight.
     * 
     * @return true if Height has been set
     */
    public boolean hasHeight() {
        // Once set, the flag stays true, because no method in this class clears it.
        return this._has_height;
    }

    /**
     * Method hasPosx.
     * 
     * @return true if Posx has been set
     */
    public boolean hasPosx() {
        return this._has_posx;
    }

    /**
     * Method hasPosy.
     * 
     * @return true if Posy has been set
     */
    public boolean hasPosy() {
        return this._has_posy;
    }

    /**
     * Method hasStatus.
     * 
     * @return true if Status has been set
     */
    public boolean hasStatus() {
        return this._has_status;
    }

    /**
     * Method hasType.
     * 
     * @return true if Type has been set
     */
    public boolean hasType() {
        return this._has_type;
    }

    /**
     * Method hasWidth.
     * 
     * @return true if Width has been set
     */
    public boolean hasWidth() {
        return this._has_width;
    }

    /**
     * Method isValid.
     * 
     * @return true if this object is valid according to the schema
     */
    public boolean isValid() {
        // Any ValidationException is reported only as false.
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
        // Writes this node as XML through Castor. The declared ValidationException lets an invalid
        // node stop the write.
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
     * Sets the value of field 'height'.
     * 
     * @param height the value of field 'height'.
     */
    public void setHeight(final int height) {
        // Any int is stored, including 0 and negatives, and the flag is set either way.
        this._height = height;
        this._has_height = true;
    }

    /**
     * Sets the value of field 'name'.
     * 
     * @param name the value of field 'name'.
     */
    public void setName(final java.lang.String name) {
        // Name has no has-flag, so null is the only sign that it was never set.
        this._name = name;
    }

    /**
     * Sets the value of field 'posx'.
     * 
     * @param posx the value of field 'posx'.
     */
    public void setPosx(final int posx) {
        this._posx = posx;
        this._has_posx = true;
    }

    /**
     * Sets the value of field 'posy'.
     * 
     * @param posy the value of field 'posy'.
     */
    public void setPosy(final int posy) {
        this._posy = posy;
        this._has_posy = true;
    }

    /**
     * Sets the value of field 'status'.
     * 
     * @param status the value of field 'status'.
     */
    public void setStatus(final int status) {
        // Status is stored as given and marks the field as set. This class puts no range on it.
        this._status = status;
        this._has_status = true;
    }

    /**
     * Sets the value of field 'type'.
     * 
     * @param type the value of field 'type'.
     */
    public void setType(final int type) {
        // Type is stored as given and marks the field as set, even when the value is 0.
        this._type = type;
        this._has_type = true;
    }

    /**
     * Sets the value of field 'width'.
     * 
     * @param width the value of field 'width'.
     */
    public void setWidth(final int width) {
        this._width = width;
        this._has_width = true;
    }

    /**
     * Method unmarshal.
     * 
     * @param reader
     * @throws org.exolab.castor.xml.MarshalException if object is
     * null or if any SAXException is thrown during marshaling
     * @throws org.exolab.castor.xml.ValidationException if this
     * object is an invalid instance according to the schema
     * @return the unmarshaled Xmlnode
     */
    public static Xmlnode unmarshal(final java.io.Reader reader) throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        // Reads one XML document and casts its root to Xmlnode.
        return (Xmlnode) org.exolab.castor.xml.Unmarshaller.unmarshal(Xmlnode.class, reader);
    }

    /**
     * 
     * 
     * @throws org.exolab.castor.xml.ValidationException if this
     * object is an invalid instance according to the schema
     */
    public void validate() throws org.exolab.castor.xml.ValidationException {
        final org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
        // A new Validator is built on every call, so validation keeps no state between calls.
        validator.validate(this);
    }
}
