/*
 * Checks model constants lookups: scalar values by model and name, and raw indexes mapped through
 * the range that holds them.
 */
package tw.com.altabex.framework.ems.model;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class ModelConstantsFactoryTest {

	ModelConstantsFactory f = ModelConstantsFactory.getInstance();

	@Test
	public void scalarValuesOfEveryModelAreFoundByName() {
		// EMS is read by MibFactory; V3600 is searched after EMS in the sorted models.
		assertEquals("Altabex", f.getScalarValue("EMS", "Vendor"));
		assertEquals("1.0", f.getScalarValue("EMS", "Version"));
		assertEquals("2", f.getScalarValue("V3600", "disable"));
	}

	@Test
	public void rawIndexIsRenumberedThroughTheRangeHoldingIt() {
		assertEquals("Ethernet-1", f.getRangeDisplayValue("V3600", new Integer(10000)));
		// Indexes are counted from 1 within their range: 10000 is Ethernet-1, so 10003 is
		// Ethernet-4 and 10002 has range value 3.
		assertEquals("Ethernet-4", f.getRangeDisplayValue("V3600", new Integer(10003)));
		assertEquals("ADSL-48", f.getRangeDisplayValue("V3600", new Integer(48)));
		assertEquals(3, f.getRangeValue("V3600", new Integer(10002)));
		assertEquals("adsl", f.getRangeConstants("V3600", "adsl").getName());
	}
}
