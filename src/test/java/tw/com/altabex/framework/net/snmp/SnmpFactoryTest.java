/*
 * Tests SnmpFactory, which takes its agent from the snmp.address property. main, pointed at the
 * local SnmpDevice agent, must print the fields of the first value it reads. Class initialization
 * against a UDP port that never answers must still produce an instance. Each test restores the
 * property and the streams it changes.
 */
package tw.com.altabex.framework.net.snmp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.net.DatagramSocket;
import java.net.URL;
import java.net.URLClassLoader;

import org.junit.Test;
import org.snmp4j.Snmp;

import standin.SnmpDevice;

public class SnmpFactoryTest {
  @Test
  public void mainPrintsTheFieldsOfTheFirstValue() throws Exception {
    SnmpDevice device = new SnmpDevice("127.0.0.1", 16161, "stubs/standin/SnmpDevice.txt");
    device.start();
    PrintStream out = System.out;
    ByteArrayOutputStream printed = new ByteArrayOutputStream();
    // The address is given as host/port.
    System.setProperty("snmp.address", "127.0.0.1/16161");
    try {
      // System.out is replaced to capture what main prints and is put back in finally, before the
      // assertion.
      System.setOut(new PrintStream(printed, true));
      SnmpFactory.main(new String[0]);
    } finally {
      System.setOut(out);
      device.stop();
    }
    // Runs of whitespace are collapsed, so only the printed fields matter and not how they are
    // spaced.
    assertEquals("0 26 43 60", printed.toString().trim().replaceAll("\\s+", " "));
  }

  @Test
  public void aDeviceThatDoesNotAnswerLeavesTheClassUsable() throws Exception {
    // A bound UDP socket on a free port that receives requests but never replies.
    DatagramSocket silent = new DatagramSocket(0);
    String address = System.getProperty("snmp.address");
    System.setProperty("snmp.address", "127.0.0.1/" + silent.getLocalPort());
    // a loader of its own, so that the class initializes here
    URLClassLoader loader = new URLClassLoader(new URL[] {
        SnmpFactory.class.getProtectionDomain().getCodeSource().getLocation(),
        Snmp.class.getProtectionDomain().getCodeSource().getLocation() }, ClassLoader.getSystemClassLoader().getParent());
    try {
      // Initializing the class in the separate loader runs its static setup under the silent
      // address; getInstance is called by reflection because that class is not the one this test
      // was compiled against.
      assertNotNull(Class.forName(SnmpFactory.class.getName(), true, loader).getMethod("getInstance").invoke(null));
    } finally {
      // Puts back any address that was set before the test, or clears the property if none was.
      if (address == null)
        System.clearProperty("snmp.address");
      else
        System.setProperty("snmp.address", address);
      loader.close();
      silent.close();
    }
  }
}
