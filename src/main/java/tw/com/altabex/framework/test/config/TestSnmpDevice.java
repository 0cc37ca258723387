/*
 * Holds the SNMP settings of one test device (IP, read, write and trap communities, port, timeout
 * and version) and maps them to and from XML through Castor. unmarshal builds an instance from a
 * Reader, and the setters fill it. validate and isValid run Castor's validator, and the marshal
 * methods write the values back out as XML.
 */
package tw.com.altabex.framework.test.config;

public class TestSnmpDevice implements java.io.Serializable {
    /**
     * There are no has-flags here: a field that was never set simply stays null.
     */
    private java.lang.String _ip;
    private java.lang.String _readCommunity;
    /**
     * Port, timeout and version are kept as raw text, so any number parsing, and any failure of
     * it, is left to whoever reads them.
     */
    private java.lang.String _snmpPort;
    private java.lang.String _snmpTimeout;
    private java.lang.String _snmpVersion;
    private java.lang.String _trapCommunity;
    private java.lang.String _writeCommunity;
    
    public TestSnmpDevice() {
        super();
    }

    public java.lang.String getIp() {
        return this._ip;
    }

    public java.lang.String getReadCommunity() {
        return this._readCommunity;
    }

    public java.lang.String getSnmpPort() {
        return this._snmpPort;
    }

    public java.lang.String getSnmpTimeout() {
        return this._snmpTimeout;
    }

    public java.lang.String getSnmpVersion() {
        return this._snmpVersion;
    }

    public java.lang.String getTrapCommunity() {
        return this._trapCommunity;
    }

    public java.lang.String getWriteCommunity() {
        return this._writeCommunity;
    }

    /**
     * Returns false instead of throwing when validate fails, so the reason is lost; call validate
     * to see it.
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

    public void setIp(java.lang.String _ip) {
        this._ip = _ip;
    }

    public void setReadCommunity(java.lang.String _readCommunity) {
        this._readCommunity = _readCommunity;
    }

    public void setSnmpPort(java.lang.String _snmpPort) {
        this._snmpPort = _snmpPort;
    }

    public void setSnmpTimeout(java.lang.String _snmpTimeout) {
        this._snmpTimeout = _snmpTimeout;
    }

    public void setSnmpVersion(java.lang.String _snmpVersion) {
        this._snmpVersion = _snmpVersion;
    }

    public void setTrapCommunity(java.lang.String _trapCommunity) {
        this._trapCommunity = _trapCommunity;
    }

    public void setWriteCommunity(java.lang.String _writeCommunity) {
        this._writeCommunity = _writeCommunity;
    }

    public static TestSnmpDevice unmarshal(java.io.Reader reader)
        throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        return (TestSnmpDevice) org.exolab.castor.xml.Unmarshaller.unmarshal(TestSnmpDevice.class, reader);
    }

    public void validate()
        throws org.exolab.castor.xml.ValidationException {
        // A new Validator is made on every call, so separate checks share nothing.
        org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
        validator.validate(this);
    }
}
