/*
 * Runs one polling round trip from end to end. An SnmpDevice agent on localhost port 16162 answers
 * from a data file, and an RrdPoller queries it through SnmpDeviceImpl. An RrdTimer built on an
 * RrdWriter schedules the poller, and the samples end up in an RRD file under the user's home
 * directory. The test reads that file through the JRobin pool until two distinct update times have
 * been stored, and it compares each stored data source with the poller's last sample.
 */
package tw.com.altabex.framework.net.snmp.rrd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.util.List;

import org.jrobin.core.RrdDb;
import org.jrobin.core.RrdDbPool;
import org.junit.Test;
import org.snmp4j.smi.VariableBinding;

import standin.SnmpDevice;
import tw.com.altabex.framework.net.snmp.SnmpDeviceImpl;

public class RrdPollingTest {
  @Test
  public void pollsDeviceCountersIntoRrdFile() throws Exception {
    File rrdFile = new File(System.getProperty("user.home"), "mrtg/rrd/PortAtucPerformanceAction@127.0.0.1_1.rrd");
    // A file left by an earlier run is deleted, so that the first update time seen belongs to this
    // run.
    rrdFile.delete();
    SnmpDevice device = new SnmpDevice("127.0.0.1", 16162, "stubs/standin/SnmpDevice.txt");
    device.start();
    RrdWriter writer = new RrdWriter();
    RrdTimer timer = new RrdTimer(writer);
    try {
      writer.start();
      SnmpDeviceImpl snmpDevice = new SnmpDeviceImpl("127.0.0.1", "public");
      snmpDevice.setSnmpPort("16162");
      RrdPoller poller = new RrdPoller(snmpDevice, "PortAtucPerformanceAction", "1", true, 1);
      timer.add(poller);
      timer.start();

      RrdDbPool pool = RrdDbPool.getInstance();
      long first = 0, last = 0;
      int stored = 0, dsCount = -1;
      // Checks every 100 ms for up to about ten seconds and stops once two different update times
      // have been recorded; first stays 0 until a matching read is seen.
      for (int i = 0; i < 100 && (first == 0 || last == first); i++) {
        Thread.sleep(100);
        if (!rrdFile.exists() || poller.getLastSample() == null)
          continue;
        RrdDb db = pool.requestRrdDb(rrdFile.getPath());
        try {
          // Reads taken between the poller getting a sample and the file being updated are
          // skipped, so the values compared belong to the same sample.
          if (db.getLastUpdateTime() != poller.getLastSampleTime())
            continue;
          if (first == 0)
            first = db.getLastUpdateTime();
          last = db.getLastUpdateTime();
          // Reset on each matching read, so the final counts describe the last matching read only.
          stored = 0;
          dsCount = db.getDsCount();
          List bindings = poller.getLastSample().getSampleData().getVariableBindings();
          for (int j = 0; j < bindings.size(); j++) {
            VariableBinding binding = (VariableBinding) bindings.get(j);
            String name = ((tw.com.altabex.framework.net.snmp.smi.MibVariableBinding) binding).getMibSymbol().getName();
            // Only bindings whose MIB symbol name is a data source in the file are compared; the
            // count check afterwards requires that every data source had one.
            if (db.containsDs(name)) {
              // toLong of the SNMP value must equal the stored last value exactly, with a delta of
              // 0.
              assertEquals(name, binding.getVariable().toLong(), db.getDatasource(name).getLastValue(), 0);
              stored++;
            }
          }
        } finally {
          // Each requested RrdDb goes back to the pool, also on continue or on a failed assertion,
          // since both leave through finally.
          pool.release(db);
        }
      }
      assertTrue("a second sample stored", last > first);
      assertEquals(dsCount, stored);

      // The timer looks pollers up by host, action name and the third key given when the poller
      // was built.
      assertSame(poller, timer.get("127.0.0.1", "PortAtucPerformanceAction", "1"));
      timer.remove("127.0.0.1", "PortAtucPerformanceAction", "1");
      assertNull(timer.get("127.0.0.1", "PortAtucPerformanceAction", "1"));
    } finally {
      timer.terminate();
      writer.terminate();
      device.stop();
      rrdFile.delete();
    }
  }
}
