/*
 * Holds one SNMP device's address, community strings, port, timeout and version, all as strings.
 * Values come from a configuration object or a test object, copied field by field by the matching
 * constructor or setter, or from the individual setters. RequestActionFactory builds these objects
 * from the parsed device file, and DefaultRequestAction copies their getters' results into its
 * request map.
 */
package tw.com.altabex.framework.request;

import tw.com.altabex.framework.request.config.ConfigSnmpDevice;
import tw.com.altabex.framework.test.config.TestSnmpDevice;

public class DefaultSnmpDevice implements SnmpDevice {
    /**
     * Every field starts null and stays null until set, so a device built with the empty
     * constructor puts null values into any request map it fills.
     */
    private String ip = null;

    private String readCommunity = null;

    private String snmpPort = null;

    private String snmpTimeout = null;

    private String snmpVersion = null;

    private String trapCommunity = null;

    private String writeCommunity = null;

    public DefaultSnmpDevice(TestSnmpDevice testSnmpDevice) {
        setTestSnmpDevice(testSnmpDevice);
    }

    public DefaultSnmpDevice(ConfigSnmpDevice configSnmpDevice) {
        setConfigSnmpDevice(configSnmpDevice);
    }

    public DefaultSnmpDevice() {

    }

    public String getIp() {
        return ip;
    }

    public String getReadCommunity() {
        return readCommunity;
    }

    /**
     * Port and timeout are stored as text exactly as given; nothing here parses or range-checks
     * them.
     */
    public String getSnmpPort() {
        return snmpPort;
    }

    public String getSnmpTimeout() {

        return snmpTimeout;
    }

    public String getSnmpVersion() {
        return snmpVersion;
    }

    public String getTrapCommunity() {
        return trapCommunity;
    }

    public String getWriteCommunity() {
        return writeCommunity;
    }

    /**
     * Overwrites all seven fields from the configuration object, including with any nulls it
     * returns. The test-object setter below copies the same fields in the same order.
     */
    public void setConfigSnmpDevice(ConfigSnmpDevice configSnmpDevice) {
        this.ip = configSnmpDevice.getIp();
        this.readCommunity = configSnmpDevice.getReadCommunity();
        this.writeCommunity = configSnmpDevice.getWriteCommunity();
        this.trapCommunity = configSnmpDevice.getTrapCommunity();
        this.snmpPort = configSnmpDevice.getSnmpPort();
        this.snmpTimeout = configSnmpDevice.getSnmpTimeout();
        this.snmpVersion = configSnmpDevice.getSnmpVersion();
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public void setReadCommunity(String readCommunity) {
        this.readCommunity = readCommunity;
    }

    public void setSnmpPort(String snmpPort) {
        this.snmpPort = snmpPort;
    }

    public void setSnmpTimeout(String snmpTimeout) {
        this.snmpTimeout = snmpTimeout;
    }

    public void setSnmpVersion(String snmpVersion) {
        this.snmpVersion = snmpVersion;
    }

    public void setTestSnmpDevice(TestSnmpDevice testSnmpDevice) {
        this.ip = testSnmpDevice.getIp();
        this.readCommunity = testSnmpDevice.getReadCommunity();
        this.writeCommunity = testSnmpDevice.getWriteCommunity();
        this.trapCommunity = testSnmpDevice.getTrapCommunity();
        this.snmpPort = testSnmpDevice.getSnmpPort();
        this.snmpTimeout = testSnmpDevice.getSnmpTimeout();
        this.snmpVersion = testSnmpDevice.getSnmpVersion();
    }

    public void setTrapCommunity(String trapCommunity) {
        this.trapCommunity = trapCommunity;
    }

    public void setWriteCommunity(String writeCommunity) {
        this.writeCommunity = writeCommunity;
    }
}
