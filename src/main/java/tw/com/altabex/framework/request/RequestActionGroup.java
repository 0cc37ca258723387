/*
 * Quartz job that runs a list of request actions taken from its job data map. It runs them either
 * all in list order or one picked at random. Each action's own thread flag decides whether it runs
 * inline or on a new thread.
 */
package tw.com.altabex.framework.request;

import java.util.ArrayList;
import java.util.Random;

import org.quartz.Job;
import org.quartz.JobDataMap;
import org.quartz.JobExecutionContext;
import org.quartz.JobExecutionException;

public class RequestActionGroup implements Job {

	public static String REQUEST_ACTION = "RequestAction";

	public static String RANDOM_ACTION = "RandomAction";

	private boolean randomAction;

	/**
	 * initializeJob replaces this list with the one stored under REQUEST_ACTION, so a list built
	 * with addRequestAction only matters until execute runs.
	 */
	private ArrayList requestAction = new ArrayList();

	private Random random;

	public RequestActionGroup() {
		super();
		random = new Random();
	}

	public void addRequestAction(RequestAction aRequestAction) {
		requestAction.add(aRequestAction);
	}

	public void clearRequestAction() {
		requestAction.clear();
	}

	public void execute(JobExecutionContext jobExecutionContext)
			throws JobExecutionException {
		initializeJob(jobExecutionContext.getJobDetail().getJobDataMap());

		int i = 0;
		if (!randomAction) {
			for (i = 0; i < requestAction.size(); i++) {
				RequestAction aRequestAction = (RequestAction) requestAction.get(i);
				aRequestAction.requestAction();
			}
		} else {
			// Picks one index uniformly from 0 to size minus one. For example, with four actions
			// one of indices 0 to 3 runs and the rest are skipped; an empty list makes nextInt
			// throw IllegalArgumentException.
			i = random.nextInt(requestAction.size());
			((RequestAction) requestAction.get(i)).requestAction();
		}
	}

	private void initializeJob(JobDataMap dataMap) {
		// Read with getBoolean; when the value is false, every action runs in list order.
		this.randomAction = dataMap.getBoolean(RANDOM_ACTION);
		this.requestAction = (ArrayList) dataMap.get(REQUEST_ACTION);
	}

	public boolean isRandomAction() {
		return randomAction;
	}

	public void removeRequestAction(Object o) {
		requestAction.remove(o);
	}

	public void removeRequestAction(int i) {
		requestAction.remove(i);
	}

	public void setRandomAction(boolean randomAction) {
		this.randomAction = randomAction;
	}
}
