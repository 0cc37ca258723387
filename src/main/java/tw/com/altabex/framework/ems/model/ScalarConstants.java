package tw.com.altabex.framework.ems.model;

/**
 * Class ScalarConstants.
 */
public class ScalarConstants implements java.io.Serializable {
    
    //--------------------------/
    //- Class/Member Variables -/
    //--------------------------/
    
    /**
     * constant name
     */
    private String _name;
    
    /**
     * value
     */
    private String _value;
    
    /**
     * display name
     */
    private String _displayName;


      //----------------/
     //- Constructors -/
    //----------------/

    public ScalarConstants() {
        // Every field starts null. getScalarValue returns value exactly as set, as text.
        super();
    }


      //-----------/
     //- Methods -/
    //-----------/

    /**
     * Returns the value of field 'displayName'. The field
     * 'displayName' has the following description: display name
     * 
     * @return the value of field 'DisplayName'.
     */
    public String getDisplayName()
    {
        // Label text, kept apart from the lookup name.
        return this._displayName;
    } //-- String getDisplayName() 

    /**
     * Returns the value of field 'name'. The field 'name' has the
     * following description: constant name
     * 
     * @return the value of field 'Name'.
     */
    public String getName()
    {
        // Key searched by ScalarConstantsNameComparator. The comparison is case-sensitive.
        return this._name;
    } //-- String getName() 

    /**
     * Returns the value of field 'value'. The field 'value' has
     * the following description: value
     * 
     * @return the value of field 'Value'.
     */
    public String getValue()
    {
        // Returned unparsed. Any conversion is left to the caller.
        return this._value;
    } //-- String getValue() 

    /**
     * Method isValid
     */
    public boolean isValid()
    {
        try {
            validate();
        } catch (org.exolab.castor.xml.ValidationException vex) {
            // Any validation failure becomes false and its message is lost.
            return false;
        }
        return true;
    } //-- boolean isValid() 

    /**
     * Method marshal
     * 
     * @param out
     */
    public void marshal(java.io.Writer out)
        throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException
    {
        // Writes this single scalar entry as XML through Castor.
        org.exolab.castor.xml.Marshaller.marshal(this, out);
    } //-- void marshal(java.io.Writer) 

    /**
     * Method marshal
     * 
     * @param handler
     */
    public void marshal(org.xml.sax.ContentHandler handler)
        throws java.io.IOException, org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException
    {
        org.exolab.castor.xml.Marshaller.marshal(this, handler);
    } //-- void marshal(org.xml.sax.ContentHandler) 

    /**
     * Sets the value of field 'displayName'. The field
     * 'displayName' has the following description: display name
     * 
     * @param displayName the value of field 'displayName'.
     */
    public void setDisplayName(String displayName)
    {
        this._displayName = displayName;
    } //-- void setDisplayName(String) 

    /**
     * Sets the value of field 'name'. The field 'name' has the
     * following description: constant name
     * 
     * @param name the value of field 'name'.
     */
    public void setName(String name)
    {
        this._name = name;
    } //-- void setName(String) 

    /**
     * Sets the value of field 'value'. The field 'value' has the
     * following description: value
     * 
     * @param value the value of field 'value'.
     */
    public void setValue(String value)
    {
        this._value = value;
    } //-- void setValue(String) 

    /**
     * Method unmarshal
     * 
     * @param reader
     */
    public static ScalarConstants unmarshal(java.io.Reader reader)
        throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException
    {
        // Builds a new ScalarConstants from XML through Castor.
        return (ScalarConstants) org.exolab.castor.xml.Unmarshaller.unmarshal(tw.com.altabex.framework.ems.model.ScalarConstants.class, reader);
    } //-- ScalarConstants unmarshal(java.io.Reader) 

    /**
     * Method validate
     */
    public void validate()
        throws org.exolab.castor.xml.ValidationException
    {
        org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
        // Throws ValidationException on the first constraint broken for this class.
        validator.validate(this);
    } //-- void validate() 
}
