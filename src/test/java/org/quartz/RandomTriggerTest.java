package org.quartz;

import static org.junit.Assert.assertTrue;

import java.util.Date;
import java.util.HashSet;

import org.junit.Test;

public class RandomTriggerTest {

    @Test
    public void nextFireTimeLiesAfterWithinTheInterval() {
        RandomTrigger trigger = new RandomTrigger("t", "g", SimpleTrigger.REPEAT_INDEFINITELY, 5000L);
        HashSet offsets = new HashSet();
        long start = 1700000000000L;
        for (int i = 0; i < 200; i++) {
            Date after = new Date(start + i * 1000L);
            long offset = trigger.getFireTimeAfter(after).getTime() - after.getTime();
            assertTrue("offset " + offset, offset > 0 && offset <= 5000);
            offsets.add(new Long(offset));
        }
        assertTrue(offsets.size() > 1);
    }
}
