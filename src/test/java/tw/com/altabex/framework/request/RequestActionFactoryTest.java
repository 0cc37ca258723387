/*
 * Tests RequestActionFactory against an Axis server that is started once on port 18080 before the
 * tests and stopped after them. Each test gets a request action or job detail from the factory and
 * connects it to an ActionServlet client for that port, logged in as "tester". Listener callbacks
 * put what they see into blocking queues, so the test thread can wait with a timeout for an answer
 * that may arrive on another thread. The Quartz test instead captures System.out and searches what
 * the job printed.
 */
package tw.com.altabex.framework.request;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.HashMap;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;

import org.apache.axis.transport.http.SimpleAxisServer;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.quartz.Scheduler;
import org.quartz.SchedulerFactoryConfig;
import org.quartz.SimpleTrigger;
import org.quartz.impl.StdSchedulerFactory;

import standin.EmsServer;
import tw.com.altabex.framework.client.ActionServlet;
import tw.com.altabex.framework.client.ActionServletServiceLocator;

public class RequestActionFactoryTest {
    /**
     * Shared by all tests, so each test must leave the server running; only stopServer ends it.
     */
    private static SimpleAxisServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        // The port here must match the "18080" that actionServlet() gives the service locator.
        server = EmsServer.start(18080, true);
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    private static ActionServlet actionServlet() throws Exception {
        // Builds a new client on each call; the user name set below comes back as SESSION_USER in
        // the responses checked later.
        ActionServlet actionServlet = new ActionServletServiceLocator("127.0.0.1", "18080").getActionServlet();
        actionServlet.setUser("tester");
        return actionServlet;
    }

    @Test
    public void requestActionSendsParametersDeviceAndSessionKeys() throws Exception {
        // Capacity 1, because one response is expected; the listener uses offer, so a surplus
        // event is dropped instead of blocking the thread that delivers it.
        final BlockingQueue events = new ArrayBlockingQueue(1);
        RequestAction requestAction = RequestActionFactory.getInstance().getRequestAction("PortStatus");
        requestAction.setActionServlet(actionServlet());
        // These device settings should come back unchanged: the asserts below expect SNMP_PORT
        // "16100" and READ_COMMUNITY "public" in the response.
        DefaultSnmpDevice device = new DefaultSnmpDevice();
        device.setIp("127.0.0.1");
        device.setSnmpPort("16100");
        device.setReadCommunity("public");
        requestAction.setSnmpDevice(device);
        requestAction.addRequestActionListener(new RequestActionListener() {
            public void ResponsePerformed(RequestActionEvent e) {
                events.offer(e);
            }
        });

        requestAction.requestAction();

        // Waits up to 20 seconds; poll returns null on timeout, and assertNotNull then fails the
        // test.
        RequestActionEvent event = (RequestActionEvent) events.poll(20, TimeUnit.SECONDS);
        assertNotNull(event);
        assertEquals("PortStatus", event.getActionCommand());
        assertTrue(event.getStartTime() <= event.getEndTime());
        HashMap response = event.getResponse();
        assertEquals("tw.com.altabex.server.servlet.actions.PortStatusAction", response.get("REQUEST_CLASS"));
        // This test sets no PORT, so the "1" must be supplied on the way through the factory or
        // the server.
        assertEquals("1", response.get("PORT"));
        assertEquals("16100", response.get(SnmpDevice.SNMP_PORT));
        assertEquals("public", response.get(SnmpDevice.READ_COMMUNITY));
        assertEquals("tester", response.get("SESSION_USER"));
        // The type is checked as well as the presence: CLIENT_TIME must arrive as a Long, not as a
        // String.
        assertTrue(response.get("CLIENT_TIME") instanceof Long);
        assertNotNull(response.get("CLIENT_ADDRESS"));
    }

    /**
     * Records which thread runs the listener, so the caller can tell whether the response came on
     * its own thread or on another one.
     */
    private static RequestAction threadRecordingAction(String name, final BlockingQueue threads) throws Exception {
        RequestAction requestAction = RequestActionFactory.getInstance().getRequestAction(name);
        requestAction.setActionServlet(actionServlet());
        requestAction.addRequestActionListener(new RequestActionListener() {
            public void ResponsePerformed(RequestActionEvent e) {
                // offer never blocks; when the queue already holds a thread, the callback returns
                // at once and the extra thread is lost.
                threads.offer(Thread.currentThread());
            }
        });
        return requestAction;
    }

    @Test
    public void threadActionsRunInANewThreadAndOthersInTheCallers() throws Exception {
        BlockingQueue threads = new ArrayBlockingQueue(1);
        // PortStatus is no thread action: answered before requestAction returns
        threadRecordingAction("PortStatus", threads).requestAction();
        // poll without a timeout returns at once, so this passes only if the listener has already
        // run on the calling thread before requestAction returned.
        assertEquals(Thread.currentThread(), threads.poll());
        // AlarmList is a thread action
        threadRecordingAction("AlarmList", threads).requestAction();
        // A thread action answers later, so this waits up to 20 seconds for the listener to run.
        Object thread = threads.poll(20, TimeUnit.SECONDS);
        assertNotNull(thread);
        // Compares thread identity: the listener must have run on a thread other than the test's.
        assertTrue(thread != Thread.currentThread());
    }

    @Test
    public void jobDetailRunsAsQuartzJobOnAConfiguredDevice() throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        PrintStream stdout = System.out;
        // A scheduler built from the factory's simple properties under this test's own name.
        Scheduler scheduler = new StdSchedulerFactory(SchedulerFactoryConfig.getSimpleProperties("RequestActionFactoryTest", "1")).getScheduler();
        try {
            // Autoflush is on, so each println reaches the buffer at once and the polling loop
            // below can see it.
            System.setOut(new PrintStream(out, true));
            scheduler.start();
            scheduler.scheduleJob(RequestActionFactory.getInstance().getJobDetail("AlarmList", "test", actionServlet()),
                    new SimpleTrigger("AlarmList", "test"));
            // Polls the buffer at most 200 times, 100 ms apart, so it waits about 20 seconds in
            // all for the job's output.
            for (int i = 0; i < 200 && !out.toString().contains("AlarmListAction"); i++) {
                Thread.sleep(100);
            }
        } finally {
            // shutdown(true) waits for a running job to finish, so its output lands in the buffer
            // before System.out is restored.
            scheduler.shutdown(true);
            // Restored in finally, so a failure cannot leave System.out redirected for the tests
            // that follow.
            System.setOut(stdout);
        }
        String printed = out.toString();
        // The whole captured output is the failure message, which shows what the job actually
        // printed.
        assertTrue(printed, printed.contains("REQUEST_CLASS = tw.com.altabex.server.servlet.actions.AlarmListAction"));
        // SEVERITY and SNMP_TIMEOUT are not passed by this test; the job detail must add them to
        // the request itself.
        assertTrue(printed.contains("SEVERITY = major"));
        assertTrue(printed.contains("SNMP_TIMEOUT = 3000"));
        assertTrue(printed.contains("SESSION_USER = tester"));
    }
}
