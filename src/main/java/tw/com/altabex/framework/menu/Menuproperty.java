/*
 * Holds one name and its value for a menu item; both start null and the setters store whatever
 * they get, with no checks.
 */
package tw.com.altabex.framework.menu;

/**
 * A name/value property of a menu item.
 */
public class Menuproperty implements java.io.Serializable {
    private String _name;
    private String _value;

    public Menuproperty() {
    }

    public String getName() {
        return this._name;
    }

    public String getValue() {
        return this._value;
    }

    public void setName(String name) {
        this._name = name;
    }

    public void setValue(String value) {
        this._value = value;
    }
}
