/*
 * Reads the Simulator.xml resource next to this class into a Clients tree and turns it into
 * running Quartz schedules. Each Client gets its own started Scheduler, which is kept in the
 * schedulers map under the client's instance id. Each of the client's action groups that has a
 * trigger becomes one RequestActionGroup job. That job's data map carries the random-order flag
 * and the list of RequestAction objects to run. Triggers are built reflectively from a class name
 * under TRIGGER_PACKAGE and repeat without end. Scheduler and scheduling failures are printed and
 * the loop moves on, while XML errors end setUp after printing.
 */
package tw.com.altabex.framework.test;

import java.io.InputStreamReader;
import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.HashMap;

import javax.xml.rpc.ServiceException;

import org.exolab.castor.xml.MarshalException;
import org.exolab.castor.xml.ValidationException;
import org.quartz.JobDataMap;
import org.quartz.JobDetail;
import org.quartz.Scheduler;
import org.quartz.SchedulerException;
import org.quartz.SchedulerFactoryConfig;
import org.quartz.SimpleTrigger;
import org.quartz.Trigger;
import org.quartz.impl.StdSchedulerFactory;

import tw.com.altabex.framework.client.ActionServlet;
import tw.com.altabex.framework.client.ActionServletServiceLocator;
import tw.com.altabex.framework.request.DefaultSnmpDevice;
import tw.com.altabex.framework.request.RequestAction;
import tw.com.altabex.framework.request.RequestActionFactory;
import tw.com.altabex.framework.request.RequestActionGroup;
import tw.com.altabex.framework.test.config.Client;
import tw.com.altabex.framework.test.config.Clients;
import tw.com.altabex.framework.test.config.TestRequestAction;
import tw.com.altabex.framework.test.config.TestRequestActionGroup;
import tw.com.altabex.framework.test.config.TestSimpleTrigger;

public class SimulatorFactory {
    /**
     * Prefix joined to the configured trigger class name, so "SimpleTrigger" resolves to
     * org.quartz.SimpleTrigger. It is public and not final, so assigning a new value changes every
     * later lookup.
     */
    public static String              TRIGGER_PACKAGE      = "org.quartz.";

    /**
     * Created eagerly when the class loads; with the constructor private, this is the only
     * instance getInstance hands out.
     */
    private static SimulatorFactory   instance             = new SimulatorFactory();

    /**
     * Maps each client's instance id to the Scheduler made for it. instanceInitialize writes the
     * entry even when creation threw, so a value may be null.
     */
    HashMap                           schedulers           = new HashMap();

    private SimulatorFactory() {
    }

    /**
     * Looks up the ActionServlet endpoint at serverIp and serverPort and tags it with userName. On
     * ServiceException it returns null, and setUp passes that null on unchanged to every action of
     * the group.
     */
    private ActionServlet actionServletInitialize(String userName, String serverIp, String serverPort) {
        ActionServlet actionServlet = null;
        try {
            actionServlet = new ActionServletServiceLocator(serverIp, serverPort).getActionServlet();
            actionServlet.setUser(userName);
        } catch (ServiceException ex) {
            ex.printStackTrace();
            actionServlet = null;
        }
        return actionServlet;
    }

    public static SimulatorFactory getInstance() {
        return instance;

    }

    /**
     * Loads TRIGGER_PACKAGE + triggerClass and calls its four-argument constructor; the class must
     * be SimpleTrigger or a subclass, or the cast fails. Any failure (missing class, missing
     * constructor, constructor exception, bad cast) is printed and null is returned.
     */
    public Trigger getSimpleTrigger(String triggerClass, String triggerName, String triggerGroupName, int repeatCount, long repeatInterval) {
        SimpleTrigger trigger = null;
        try {
            Class klass = Class.forName(TRIGGER_PACKAGE + triggerClass);
            // The constructor must take (String name, String group, int repeatCount, long
            // repeatInterval).
            Constructor constructor = klass.getConstructor(new Class[] { String.class,
                                                                        String.class, Integer.TYPE,
                                                                        Long.TYPE });
            // The primitives are boxed because reflection takes Object arguments; since the
            // constructor was matched on Integer.TYPE and Long.TYPE, reflection unwraps them again
            // for the call.
            trigger = (SimpleTrigger) constructor.newInstance(new Object[] { triggerName, triggerGroupName, new Integer(repeatCount), new Long(repeatInterval) });
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return trigger;
    }

    /**
     * Adapts a configured trigger; the repeat count is always SimpleTrigger.REPEAT_INDEFINITELY,
     * so the job fires every repeatInterval milliseconds for as long as the scheduler runs.
     */
    public Trigger getSimpleTrigger( TestSimpleTrigger testSimpleTrigger) {
        return getSimpleTrigger( testSimpleTrigger.getClassName(),
            testSimpleTrigger.getTriggerName(),
            testSimpleTrigger.getTriggerGroupName(),
            SimpleTrigger.REPEAT_INDEFINITELY,
            testSimpleTrigger.getRepeatInterval()
            );
    }

    /**
     * Builds a StdSchedulerFactory from properties keyed on instanceName and instanceId, then gets
     * its Scheduler and starts it so later jobs run as their triggers fire. If getScheduler
     * throws, null is returned; if only start throws, the unstarted scheduler is returned.
     */
    private Scheduler instanceInitialize(String instanceId,String instanceName) {
        Scheduler scheduler = null;
        try {
        StdSchedulerFactory schedulerFactory = new StdSchedulerFactory(SchedulerFactoryConfig.getSimpleProperties(instanceName,instanceId));
        scheduler = schedulerFactory.getScheduler();
        scheduler.start();
                     } catch (SchedulerException ex) {
            ex.printStackTrace();
        }
        // Done after the try block, so the id is recorded whatever the outcome; a later client
        // with the same id replaces the earlier entry.
        schedulers.put(instanceId,scheduler);
        return scheduler;
    }

     public static void main(String[] args) {
         getInstance().setUp();
     }

    private void setUp() {
        try {
            // Castor unmarshals the XML found next to this class on the class path. A
            // ValidationException or MarshalException here skips every client, because both are
            // caught at the end of the method.
            Clients clients = Clients.unmarshal(new InputStreamReader(getClass().getResourceAsStream("Simulator.xml")));

            Client[] client = clients.getClient();
            for (int i = 0; i < client.length; i++) {
                Scheduler scheduler = instanceInitialize(client[i].getInstanceId(),client[i].getInstanceName() );
                // A client whose scheduler could not be created is skipped.
                if (scheduler == null) {
                    continue;
                }
                TestRequestActionGroup[] testRequestActionGroup = client[i].getTestRequestActionGroup();
                for (int j = 0; j < testRequestActionGroup.length; j++) {
                    // Groups without a trigger are never scheduled.
                    if (testRequestActionGroup[j].getTestSimpleTrigger() != null) {
                        // The job name is the group name and the job group is the client's
                        // instance name, so group names must differ within one client. A repeated
                        // name makes scheduleJob throw, and that error is printed below.
                        JobDetail jobDetail = new JobDetail(testRequestActionGroup[j].getActionGroupName(),
                                                            client[i].getInstanceName(),
                                                            RequestActionGroup.class);
                        JobDataMap dataMap = jobDetail.getJobDataMap();
                        dataMap.put(RequestActionGroup.RANDOM_ACTION, testRequestActionGroup[j].getRandomAction());
                        // A fresh ActionServlet is made for each action group, and all actions in
                        // that group share it.
                        ActionServlet actionServlet = actionServletInitialize(clients.getUserName(), clients.getServerIP(), clients.getServerPort());
                        TestRequestAction[] testRequestAction = testRequestActionGroup[j].getTestRequestAction();
                        ArrayList requestActionList = new ArrayList();
                        // Actions are added in configuration order, and that order reaches the job
                        // through the list. Each action gets its own DefaultSnmpDevice built from
                        // the group's device settings.
                        for (int k = 0; k < testRequestAction.length; k++) {
                            RequestAction requestAction = RequestActionFactory.getInstance().getRequestAction(testRequestAction[k].getActionName());
                            requestAction.setActionServlet(actionServlet);
                            requestAction.setSnmpDevice(new DefaultSnmpDevice(testRequestActionGroup[j].getTestSnmpDevice()));
                            requestActionList.add(requestAction);
                        }
                        dataMap.put(RequestActionGroup.REQUEST_ACTION, requestActionList);
                        try {
                            // Registers the job and its trigger together on this client's
                            // scheduler.
                            scheduler.scheduleJob(jobDetail, getSimpleTrigger(testRequestActionGroup[j].getTestSimpleTrigger()));
                        } catch (SchedulerException ex) {
                            ex.printStackTrace();
                        }
                    }
                }
            }
        } catch (ValidationException ex) {
            ex.printStackTrace();
        } catch (MarshalException ex) {
            ex.printStackTrace();
        }
    }

}
