/*
 * Starts the EmsServer SOAP server on port 18080 and sends System.out into a buffer. It then runs
 * SimulatorFactory.main for 7.5 s and counts the markers its jobs print. The schedulers are shut
 * down and stdout is restored before the counting starts.
 */
package tw.com.altabex.framework.test;

import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Iterator;

import org.apache.axis.transport.http.SimpleAxisServer;
import org.junit.Test;
import org.quartz.Scheduler;

import standin.EmsServer;

public class SimulatorFactoryTest {

    private static int count(String text, String part) {
        int n = 0;
        // Restarting the search one character after each hit also counts overlapping matches; "aa"
        // in "aaa" gives 2.
        for (int i = text.indexOf(part); i >= 0; i = text.indexOf(part, i + 1)) {
            n++;
        }
        return n;
    }

    @Test
    public void simulatorFiresEachGroupAtItsInterval() throws Exception {
        SimpleAxisServer server = EmsServer.start(18080, true);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        PrintStream stdout = System.out;
        try {
            // Autoflush makes each println reach the buffer at once.
            System.setOut(new PrintStream(out, true));
            SimulatorFactory.main(new String[0]);
            Thread.sleep(7500);
        } finally {
            // Shutting down with true waits for running jobs, so no late output escapes after
            // stdout is restored.
            for (Iterator i = SimulatorFactory.getInstance().schedulers.values().iterator(); i.hasNext();) {
                ((Scheduler) i.next()).shutdown(true);
            }
            System.setOut(stdout);
            server.stop();
        }
        String printed = out.toString();
        // Poll: both actions in order every 3 s (at 0, 3 and 6 s).
        int poll = count(printed, "SystemInfoAction");
        // Three firings in 7.5 s, with slack for timing on either side; the output is passed as
        // the message so a failure shows it.
        assertTrue(printed, poll >= 2 && poll <= 4);
        // Each poll run prints version 1 once per action, so twice per SystemInfoAction.
        assertTrue(count(printed, "SNMP_VERSION = 1") == 2 * poll);
        // Random: one action a run, 1 to 5 s apart.
        int random = count(printed, "SNMP_VERSION = 2");
        // Gaps of 1 to 5 s over 7.5 s allow roughly 2 to 8 runs.
        assertTrue(printed, random >= 2 && random <= 8);
        assertTrue(printed.contains("SESSION_USER = root"));
    }
}
