/*
 * Holds one configurator's name and its Parameter entries, which are added through addParameter
 * and read back by index or as an array.
 */
package tw.com.altabex.framework.config;

import java.util.ArrayList;

/**
 * Castor-bound configurator: a name and its parameters in file order.
 */
public class Configurator implements java.io.Serializable {
    private java.lang.String _name;
    private java.util.ArrayList _parameterList;

    public Configurator() {
        super();
        // The list starts empty, so getParameterCount returns 0 and getParameter() returns an
        // empty array until a parameter is added.
        _parameterList = new ArrayList();
    }

    public void addParameter(Parameter vParameter) {
        _parameterList.add(vParameter);
    }

    public java.lang.String getName() {
        return this._name;
    }

    public Parameter[] getParameter() {
        // The typed empty array makes toArray return a new Parameter[] on each call, so changes to
        // that array leave the list unchanged.
        return (Parameter[]) _parameterList.toArray(new Parameter[0]);
    }

    public Parameter getParameter(int index)
            throws java.lang.IndexOutOfBoundsException {
        // Throws IndexOutOfBoundsException for a negative index or one not below
        // getParameterCount().
        return (Parameter) _parameterList.get(index);
    }

    public int getParameterCount() {
        return _parameterList.size();
    }

    public void setName(java.lang.String name) {
        this._name = name;
    }
}
