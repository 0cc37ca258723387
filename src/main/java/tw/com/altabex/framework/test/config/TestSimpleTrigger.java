/*
 * Holds the settings of one simple trigger (class name, trigger name and group, repeat count and
 * repeat interval) and maps them to and from XML through Castor. unmarshal builds an instance from
 * a Reader, and the setters fill or change it. validate and isValid check it with Castor's
 * validator, and the two marshal methods write it out as XML to a Writer or a SAX ContentHandler.
 */
package tw.com.altabex.framework.test.config;

public class TestSimpleTrigger implements java.io.Serializable {
    private java.lang.String _className;
    private int _repeatCount;
    /**
     * Only setRepeatCount sets this, and nothing clears it, so a count of 0 that was set on
     * purpose can be told apart from the int default of 0.
     */
    private boolean _has_repeatCount;
    private int _repeatInterval;
    private boolean _has_repeatInterval;
    private java.lang.String _triggerGroupName;
    private java.lang.String _triggerName;
    
    public TestSimpleTrigger() {
        super();
    }

    public java.lang.String getClassName() {
        return this._className;
    }

    public int getRepeatCount() {
        return this._repeatCount;
    }

    public int getRepeatInterval() {
        return this._repeatInterval;
    }

    public java.lang.String getTriggerGroupName() {
        return this._triggerGroupName;
    }

    public java.lang.String getTriggerName() {
        return this._triggerName;
    }

    public boolean hasRepeatCount() {
        return this._has_repeatCount;
    }

    public boolean hasRepeatInterval() {
        return this._has_repeatInterval;
    }

    /**
     * Turns the exception from validate into a boolean and drops the cause of the failure; call
     * validate to see why a check fails.
     */
    public boolean isValid() {
        try {
            this.validate();
        }
        catch (org.exolab.castor.xml.ValidationException vex) {
            return false;
        }
        return true;
    }

    public void marshal(org.xml.sax.ContentHandler out)
        throws java.io.IOException, org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        
        org.exolab.castor.xml.Marshaller.marshal(this, out);
    }

    public void marshal(java.io.Writer out)
        throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        
        org.exolab.castor.xml.Marshaller.marshal(this, out);
    }

    public void setClassName(java.lang.String _className) {
        this._className = _className;
    }

    public void setRepeatCount(int _repeatCount) {
        this._repeatCount = _repeatCount;
        this._has_repeatCount = true;
    }

    public void setRepeatInterval(int _repeatInterval) {
        this._repeatInterval = _repeatInterval;
        this._has_repeatInterval = true;
    }

    public void setTriggerGroupName(java.lang.String _triggerGroupName) {
        this._triggerGroupName = _triggerGroupName;
    }

    public void setTriggerName(java.lang.String _triggerName) {
        this._triggerName = _triggerName;
    }

    public static TestSimpleTrigger unmarshal(java.io.Reader reader)
        throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        // The cast holds because Castor is asked to build exactly this class; malformed or invalid
        // XML comes back as MarshalException or ValidationException.
        return (TestSimpleTrigger) org.exolab.castor.xml.Unmarshaller.unmarshal(TestSimpleTrigger.class, reader);
    }

    public void validate()
        throws org.exolab.castor.xml.ValidationException {
        org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
        validator.validate(this);
    }
}
