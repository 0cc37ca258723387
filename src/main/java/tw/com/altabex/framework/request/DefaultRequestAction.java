/*
 * Runs one configured request against an ActionServlet and reports the timed response to
 * listeners. A caller either builds it directly and fills the request map with setParameter and
 * setSnmpDevice, or Quartz creates it as a job. In the job case, execute copies the name, class,
 * thread flag, servlet and parameters from the job data map, then adds the settings of a randomly
 * picked device. requestAction runs actionPerformed either inline or on a new thread.
 * actionPerformed records start and end times around the servlet call and then fires the event.
 * Each instance registers itself as a listener, so every response is printed to standard output.
 */
package tw.com.altabex.framework.request;

import java.rmi.RemoteException;
import java.util.Date;
import java.util.HashMap;

import javax.swing.event.EventListenerList;

import org.quartz.JobDataMap;
import org.quartz.JobExecutionContext;
import org.quartz.JobExecutionException;

import tw.com.altabex.framework.client.ActionServlet;
import tw.com.altabex.framework.request.config.Parameter;
import tw.com.altabex.framework.util.Collection2Util;

public class DefaultRequestAction implements RequestAction,
		RequestActionListener {
	ActionServlet actionServlet;
	
	 /**
	  * When true, requestAction hands this object to a new Thread whose run calls actionPerformed;
	  * when false, the servlet call blocks the caller.
	  */
	 boolean isThreadAction = false;

	 transient protected EventListenerList listenerList = new EventListenerList();

	 /**
	  * Holds the parameters and device settings sent to the servlet. A later put under the same
	  * key replaces the earlier value, so the device keys written by setSnmpDevice overwrite any
	  * same-named parameters.
	  */
	 HashMap request = new HashMap();

	 String requestClass = "";

	 String requestName = "";
	
	public DefaultRequestAction(String requestName, String requestClass,
			boolean isThreadAction) {
		this.requestName = requestName;
		this.requestClass = requestClass;
		this.isThreadAction = isThreadAction;

		// This self-registration is what makes ResponsePerformed print each result; calling
		// removeRequestActionListener(this) turns the printing off.
		addRequestActionListener(this);
	}
	
	public DefaultRequestAction() {
		this("", "", false);
	}
	
	public void ResponsePerformed(RequestActionEvent e) {
		// Prints the start date, then the response entries joined with newlines, then the end
		// date.
		System.out.println(new Date(e.getStartTime()));
		System.out.print(Collection2Util.getContent(e.getResponse(), "\n"));
		System.out.println(new Date(e.getEndTime()));
	}
	
	 public void actionPerformed() {
        RequestActionEvent e = new RequestActionEvent(this, requestName);
        e.setStartTime(System.currentTimeMillis());
        try {
            // If the remote call throws, only the stack trace is printed. The event is still
            // fired, with both times set and a null response.
            e.setResponse(actionServlet.execute(requestClass, request));
        } catch (RemoteException ex) {
            ex.printStackTrace();
        }
        e.setEndTime(System.currentTimeMillis());
        fireResponsePerformed(e);
    }
	
	public synchronized void addRequestActionListener(RequestActionListener l) {
		 listenerList.add(RequestActionListener.class, l);
	}
	
	/**
	 * Quartz entry point. The order matters: setSnmpDevice writes into the request map after the
	 * parameters are loaded, and requestAction needs the servlet and thread flag that
	 * initializeJob sets.
	 */
	public void execute(JobExecutionContext jobExecutionContext)
			throws JobExecutionException {
		initializeJob(jobExecutionContext.getJobDetail().getJobDataMap());
		setSnmpDevice(RequestActionFactory.getInstance().getRandomSnmpDevice());
		
		requestAction();
	}
	
	public void fireResponsePerformed(RequestActionEvent e) {
		Object[] listeners = listenerList.getListenerList();
		// EventListenerList keeps class/listener pairs in one flat array, so stepping back by two
		// visits listeners newest first. With two listeners the array has four entries, and i
		// takes the values 2 and then 0.
		for (int i = listeners.length - 2; i >= 0; i -= 2) {
			if (listeners[i] == RequestActionListener.class) {
				((RequestActionListener) listeners[i+1]).ResponsePerformed(e);
			}
		}
	}

	public String getRequestClass() {
		return requestClass;
	}

	public String getRequestName() {
		return requestName;
	}
	
	/**
	 * Reads the entries written by RequestActionFactory.getJobDetail. A parameter whose value is
	 * null is resolved by its name through the factory's getParameterObject.
	 */
	private void initializeJob(JobDataMap dataMap) {
		this.actionServlet = (ActionServlet) dataMap.get(ACTIONSERVLET);
		this.requestName = dataMap.getString(REQUEST_NAME);
		this.requestClass = dataMap.getString(REQUEST_CLASS);
		this.isThreadAction = dataMap.getBoolean(IS_THREAD_ACTION);
		
		Parameter[] parameter = (Parameter[]) dataMap.get(PARAMETER);

		for (int i = 0; i < parameter.length; i++) {
			if (parameter[i].getValue() != null) {
				setParameter(parameter[i].getName(), parameter[i].getValue());
			} else {
				setParameter(parameter[i].getName(), RequestActionFactory.getInstance().getParameterObject(parameter[i].getName()));
			}
		}
	}

	public boolean isThreadAction() {
		return isThreadAction;
	}
	
	public synchronized void removeRequestActionListener(RequestActionListener l) {
		listenerList.remove(RequestActionListener.class, l);
	}
	
	public void requestAction() {
		if (isThreadAction) {
			(new Thread(this)).start();
		} else {
			actionPerformed();
		}
	}
	
	public void run() {
		actionPerformed();
	}
	
	public void setActionServlet(ActionServlet actionServlet) {
        this.actionServlet = actionServlet;
    }

	public void setParameter(String parameterName, Object parameterValue) {
		request.put(parameterName, parameterValue);
	}
	
	/**
	 * Copies seven device fields into the request map under the SnmpDevice key constants;
	 * SNMP_TRAP_PORT and SNMP_RETRIES are not written.
	 */
	public void setSnmpDevice(SnmpDevice snmpDevice) {
		request.put(SnmpDevice.IP, snmpDevice.getIp());
		request.put(SnmpDevice.READ_COMMUNITY, snmpDevice.getReadCommunity());
		request.put(SnmpDevice.WRITE_COMMUNITY, snmpDevice.getWriteCommunity());
		request.put(SnmpDevice.TRAP_COMMUNITY, snmpDevice.getTrapCommunity());
		request.put(SnmpDevice.SNMP_PORT, snmpDevice.getSnmpPort());
		request.put(SnmpDevice.SNMP_TIMEOUT, snmpDevice.getSnmpTimeout());
		request.put(SnmpDevice.SNMP_VERSION, snmpDevice.getSnmpVersion());
	}
}
