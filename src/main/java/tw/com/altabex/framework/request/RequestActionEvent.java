/*
 * Carries the outcome of one request: the source action, its request name as the action command,
 * the response map, and start and end times in milliseconds since the epoch.
 */
package tw.com.altabex.framework.request;

import java.util.EventObject;
import java.util.HashMap;

public class RequestActionEvent extends EventObject {
	String actionCommand = "";

	/**
	 * Stays zero until set. The duration is endTime minus startTime; for example, 1500 and 1800
	 * give 300 ms.
	 */
	private long endTime;

	/**
	 * Null until setResponse is called, and it stays null when the servlet call threw.
	 */
	HashMap response = null;

	private long startTime;

	public RequestActionEvent(Object source, String actionCommand,
			HashMap response) {
		super(source);
		this.actionCommand = actionCommand;
		this.response = response;
	}

	public RequestActionEvent(Object source, String actionCommand) {
		this(source, actionCommand, null);
	}

	public String getActionCommand() {
		return actionCommand;
	}

	public long getEndTime() {
		return endTime;
	}

	public HashMap getResponse() {
		return response;
	}

	public long getStartTime() {
		return startTime;
	}

	public void setEndTime(long endTime) {
		this.endTime = endTime;
	}

	public void setResponse(HashMap response) {
		this.response = response;
	}

	public void setStartTime(long startTime) {
		this.startTime = startTime;
	}
}
