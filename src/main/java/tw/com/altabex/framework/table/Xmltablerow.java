package tw.com.altabex.framework.table;

import org.exolab.castor.xml.Marshaller;
import org.exolab.castor.xml.Unmarshaller;

/**
 * Class Xmltablerow.
 */
public class Xmltablerow implements java.io.Serializable {
    
    
      //--------------------------/
     //- Class/Member Variables -/
    //--------------------------/
    
    private java.lang.String _columnname;
    /**
     * Every field is a plain string that stays null until its setter or the unmarshaller fills it.
     */
    private java.lang.String _condition;
    private java.lang.String _defaultvalue;
    private java.lang.String _editor;
    private java.lang.String _name;
    private java.lang.String _renderer;
    private java.lang.String _value;
    
    
      //----------------/
     //- Constructors -/
    //----------------/
    
    public Xmltablerow() {
        // Leaves all fields null. Castor creates instances through this no-argument constructor
        // and then fills the fields.
        super();
    }
    
    
      //-----------/
     //- Methods -/
    //-----------/
    
    /**
     * Method classForName.
     * 
     * @param name
     * @return Class
     */
    static java.lang.Class classForName(java.lang.String name) {
        // A missing class becomes NoClassDefFoundError, which is unchecked, so callers need not
        // declare ClassNotFoundException.
        try {
            return Class.forName(name);
        } catch (java.lang.ClassNotFoundException ex) {
            throw new java.lang.NoClassDefFoundError(ex.getMessage());
        }
    }
    
    /**
     * Returns the value of field 'columnname'.
     * 
     * @return String
     * @return the value of field 'columnname'.
     */
    public java.lang.String getColumnname()
    {
        return this._columnname;
    }
    
    /**
     * Returns the value of field 'condition'.
     * 
     * @return String
     * @return the value of field 'condition'.
     */
    public java.lang.String getCondition()
    {
        return this._condition;
    }
    
    /**
     * Returns the value of field 'defaultvalue'.
     * 
     * @return String
     * @return the value of field 'defaultvalue'.
     */
    public java.lang.String getDefaultvalue()
    {
        return this._defaultvalue;
    }
    
    /**
     * Returns the value of field 'editor'.
     * 
     * @return String
     * @return the value of field 'editor'.
     */
    public java.lang.String getEditor()
    {
        return this._editor;
    }
    
    /**
     * Returns the value of field 'name'.
     * 
     * @return String
     * @return the value of field 'name'.
     */
    public java.lang.String getName()
    {
        return this._name;
    }
    
    /**
     * Returns the value of field 'renderer'.
     * 
     * @return String
     * @return the value of field 'renderer'.
     */
    public java.lang.String getRenderer()
    {
        return this._renderer;
    }
    
    /**
     * Returns the value of field 'value'.
     * 
     * @return String
     * @return the value of field 'value'.
     */
    public java.lang.String getValue()
    {
        return this._value;
    }
    
    /**
     * Method isValid.
     * 
     * @return boolean
     */
    public boolean isValid()
    {
        try {
            validate();
        } catch (org.exolab.castor.xml.ValidationException vex) {
            // Any validation failure reads as false and the exception detail is lost; use
            // validate() when the reason matters.
            return false;
        }
        return true;
    }
    
    /**
     * Method marshal.
     * 
     * @param out
     */
    public void marshal(java.io.Writer out)
        throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException
    {
        // Writing is delegated to Castor's Marshaller, and its MarshalException and
        // ValidationException reach the caller unchanged.
        Marshaller.marshal(this, out);
    }
    
    /**
     * Method marshal.
     * 
     * @param handler
     */
    public void marshal(org.xml.sax.ContentHandler handler)
        throws java.io.IOException, org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException
    {
        // Same as the writer form, but it emits SAX events to the handler instead of text.
        Marshaller.marshal(this, handler);
    }
    
    /**
     * Sets the value of field 'columnname'.
     * 
     * @param columnname the value of field 'columnname'.
     */
    public void setColumnname(java.lang.String columnname)
    {
        // No setter in this class checks or trims its argument, so null and empty strings are
        // stored as they are.
        this._columnname = columnname;
    }
    
    /**
     * Sets the value of field 'condition'.
     * 
     * @param condition the value of field 'condition'.
     */
    public void setCondition(java.lang.String condition)
    {
        this._condition = condition;
    }
    
    /**
     * Sets the value of field 'defaultvalue'.
     * 
     * @param defaultvalue the value of field 'defaultvalue'.
     */
    public void setDefaultvalue(java.lang.String defaultvalue)
    {
        this._defaultvalue = defaultvalue;
    }
    
    /**
     * Sets the value of field 'editor'.
     * 
     * @param editor the value of field 'editor'.
     */
    public void setEditor(java.lang.String editor)
    {
        this._editor = editor;
    }
    
    /**
     * Sets the value of field 'name'.
     * 
     * @param name the value of field 'name'.
     */
    public void setName(java.lang.String name)
    {
        this._name = name;
    }
    
    /**
     * Sets the value of field 'renderer'.
     * 
     * @param renderer the value of field 'renderer'.
     */
    public void setRenderer(java.lang.String renderer)
    {
        this._renderer = renderer;
    }
    
    /**
     * Sets the value of field 'value'.
     * 
     * @param value the value of field 'value'.
     */
    public void setValue(java.lang.String value)
    {
        this._value = value;
    }
    
    /**
     * Method unmarshal.
     * 
     * @param reader
     * @return Xmltablerow
     */
    public static tw.com.altabex.framework.table.Xmltablerow unmarshal(java.io.Reader reader)
        throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException
    {
        // The cast holds because Castor builds exactly this class. Fields not filled from the XML
        // stay null.
        return (tw.com.altabex.framework.table.Xmltablerow) Unmarshaller.unmarshal(tw.com.altabex.framework.table.Xmltablerow.class, reader);
    }
    
    /**
     * Method validate.
     */
    public void validate()
        throws org.exolab.castor.xml.ValidationException
    {
        // A fresh Validator on each call keeps validations independent of one another.
        org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
        validator.validate(this);
    }
    
}
