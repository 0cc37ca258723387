/*
 * Checks how ModelAlarmFactory turns a trap into an alarm and decides when it clears. A trap
 * arrives either as a HashMap with upper-case keys or as a TrapInfo; both helpers build the same
 * trap, whose fourth varbind carries the port index. The tests compare the two forms, expect null
 * for unknown or short input, and read clear times.
 */
package tw.com.altabex.framework.ems.alarm;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.HashMap;

import org.junit.Test;

public class ModelAlarmFactoryTest {

	ModelAlarmFactory factory = ModelAlarmFactory.getInstance();

	static HashMap trapMap(String trapName, String index) {
		HashMap trap = new HashMap();
		trap.put("TRAPPRIMARYKEY", "7");
		trap.put("GENTIMEMILLIS", "1000000");
		trap.put("DEVICENAME", "V3600-01");
		trap.put("DEVICETYPE", "V3600");
		trap.put("DEVICEIP", "127.0.0.1");
		trap.put("SNMPTRAPNAME", trapName);
		trap.put("SYSUPTIME", "0d 0h 20m 0s 0ms");
		trap.put("SYSUPTIMEMILLIS", "1200000");
		trap.put("COMMUNITY", "public");
		// Three empty maps pad the list so the varbind that matters sits at index 3, where the
		// configured item reads it.
		ArrayList list = new ArrayList();
		for (int i = 0; i < 3; i++)
			list.add(new HashMap());
		HashMap varBind = new HashMap();
		varBind.put("VARBINDSYMBOLNAME", "ifOperStatus");
		varBind.put("VARBINDINDEX", index);
		varBind.put("VARBINDVALUE", "down");
		list.add(varBind);
		trap.put("VARBINDLIST", list);
		return trap;
	}

	static TrapInfo trapInfo(String trapName, String index) {
		TrapInfo t = new TrapInfo();
		t.setPrimaryKey(7);
		t.setGenTimeMillis(1000000);
		t.setDeviceName("V3600-01");
		t.setDeviceType("V3600");
		t.setDeviceIP("127.0.0.1");
		t.setTrapOidName(trapName);
		t.setSysUpTime("0d 0h 20m 0s 0ms");
		t.setSysUpTimeMillis(1200000);
		t.setCommunity("public");
		for (int i = 0; i < 3; i++)
			t.getVarBindInfos().add(new VarBindInfo("sysUpTime", "0", "0"));
		t.getVarBindInfos().add(new VarBindInfo("ifOperStatus", index, "down"));
		return t;
	}

	@Test
	public void trapBecomesAlarmOnThePortOfItsIndex() {
		Alarm alarm = factory.execute(trapMap("linkDown", "5"));
		assertEquals(2, alarm.getSeverity());
		assertEquals("Port", alarm.getCategory());
		assertEquals("Communication", alarm.getAlarmType());
		assertEquals("Status = down\n", alarm.getCause());
		// The varbind index 5 becomes the entity ADSL=5 on the Port category.
		assertEquals("[ADSL=5]", alarm.getEntities().toString());
		assertEquals("V3600-01", alarm.getDevice().getName());
		assertEquals("5", ((AlarmTrap) alarm).getIndex());
	}

	@Test
	public void trapInfoGivesTheSameAlarmAsTheMap() {
		// Comparing toString output checks that the map path and the TrapInfo path fill every
		// field alike.
		assertEquals(factory.execute(trapMap("linkDown", "5")).toString(),
				factory.execute(trapInfo("linkDown", "5")).toString());
	}

	@Test
	public void unknownTrapOrDeviceGivesNoAlarm() {
		// The test expects no alarm for a trap name without an item, and none for an unknown
		// device type.
		assertNull(factory.execute(trapMap("coldStart", "5")));
		TrapInfo t = trapInfo("linkDown", "5");
		t.setDeviceType("V9999");
		assertNull(factory.execute(t));
	}

	@Test
	public void trapMapShorterThanAConfiguredVarBindGivesNoAlarm() {
		HashMap trap = trapMap("linkDown", "5");
		((ArrayList) trap.get("VARBINDLIST")).remove(3);
		assertNull(factory.execute(trap));
	}

	@Test
	public void entityInfoWithoutHandlerIsSkipped() {
		ModelAlarmItem item = factory.getModelAlarmItem("V3600", "linkDown");
		String[] entityInfo = item.getEntityInfo();
		// The item is shared through the factory, so its entity list is changed only inside try
		// and restored in finally; the unknown name is skipped and IfIndex still yields ADSL=5.
		item.setEntityInfo(new String[] { "NoSuchEntity", "IfIndex" });
		try {
			assertEquals("[ADSL=5]", factory.execute(trapMap("linkDown", "5")).getEntities().toString());
		} finally {
			item.setEntityInfo(entityInfo);
		}
	}

	@Test
	public void clearTimeFollowsTheClearTypeOfTheItem() {
		// Up time 20 min: the next 15-minute boundary of the device is 10 min after generation.
		AlarmClear clear = factory.clear(factory.execute(trapInfo("linkDown", "5")));
		assertEquals(1000000 + 10 * 60 * 1000, clear.getClearTime());
		long now = System.currentTimeMillis();
		// For linkUp, the test expects a clear time taken from the clock during the call,
		// bracketed by readings before and after.
		clear = factory.clear(factory.execute(trapInfo("linkUp", "5")));
		assertTrue(clear.getClearTime() >= now && clear.getClearTime() <= System.currentTimeMillis());
	}

	@Test
	public void alarmWithoutKnownClearTypeIsNeverCleared() {
		// A new alarm has no clear type, and an unknown clear type name gives the same null
		// result.
		AlarmTrapImpl alarm = new AlarmTrapImpl(1000000);
		assertNull(factory.clear(alarm));
		alarm.setClearType("NoSuchClear");
		assertNull(factory.clear(alarm));
	}

	@Test
	public void alarmTypesAreListedInFileOrder() {
		assertArrayEquals(new String[] { "Communication", "Equipment", "Environment" }, factory.getAlarmType());
	}
}
