/*
 * Carries an action command and a key/value parameter map from a source to a CallBackListener.
 * Both constructors start the map empty, and the one-argument form uses an empty command.
 */
package tw.com.altabex.framework.lisener;

import java.util.EventObject;
import java.util.HashMap;

public class CallBackEvent extends EventObject {
    private String actionCommand = "";
    /**
     * Handed out live by getParameters, so callers share and change this one instance; after
     * setParameters(null), getParemeter and setParemeter throw NullPointerException.
     */
    private HashMap parameters = new HashMap();

    /**
     * A constructor.
     * @param source
     * @param actionCommand
     */
    public CallBackEvent(Object source, String actionCommand) {
        super(source);
		this.actionCommand = actionCommand;
    }


	/**
	 * A constructor.
	 * @param source
	 */
	public CallBackEvent(Object source) {
		this(source, "");
	}

	/**
	 * Get Action Command.
	 */
	public String getActionCommand() {
		return this.actionCommand;
	}


	/**
	 * Get Parameters.
	 */
	public HashMap getParameters() {
		return this.parameters;
	}


	/**
	 * Plain HashMap lookup: a missing key and a key mapped to null both return null.
	 */
	public Object getParemeter(Object key) {
		return this.parameters.get(key);
	}

	/**
	 * Set Action Command.
	 */
	public void setActionCommand(String actionCommand) {
		this.actionCommand = actionCommand;
	}



	/**
	 * Set Parameters.
	 */
	public void setParameters(HashMap parameters) {
		this.parameters = parameters;
	}


	public void setParemeter(Object key, Object value) {
		this.parameters.put(key, value);
	}

}
