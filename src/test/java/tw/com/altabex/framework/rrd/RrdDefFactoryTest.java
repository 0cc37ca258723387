/*
 * Tests RrdDefFactory with JRobin databases that live in a TemporaryFolder, which JUnit deletes
 * after each test. One test creates databases from the named definitions "traffic" and "gauge",
 * checks the traffic layout, writes three gauge samples, fetches them back as AVERAGE values and
 * renders a PNG graph through the "generic" template. The other test checks that asking for a
 * template that has no file gives null.
 */
package tw.com.altabex.framework.rrd;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.File;

import javax.imageio.ImageIO;

import org.jrobin.core.FetchData;
import org.jrobin.core.RrdDb;
import org.jrobin.core.Util;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class RrdDefFactoryTest {
  @Rule
  public TemporaryFolder folder = new TemporaryFolder();

  @Test
  public void createsDatabaseStoresSamplesAndRendersGraph() throws Exception {
    RrdDefFactory factory = RrdDefFactory.getInstance();
    RrdDb traffic = factory.createRrdDb("traffic", new File(folder.getRoot(), "traffic.rrd").getPath());
    // The "traffic" definition must give a 300-second step, the data sources "in" and "out" in
    // that order, and two archives.
    assertEquals(300, traffic.getRrdDef().getStep());
    assertArrayEquals(new String[] {"in", "out"}, traffic.getDsNames());
    assertEquals(2, traffic.getArcCount());
    traffic.close();

    String path = new File(folder.getRoot(), "gauge.rrd").getPath();
    RrdDb db = factory.createRrdDb("gauge", path, 1);
    long start = Util.getTime();
    double[] values = {10, 20, 30};
    for (int i = 0; i < values.length; i++) {
      // Util.getTime counts whole seconds, so sleeping 1.1 s gives each sample a later timestamp
      // than the last; JRobin rejects an update whose time is not after the previous one.
      Thread.sleep(1100);
      factory.createSample(db, new double[] {values[i]});
    }
    long end = Util.getTime();
    FetchData data = db.createFetchRequest("AVERAGE", start + 1, end).fetchData();
    db.close();
    double[] stored = data.getValues("value");
    int found = 0;
    // Matches the expected values in order and skips NaN (unknown) rows and any extra rows; for
    // example, stored [NaN, 10, 10, 20, 30] gives found = 3.
    for (int i = 0; i < stored.length && found < values.length; i++) {
      if (!Double.isNaN(stored[i]) && stored[i] == values[found])
        found++;
    }
    assertEquals(values.length, found);

    // The template parameters are name/value pairs; start and end are boxed as Long, in seconds
    // from Util.getTime.
    byte[] png = factory.getRrdGraph("generic", new Object[][] {
        {"rrd", path}, {"ds", "value"}, {"start", new Long(start)}, {"end", new Long(end)},
        {"title", "gauge"}, {"label", "value"}}).getRrdGraphInfo().getBytes();
    // ImageIO.read returns null when the bytes are not a readable image, so the assert checks that
    // a real image was drawn.
    BufferedImage image = ImageIO.read(new ByteArrayInputStream(png));
    assertNotNull(image);
  }

  @Test
  public void aTemplateWithNoFileIsNull() {
    // "none" has no template file, so the factory gives null rather than throwing.
    assertNull(RrdDefFactory.getInstance().getRrdGraphTemplate("none"));
  }
}
