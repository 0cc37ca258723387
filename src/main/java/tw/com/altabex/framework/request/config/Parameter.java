package tw.com.altabex.framework.request.config;

/**
 * Castor-bound request parameter. A parameter without a value in the file takes its value from
 * request.ParameterObject.
 */
public class Parameter implements java.io.Serializable {
    private java.lang.String _name;
    private java.lang.String _value;

    public Parameter() {
        super();
    }

    public java.lang.String getName() {
        return this._name;
    }

    public java.lang.String getValue() {
        return this._value;
    }

    public void setName(java.lang.String name) {
        this._name = name;
    }

    public void setValue(java.lang.String value) {
        this._value = value;
    }
}
