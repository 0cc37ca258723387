package tw.com.altabex.framework.net.snmp;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.snmp4j.PDU;
import org.snmp4j.smi.IpAddress;
import org.snmp4j.smi.OID;

import standin.SnmpDevice;
import tw.com.altabex.framework.net.snmp.smi.MibVariableBinding;

public class SnmpActionFactoryTest {
  static SnmpDevice device;
  SnmpActionFactory factory = SnmpActionFactory.getInstance();

  @BeforeClass
  public static void startDevice() throws Exception {
    device = new SnmpDevice("127.0.0.1", 16161, "stubs/standin/SnmpDevice.txt");
    device.start();
  }

  @AfterClass
  public static void stopDevice() throws Exception {
    device.stop();
  }

  /**
   * Sends a get for the action with community "public" and the port as the index, requires a zero
   * error status, and returns the values as strings.
   */
  String[] get(String action, String port) throws SnmpTimeOutException {
    PDU pdu = factory.sendRequestMibPDU("127.0.0.1", "public", "16161", action, port);
    assertEquals(0, pdu.getErrorStatus());
    return factory.getMibPDUVariableToStringArray(pdu);
  }

  @Test
  public void getsActionsWithLabelsAndSymbols() throws Exception {
    // Enumerated values arrive as their labels, not as numbers.
    assertArrayEquals(new String[] {"backupSuccess"}, get("BackupStatusAction", "0"));
    assertArrayEquals(new String[] {"backupSuccess"}, get("RestoreStatusAction", "0"));
    assertArrayEquals(new String[] {"upgradeSuccess"}, get("FirmwareUpgradeStatusAction", "0"));

    PDU pdu = factory.sendRequestMibPDU("127.0.0.1", "public", "16161", "PortAtucPerformanceAction", "1");
    assertArrayEquals(new String[] {"11", "12", "13", "14", "15", "16"}, factory.getMibPDUVariableToStringArray(pdu));
    assertEquals("adslAtucPerfLofs", ((MibVariableBinding) pdu.get(0)).getMibSymbol().getName());
    // getMibPDUToString writes each binding as "symbol.index = value" and joins them with ", ";
    // port 1 shows up as index 5.
    assertEquals("adslAtucPerfLofs.5 = 11", factory.getMibPDUToString(pdu).split(", ")[0]);
  }

  @Test
  public void setsInTheObjectsTypesAndLaterGetsReadThem() throws Exception {
    // Each row holds an action name followed by the values in the order of that action's
    // variables.
    String[][] sets = {
        {"BackupAction", "backup.cfg", "127.0.0.2", "1"},
        {"RestoreAction", "restore.cfg", "127.0.0.3", "restore"},
        {"FirmwareUpgradeAction", "V3K32256_en.all", "127.0.0.4", "1"},
        {"FirmwareRebootAction", "1"}};
    for (String[] set : sets) {
      String[] values = new String[set.length - 1];
      System.arraycopy(set, 1, values, 0, values.length);
      // Sets use the "private" community and index "0".
      PDU pdu = factory.sendSetRequestPDU("127.0.0.1", "private", "16161", set[0], "0", values);
      assertEquals(set[0], 0, pdu.getErrorStatus());
    }
    // BackupAction reads back what RestoreAction wrote, so the two actions use the same objects;
    // the 1 written by FirmwareUpgradeAction and FirmwareRebootAction reads back as the labels
    // "upgrade" and "reboot".
    assertArrayEquals(new String[] {"restore.cfg", "127.0.0.3", "restore"}, get("BackupAction", "0"));
    assertArrayEquals(new String[] {"V3K32256_en.all", "127.0.0.4", "upgrade"}, get("FirmwareUpgradeAction", "0"));
    assertArrayEquals(new String[] {"reboot"}, get("FirmwareRebootAction", "0"));
    // Reading the agent's stored object directly shows that the string was sent as an IpAddress.
    assertEquals(new IpAddress("127.0.0.3"), device.get(new OID("1.3.6.1.4.1.99999.1.3300.2.2.0")));
  }

  @Test
  public void silentDeviceGivesTimeOutWithTheRequest() {
    try {
      // Nothing answers on port 16160, so the set has to time out.
      factory.sendSetRequestPDU("127.0.0.1", "private", "16160", "FirmwareRebootAction", "0", new String[] {"1"});
      fail();
    } catch (SnmpTimeOutException ex) {
      // The exception carries the request PDU, which still renders with symbol names and value
      // labels.
      PDU request = (PDU) ex.getRequest();
      assertEquals(PDU.SET, request.getType());
      assertEquals("sysReboot.0 = reboot", factory.getMibPDUToString(request));
    }
  }
}
