package tw.com.altabex.framework.net.snmp;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.Test;

import standin.SnmpDevice;

public class SnmpFactoryTest {
  @Test
  public void mainPrintsTheFieldsOfTheFirstValue() throws Exception {
    SnmpDevice device = new SnmpDevice("127.0.0.1", 16161, "stubs/standin/SnmpDevice.txt");
    device.start();
    PrintStream out = System.out;
    ByteArrayOutputStream printed = new ByteArrayOutputStream();
    System.setProperty("snmp.address", "127.0.0.1/16161");
    try {
      System.setOut(new PrintStream(printed, true));
      SnmpFactory.main(new String[0]);
    } finally {
      System.setOut(out);
      device.stop();
    }
    assertEquals("0 26 43 60", printed.toString().trim().replaceAll("\\s+", " "));
  }
}
