/*
 * Holds one configured request action as Castor fills it: its request name, the class it calls, a
 * thread-action flag and an ordered list of Parameter objects added one at a time.
 */
package tw.com.altabex.framework.request.config;

import java.util.ArrayList;

/**
 * Castor-bound request action: its request name, the server action class it calls, whether it is
 * a thread action, and its parameters in file order.
 */
public class ConfigRequestAction implements java.io.Serializable {
    private java.lang.String _requestName;
    private java.lang.String _requestClass;
    /**
     * Stays false until set; the flag below tells an unset value apart from an explicit false.
     */
    private boolean _isThreadAction;
    /**
     * keeps track of state for field: _isThreadAction
     */
    private boolean _has_isThreadAction;
    private java.util.ArrayList _parameterList;

    public ConfigRequestAction() {
        super();
        _parameterList = new ArrayList();
    }

    public void addParameter(Parameter vParameter) {
        _parameterList.add(vParameter);
    }

    public boolean getIsThreadAction() {
        return this._isThreadAction;
    }

    public Parameter[] getParameter() {
        // Returns a new array on each call, so changing it leaves the list as it is; addParameter
        // is the only way shown to add one.
        return (Parameter[]) _parameterList.toArray(new Parameter[0]);
    }

    public Parameter getParameter(int index)
            throws java.lang.IndexOutOfBoundsException {
        // Throws IndexOutOfBoundsException for an index below 0 or not below getParameterCount.
        return (Parameter) _parameterList.get(index);
    }

    public int getParameterCount() {
        return _parameterList.size();
    }

    public java.lang.String getRequestClass() {
        return this._requestClass;
    }

    public java.lang.String getRequestName() {
        return this._requestName;
    }

    public void setIsThreadAction(boolean isThreadAction) {
        this._isThreadAction = isThreadAction;
        // Only this setter marks the flag as given, and nothing shown clears that mark.
        this._has_isThreadAction = true;
    }

    public void setRequestClass(java.lang.String requestClass) {
        this._requestClass = requestClass;
    }

    public void setRequestName(java.lang.String requestName) {
        this._requestName = requestName;
    }
}
