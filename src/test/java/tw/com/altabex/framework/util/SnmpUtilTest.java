package tw.com.altabex.framework.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.opennms.protocols.snmp.SnmpPduRequest;
import org.opennms.protocols.snmp.SnmpSession;

import standin.SnmpDevice;
import tw.com.altabex.framework.snmp.GetSnmpHandler;

public class SnmpUtilTest {
  /**
   * Written without a leading dot; the names in replies carry one.
   */
  static final String OID = "1.3.6.1.2.1.10.94.1.1.16.1.1.2.1.2.17";
  static SnmpDevice device;

  @BeforeClass
  public static void startDevice() throws Exception {
    device = new SnmpDevice("127.0.0.1", 16161, "stubs/standin/SnmpDevice.txt");
    device.start();
  }

  @AfterClass
  public static void stopDevice() throws Exception {
    device.stop();
  }

  @Test
  public void getAndGetNextReachTheHandler() {
    SnmpSession session = SnmpUtil.getSnmpSession("127.0.0.1", "16161", "public", "private", "V1");
    GetSnmpHandler handler = (GetSnmpHandler) SnmpUtil.getSnmpPduRequest(session, OID, SnmpUtil.getSnmpHandler);
    SnmpPduRequest reply = handler.getPdu();
    assertEquals("." + OID, reply.getVarBindAt(0).getName().toString());
    // The value the device file gives for this OID.
    assertEquals("00:1a:2b:3c", reply.getVarBindAt(0).getValue().toString());

    handler = (GetSnmpHandler) SnmpUtil.getNextSnmpPduRequest(session, "." + OID, SnmpUtil.getSnmpHandler);
    // Get-next from column 2 returns column 3 at the same index, .1.2.17.
    assertEquals(".1.3.6.1.2.1.10.94.1.1.16.1.1.3.1.2.17", handler.getPdu().getVarBindAt(0).getName().toString());
  }

  @Test
  public void silentDeviceLeavesNoReply() {
    SnmpSession session = SnmpUtil.getSnmpSession("127.0.0.1", "16160", "public", "private", "V2");
    // With no answer the handler's PDU stays null rather than holding an old reply.
    assertNull(((GetSnmpHandler) SnmpUtil.getSnmpPduRequest(session, OID, SnmpUtil.getSnmpHandler)).getPdu());
  }

  @Test
  public void requestsThroughTheSharedHandlerTakeTurns() throws Exception {
    final SnmpPduRequest[] other = new SnmpPduRequest[1];
    Thread thread = new Thread() {
      public void run() {
        SnmpSession session = SnmpUtil.getSnmpSession("127.0.0.1", "16161", "public", "private", "V1");
        try {
          // starts while the request to the silent device waits
          Thread.sleep(500);
        } catch (InterruptedException ex) {
        }
        // This request goes through the same static handler that the main thread's silent request
        // is using. The test expects it still to get its own reply.
        other[0] = ((GetSnmpHandler) SnmpUtil.getSnmpPduRequest(session, OID, SnmpUtil.getSnmpHandler)).getPdu();
      }
    };
    thread.start();
    SnmpSession silent = SnmpUtil.getSnmpSession("127.0.0.1", "16160", "public", "private", "V2");
    assertNull(((GetSnmpHandler) SnmpUtil.getSnmpPduRequest(silent, OID, SnmpUtil.getSnmpHandler)).getPdu());
    // 15 s covers the silent request's wait plus the second request.
    thread.join(15000);
    assertEquals("00:1a:2b:3c", other[0].getVarBindAt(0).getValue().toString());
  }
}
