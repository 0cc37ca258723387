/*
 * Checks the random trigger's timing rules: fire times fall after the given instant, within the
 * interval, and vary between calls; the trigger stops after its repeat count; and it offers no
 * fire time past its end time.
 */
package org.quartz;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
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
        // More than one distinct offset in 200 draws shows that the offset is chosen at random
        // rather than fixed.
        assertTrue(offsets.size() > 1);
    }

    @Test
    public void triggerEndsAfterItsRepeatCount() {
        RandomTrigger trigger = new RandomTrigger("t", "g", new Date(1700000000000L), null, 2, 5000L);
        trigger.computeFirstFireTime(null);
        for (int i = 0; i < 2; i++) {
            trigger.triggered(null);
            assertNotNull(trigger.getNextFireTime());
        }
        // A repeat count of 2 allows two fires after the first, so the third triggered call leaves
        // no next fire time.
        trigger.triggered(null);
        assertNull(trigger.getNextFireTime());
    }

    @Test
    public void noFireTimeAfterTheEndTime() {
        Date start = new Date(1700000000000L);
        RandomTrigger trigger = new RandomTrigger("t", "g", start, new Date(start.getTime() + 500L),
                SimpleTrigger.REPEAT_INDEFINITELY, 60000L);
        // With the end only 500 ms past the start and an interval of 60 s, the test expects no
        // fire time at all.
        assertNull(trigger.getFireTimeAfter(start));
    }
}
