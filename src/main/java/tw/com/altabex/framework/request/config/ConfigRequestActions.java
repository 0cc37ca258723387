/*
 * Holds the request actions Castor reads from XML: the static unmarshal builds an instance from a
 * reader, Castor adds each parsed action through addConfigRequestAction, and
 * getConfigRequestAction returns them as an array in the order they were added.
 */
package tw.com.altabex.framework.request.config;

import java.util.ArrayList;

import org.exolab.castor.xml.Unmarshaller;

/**
 * Castor-bound list of the request actions in requestActions.xml.
 */
public class ConfigRequestActions implements java.io.Serializable {
    private java.util.ArrayList _configRequestActionList;

    public ConfigRequestActions() {
        super();
        _configRequestActionList = new ArrayList();
    }

    public void addConfigRequestAction(ConfigRequestAction vConfigRequestAction) {
        _configRequestActionList.add(vConfigRequestAction);
    }

    public ConfigRequestAction[] getConfigRequestAction() {
        // Returns a new typed array on each call, so a caller editing it leaves the list
        // untouched; with no actions added, the array is zero-length rather than null.
        return (ConfigRequestAction[]) _configRequestActionList.toArray(new ConfigRequestAction[0]);
    }

    public static tw.com.altabex.framework.request.config.ConfigRequestActions unmarshal(java.io.Reader reader)
            throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        return (tw.com.altabex.framework.request.config.ConfigRequestActions) Unmarshaller.unmarshal(tw.com.altabex.framework.request.config.ConfigRequestActions.class, reader);
    }
}
