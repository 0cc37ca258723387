package tw.com.altabex.framework.tree.xml;

/**
 * Class Xmltreenode.
 * 
 */
public class Xmltreenode implements java.io.Serializable {

    // --------------------------/
    // - Class/Member Variables -
    // --------------------------/

    /**
     * Field _action.
     */
    private java.lang.String _action;

    /**
     * Field _desc.
     */
    private java.lang.String _desc;

    /**
     * Field _id.
     */
    private java.lang.String _id;

    /**
     * Field _imageicon.
     */
    private java.lang.String _imageicon;

    /**
     * Field _name.
     */
    private java.lang.String _name;

    /**
     * Field _order.
     */
    private java.lang.String _order;

    /**
     * Field _parentid.
     */
    private java.lang.String _parentid;

    /**
     * Field _type.
     */
    private java.lang.String _type;

    // ----------------/
    // - Constructors -
    // ----------------/

    public Xmltreenode() {
        // Castor fills instances through this no-argument constructor and the setters when
        // unmarshalling.
        super();
    }

    // -----------/
    // - Methods -
    // -----------/

    /**
     * Returns the value of field 'action'.
     * 
     * @return the value of field 'Action'.
     */
    public java.lang.String getAction() {
        return this._action;
    }

    /**
     * Returns the value of field 'desc'.
     * 
     * @return the value of field 'Desc'.
     */
    public java.lang.String getDesc() {
        return this._desc;
    }

    /**
     * Returns the value of field 'id'.
     * 
     * @return the value of field 'Id'.
     */
    public java.lang.String getId() {
        // Every field is a String and may be null until set; nothing here checks or trims values.
        return this._id;
    }

    /**
     * Returns the value of field 'imageicon'.
     * 
     * @return the value of field 'Imageicon'.
     */
    public java.lang.String getImageicon() {
        return this._imageicon;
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
     * Returns the value of field 'order'.
     * 
     * @return the value of field 'Order'.
     */
    public java.lang.String getOrder() {
        // Order is held as text, so sorting on it compares strings, not numbers: "10" sorts before
        // "9".
        return this._order;
    }

    /**
     * Returns the value of field 'parentid'.
     * 
     * @return the value of field 'Parentid'.
     */
    public java.lang.String getParentid() {
        return this._parentid;
    }

    /**
     * Returns the value of field 'type'.
     * 
     * @return the value of field 'Type'.
     */
    public java.lang.String getType() {
        return this._type;
    }

    /**
     * Method isValid.
     * 
     * @return true if this object is valid according to the schemadefinition
     */
    public boolean isValid() {
        // Only a ValidationException is turned into false; any other exception from validation
        // still reaches the caller.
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
        // Castor's Marshaller validates before writing, so an instance that fails validate()
        // cannot be written out.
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
        // Same output as the Writer overload, but sent as SAX events to the handler.
        org.exolab.castor.xml.Marshaller.marshal(this, handler);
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
     * Sets the value of field 'desc'.
     * 
     * @param desc the value of field 'desc'.
     */
    public void setDesc(final java.lang.String desc) {
        this._desc = desc;
    }

    /**
     * Sets the value of field 'id'.
     * 
     * @param id the value of field 'id'.
     */
    public void setId(final java.lang.String id) {
        this._id = id;
    }

    /**
     * Sets the value of field 'imageicon'.
     * 
     * @param imageicon the value of field 'imageicon'.
     */
    public void setImageicon(final java.lang.String imageicon) {
        this._imageicon = imageicon;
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
     * Sets the value of field 'order'.
     * 
     * @param order the value of field 'order'.
     */
    public void setOrder(final java.lang.String order) {
        this._order = order;
    }

    /**
     * Sets the value of field 'parentid'.
     * 
     * @param parentid the value of field 'parentid'.
     */
    public void setParentid(final java.lang.String parentid) {
        this._parentid = parentid;
    }

    /**
     * Sets the value of field 'type'.
     * 
     * @param type the value of field 'type'.
     */
    public void setType(final java.lang.String type) {
        this._type = type;
    }

    /**
     * Method unmarshal.
     * 
     * @param reader
     * @return the unmarshaled
     * tw.com.altabex.framework.tree.xml.Xmltreenode
     */
    public static tw.com.altabex.framework.tree.xml.Xmltreenode unmarshal(
            final java.io.Reader reader)
            throws org.exolab.castor.xml.MarshalException,
                org.exolab.castor.xml.ValidationException {
        // Castor builds the instance and fills it through the setters; the cast holds because the
        // target class is passed in.
        return (tw.com.altabex.framework.tree.xml.Xmltreenode) org.exolab.castor.xml.Unmarshaller
                .unmarshal(
                        tw.com.altabex.framework.tree.xml.Xmltreenode.class,
                        reader);
    }

    /**
     * 
     * 
     * @throws org.exolab.castor.xml.ValidationException if this
     * object is an invalid instance according to the schema
     */
    public void validate() throws org.exolab.castor.xml.ValidationException {
        // A new Validator is created on each call, so no validation state is kept between calls.
        org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
        validator.validate(this);
    }

}
