/*
 * Contract for a request that can run on a thread or as a Quartz job, with listener registration
 * and setters that feed the request map.
 */
package tw.com.altabex.framework.request;

import org.quartz.Job;

import tw.com.altabex.framework.client.ActionServlet;

public interface RequestAction extends Runnable, Job {
	/**
	 * These constants are the JobDataMap keys that RequestActionFactory.getJobDetail writes and
	 * DefaultRequestAction reads back in execute.
	 */
	public String REQUEST_NAME = "REQUEST_NAME";

	public String REQUEST_CLASS = "REQUEST_CLASS";

	public String PARAMETER = "PARAMETER";
	
	public String IS_THREAD_ACTION = "IS_THREAD_ACTION";
	
	public String ACTIONSERVLET = "ACTIONSERVLET";
	
	public void addRequestActionListener(RequestActionListener l);
	
	public String getRequestClass();
	
	public String getRequestName();
	
	public boolean isThreadAction();
	
	public void removeRequestActionListener(RequestActionListener l);
	
	public void requestAction();
	
	public void setActionServlet(ActionServlet actionServlet);
	
	public void setParameter(String parameterName, Object parameterValue);
	
	public void setSnmpDevice(SnmpDevice snmpDevice);
}
