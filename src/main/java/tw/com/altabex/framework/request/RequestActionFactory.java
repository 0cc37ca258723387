/*
 * Turns request definitions parsed from an XML resource into runnable actions. It returns either
 * ready DefaultRequestAction objects or Quartz JobDetails whose data map DefaultRequestAction
 * reads when the job fires. One shared instance is created when the class loads; its constructor
 * parses requestActions.xml from the class's own package and indexes the definitions by request
 * name. SNMP devices are read from snmpDevices.xml on first demand and handed out at random. Both
 * build paths resolve a parameter the same way: its literal value if one is configured, otherwise
 * an object looked up by its name.
 */
package tw.com.altabex.framework.request;

import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Random;

import org.exolab.castor.xml.MarshalException;
import org.exolab.castor.xml.ValidationException;
import org.quartz.JobDataMap;
import org.quartz.JobDetail;

import tw.com.altabex.framework.client.ActionServlet;
import tw.com.altabex.framework.request.config.ConfigRequestAction;
import tw.com.altabex.framework.request.config.ConfigRequestActions;
import tw.com.altabex.framework.request.config.ConfigSnmpDevice;
import tw.com.altabex.framework.request.config.ConfigSnmpDevices;
import tw.com.altabex.framework.request.config.Parameter;

public class RequestActionFactory {
    
    /**
     * Maps each request name to its parsed definition. A later definition with the same name
     * replaces the earlier one, and an unknown name gets null from this map.
     */
    HashMap configRequestActionsMap = new HashMap();

    /**
     * Eager singleton: construction, and with it the XML parse, happens while the class is
     * initialized.
     */
    private static RequestActionFactory instance = new RequestActionFactory();

    public Random random = null;

    /**
     * Null until the first getRandomSnmpDevice call loads it. Because the list is assigned before
     * parsing, it remains a list even when the parse fails.
     */
    ArrayList randomSnmpDevice = null;

    /**
     * Prepended to every configured request class name, so "Foo" becomes
     * "tw.com.altabex.server.servlet.actions.Foo".
     */
    private static String requestClassPackage = "tw.com.altabex.server.servlet.actions.";

    public RequestActionFactory() {
        this.random = new Random();

        // Parse failures are only printed. The map then stays empty, so every lookup returns null.
        try {
            ConfigRequestActions configRequestActions = ConfigRequestActions
                    .unmarshal(new InputStreamReader(getClass()
                            .getResourceAsStream("requestActions.xml")));
            setRequestActions(configRequestActions);
        } catch (ValidationException ex) {
            ex.printStackTrace();
        } catch (MarshalException ex) {
            ex.printStackTrace();
        }
    }

    public static RequestActionFactory getInstance() {
        return instance;
    }

    /**
     * Builds a job whose class is DefaultRequestAction. Quartz creates that instance itself, which
     * is why everything it needs travels in the data map rather than through a constructor.
     */
    public JobDetail getJobDetail(String actionName, String groupName,
            ActionServlet actionServlet) {
        ConfigRequestAction configRequestAction = (ConfigRequestAction) configRequestActionsMap
                .get(actionName);
        JobDetail jobDetail = new JobDetail(actionName, groupName,
                DefaultRequestAction.class);
        JobDataMap dataMap = jobDetail.getJobDataMap();
        dataMap.put(RequestAction.ACTIONSERVLET, actionServlet);
        dataMap.put(RequestAction.REQUEST_NAME, configRequestAction
                .getRequestName());
        dataMap.put(RequestAction.REQUEST_CLASS, new StringBuffer().append(
                requestClassPackage).append(
                configRequestAction.getRequestClass()).toString());
        dataMap.put(RequestAction.IS_THREAD_ACTION, configRequestAction
                .getIsThreadAction());
        // The whole Parameter array goes into the map unresolved; values are looked up later, when
        // the job runs, not here.
        dataMap.put(RequestAction.PARAMETER, configRequestAction.getParameter());
        return jobDetail;
    }

    public Object getParameterObject(String name) {
        return ParameterObject.getParameter(name);
    }

    /**
     * Devices are loaded once, on first use, by one caller at a time. If the load yields no
     * devices, nextInt throws IllegalArgumentException.
     */
    public synchronized SnmpDevice getRandomSnmpDevice() {
        if (this.randomSnmpDevice == null) {
            setRandomSnmpDevices();
        }

        return (SnmpDevice) this.randomSnmpDevice.get(this.random
                .nextInt(this.randomSnmpDevice.size()));
    }

    /**
     * Unlike getJobDetail, this resolves parameter objects immediately, so the action holds
     * whatever getParameterObject returned at build time.
     */
    public RequestAction getRequestAction(String actionName) {
        ConfigRequestAction configRequestAction = (ConfigRequestAction) configRequestActionsMap
                .get(actionName);

        RequestAction requestAction = new DefaultRequestAction(
                configRequestAction.getRequestName(), new StringBuffer()
                        .append(requestClassPackage).append(
                                configRequestAction.getRequestClass())
                        .toString(), configRequestAction.getIsThreadAction());

        for (int i = 0; i < configRequestAction.getParameterCount(); i++) {
            Parameter parameter = configRequestAction.getParameter(i);
            if (parameter.getValue() != null) {
                requestAction.setParameter(parameter.getName(), parameter
                        .getValue());
            } else {
                requestAction.setParameter(parameter.getName(),
                        getParameterObject(parameter.getName()));
            }
        }

        return requestAction;
    }

    public static void main(String[] args) {
        
    }

    /**
     * Replaces any earlier list with a fresh one, so calling it again reloads the file. With three
     * configured devices, getRandomSnmpDevice picks index 0, 1 or 2 with equal chance.
     */
    public void setRandomSnmpDevices() {
        this.randomSnmpDevice = new ArrayList();

        try {
            ConfigSnmpDevices configSnmpDevices = ConfigSnmpDevices
                    .unmarshal(new InputStreamReader(getClass()
                            .getResourceAsStream("snmpDevices.xml")));
            ConfigSnmpDevice[] configSnmpDevice = configSnmpDevices
                    .getConfigSnmpDevice();
            for (int i = 0; i < configSnmpDevice.length; i++) {
                this.randomSnmpDevice
                        .add(new DefaultSnmpDevice(configSnmpDevice[i]));
            }

        } catch (ValidationException ex) {
            ex.printStackTrace();
        } catch (MarshalException ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Adds to the existing map rather than replacing it.
     */
    public void setRequestActions(ConfigRequestActions configRequestActions) {
        ConfigRequestAction[] configRequestAction = configRequestActions
                .getConfigRequestAction();
        for (int i = 0; i < configRequestAction.length; i++) {
            this.configRequestActionsMap.put(configRequestAction[i]
                    .getRequestName(), configRequestAction[i]);
        }
    }
}
