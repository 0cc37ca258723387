package tw.com.altabex.framework.ems.model;

/**
 * Class RangeConstants.
 */
public class RangeConstants implements java.io.Serializable {
    
    //--------------------------/
    //- Class/Member Variables -/
    //--------------------------/
    
    /**
     * constant name
     */
    private String _name;
    
    /**
     * range start valid value number
     */
    private String _from;
    
    /**
     * range end valid value number
     */
    private String _to;
    
    /**
     * range-increase start value number
     */
    private String _start;
    
    /**
     * display name
     */
    private String _displayName;


      //----------------/
     //- Constructors -/
    //----------------/

    public RangeConstants() {
        // Every field starts null. from, to and start must later hold decimal integers, because
        // lookups parse them with Integer.parseInt.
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
        // Used as the text before the dash in range display values.
        return this._displayName;
    } //-- String getDisplayName() 

    /**
     * Returns the value of field 'from'. The field 'from' has the
     * following description: range start valid value number
     * 
     * @return the value of field 'From'.
     */
    public String getFrom()
    {
        // Lowest raw value of the range, inclusive. A null or non-numeric value makes parsing
        // throw NumberFormatException.
        return this._from;
    } //-- String getFrom() 

    /**
     * Returns the value of field 'name'. The field 'name' has the
     * following description: constant name
     * 
     * @return the value of field 'Name'.
     */
    public String getName()
    {
        // Name searched by RangeConstantsNameComparator. The comparison is case-sensitive.
        return this._name;
    } //-- String getName() 

    /**
     * Returns the value of field 'start'. The field 'start' has
     * the following description: range-increase start value
     * number
     * 
     * @return the value of field 'Start'.
     */
    public String getStart()
    {
        // Number shown for the raw value equal to from. Display value is value - from + start.
        return this._start;
    } //-- String getStart() 

    /**
     * Returns the value of field 'to'. The field 'to' has the
     * following description: range end valid value number
     * 
     * @return the value of field 'To'.
     */
    public String getTo()
    {
        // Highest raw value of the range, inclusive. from 10000 and to 10099 cover 100 values.
        return this._to;
    } //-- String getTo() 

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
        // Writes this single range entry as XML through Castor.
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
     * Sets the value of field 'from'. The field 'from' has the
     * following description: range start valid value number
     * 
     * @param from the value of field 'from'.
     */
    public void setFrom(String from)
    {
        // Stored as text. It is parsed as an integer only when a lookup reads it.
        this._from = from;
    } //-- void setFrom(String) 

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
     * Sets the value of field 'start'. The field 'start' has the
     * following description: range-increase start value number
     * 
     * @param start the value of field 'start'.
     */
    public void setStart(String start)
    {
        // Stored as text. It is parsed as an integer only when a value is renumbered.
        this._start = start;
    } //-- void setStart(String) 

    /**
     * Sets the value of field 'to'. The field 'to' has the
     * following description: range end valid value number
     * 
     * @param to the value of field 'to'.
     */
    public void setTo(String to)
    {
        this._to = to;
    } //-- void setTo(String) 

    /**
     * Method unmarshal
     * 
     * @param reader
     */
    public static RangeConstants unmarshal(java.io.Reader reader)
        throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException
    {
        // Builds a new RangeConstants from XML through Castor.
        return (RangeConstants) org.exolab.castor.xml.Unmarshaller.unmarshal(tw.com.altabex.framework.ems.model.RangeConstants.class, reader);
    } //-- RangeConstants unmarshal(java.io.Reader) 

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
