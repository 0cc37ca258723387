package tw.com.altabex.framework.net.snmp.action;

import org.exolab.castor.xml.Marshaller;
import org.exolab.castor.xml.Unmarshaller;
import org.exolab.castor.xml.Validator;

/**
 * Class Snmpactionitem.
 */
public class Snmpactionitem implements java.io.Serializable {

    //--------------------------/
    //- Class/Member Variables -/
    //--------------------------/

    /**
     * Field _variableName
     */
    private String _variableName;

    /**
     * Field _mibName
     */
    private String _mibName;

    /**
     * Field _objectName
     */
    private String _objectName;

    /**
     * Field _tableName
     */
    private String _tableName;

    //----------------/
    //- Constructors -/
    //----------------/

    public Snmpactionitem() {
        // All four fields start as null and stay null until their setter is called.
        super();
    }


    //-----------/
    //- Methods -/
    //-----------/

    /**
     * Returns the value of field 'mibName'.
     *
     * @return the value of field 'mibName'.
     */
    public String getMibName() {
        // May be null if the XML had no value for it.
        return this._mibName;
    }

    /**
     * Returns the value of field 'objectName'.
     *
     * @return the value of field 'objectName'.
     */
    public String getObjectName() {
        return this._objectName;
    }

    /**
     * Returns the value of field 'tableName'.
     *
     * @return the value of field 'tableName'.
     */
    public String getTableName() {
        return this._tableName;
    }

    /**
     * Returns the value of field 'variableName'.
     *
     * @return the value of field 'variableName'.
     */
    public String getVariableName() {
        return this._variableName;
    }

    /**
     * Method isValid
     *
     * @return boolean
     */
    public boolean isValid() {
        // Reports only pass or fail; call validate to see the ValidationException.
        try {
            validate();
        } catch (org.exolab.castor.xml.ValidationException vex) {
            return false;
        }
        return true;
    }

    /**
     * Method marshal
     *
     * @param out
     */
    public void marshal(java.io.Writer out)
            throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        // Castor writes this item's four fields as XML to the writer.
        Marshaller.marshal(this, out);
    }

    /**
     * Method marshal
     *
     * @param handler
     */
    public void marshal(org.xml.sax.ContentHandler handler)
            throws java.io.IOException, org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        // Same output as the writer form, sent as SAX events to the handler instead.
        Marshaller.marshal(this, handler);
    }

    /**
     * Sets the value of field 'mibName'.
     *
     * @param mibName the value of field 'mibName'.
     */
    public void setMibName(String mibName) {
        this._mibName = mibName;
    }

    /**
     * Sets the value of field 'objectName'.
     *
     * @param objectName the value of field 'objectName'.
     */
    public void setObjectName(String objectName) {
        this._objectName = objectName;
    }

    /**
     * Sets the value of field 'tableName'.
     *
     * @param tableName the value of field 'tableName'.
     */
    public void setTableName(String tableName) {
        this._tableName = tableName;
    }

    /**
     * Sets the value of field 'variableName'.
     *
     * @param variableName the value of field 'variableName'.
     */
    public void setVariableName(String variableName) {
        this._variableName = variableName;
    }

    /**
     * Method unmarshal
     *
     * @param reader
     */
    public static Snmpactionitem unmarshal(java.io.Reader reader)
            throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        // Castor builds a new Snmpactionitem from the XML read from the reader.
        return (Snmpactionitem) Unmarshaller.unmarshal(Snmpactionitem.class, reader);
    }

    /**
     * Method validate
     */
    public void validate()
            throws org.exolab.castor.xml.ValidationException {
        // Checks this item against the constraints Castor knows for the class.
        Validator validator = new Validator();
        validator.validate(this);
    }

}
