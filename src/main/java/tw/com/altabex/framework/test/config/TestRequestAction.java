package tw.com.altabex.framework.test.config;

import org.exolab.castor.xml.Marshaller;
import org.exolab.castor.xml.Unmarshaller;
import org.exolab.castor.xml.Validator;

/**
 * Class TestRequestAction.
 */
public class TestRequestAction implements java.io.Serializable {


      //----------------------------/
     //- Member Variables -/
    //----------------------------/

    /**
     * ActionName
     */
    private java.lang.String _actionName;


      //----------------/
     //- Constructors -/
    //----------------/

    public TestRequestAction() {
        // The action name stays null until it is set or unmarshalled.
        super();
    }


      //-----------/
     //- Methods -/
    //-----------/

    /**
     * Returns the value of field 'actionName'. The field
     * 'actionName' has the following description: ActionName
     * 
     * @return the value of field 'actionName'.
     */
    public java.lang.String getActionName() {
        // SimulatorFactory passes this name to RequestActionFactory to build the RequestAction.
        return this._actionName;
    }

    /**
     * Method isValid
     */
    public boolean isValid() {
        try {
            // Reports a validation failure as false instead of throwing.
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
        // Can throw ValidationException when the object does not pass Castor validation.
        Marshaller.marshal(this, out);
    }

    /**
     * Method marshal
     * 
     * @param handler
     */
    public void marshal(org.xml.sax.ContentHandler handler)
            throws java.io.IOException, org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        Marshaller.marshal(this, handler);
    }

    /**
     * Sets the value of field 'actionName'. The field 'actionName'
     * has the following description: ActionName
     * 
     * @param actionName the value of field 'actionName'.
     */
    public void setActionName(java.lang.String actionName) {
        this._actionName = actionName;
    }

    /**
     * Method unmarshal
     * 
     * @param reader
     */
    public static tw.com.altabex.framework.test.config.TestRequestAction unmarshal(java.io.Reader reader)
            throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        // Reads a standalone TestRequestAction element.
        return (tw.com.altabex.framework.test.config.TestRequestAction) Unmarshaller.unmarshal(tw.com.altabex.framework.test.config.TestRequestAction.class, reader);
    }

    /**
     * Method validate
     */
    public void validate()
            throws org.exolab.castor.xml.ValidationException {
        Validator validator = new Validator();
        validator.validate(this);
    }

}
