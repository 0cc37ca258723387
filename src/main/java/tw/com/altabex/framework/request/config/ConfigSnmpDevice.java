/*
 * Carries one device's SNMP settings as Castor binds them. Each of the seven fields has a getter
 * and a setter that store the given text with no parsing, trimming or range check, so a bad port
 * or timeout only shows up when some caller converts it.
 */
package tw.com.altabex.framework.request.config;

/**
 * Castor-bound holder of one device's SNMP settings in snmpDevices.xml, with the fields of
 * test.config.TestSnmpDevice. All values are kept as strings.
 */
public class ConfigSnmpDevice implements java.io.Serializable {
    private java.lang.String _ip;
    private java.lang.String _readCommunity;
    /**
     * Because the port is text, converting it with StringUtil.parseInt turns text that is not a
     * number into 0 instead of failing.
     */
    private java.lang.String _snmpPort;
    private java.lang.String _snmpTimeout;
    private java.lang.String _snmpVersion;
    private java.lang.String _trapCommunity;
    private java.lang.String _writeCommunity;

    /**
     * Leaves every field null, so a getter returns null for any setting that was never set.
     */
    public ConfigSnmpDevice() {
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
}
