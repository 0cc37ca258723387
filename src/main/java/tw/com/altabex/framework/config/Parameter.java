/*
 * Holds the text value of one configurator parameter.
 */
package tw.com.altabex.framework.config;

/**
 * Castor-bound configurator parameter.
 */
public class Parameter implements java.io.Serializable {
    /**
     * Stays null until setValue is called.
     */
    private java.lang.String _value;

    public Parameter() {
        super();
    }

    public java.lang.String getValue() {
        return this._value;
    }

    public void setValue(java.lang.String value) {
        this._value = value;
    }
}
