package tw.com.altabex.framework.ems.alarm;

/**
 * One alarm type name, bound to XML by Castor.
 */
public class ModelAlarmTypeItem implements java.io.Serializable {
    private String _name;

    public ModelAlarmTypeItem() {
        super();
    }

    public java.lang.String getName() {
        return _name;
    } //-- java.lang.String getName()

    public void setName(
            final java.lang.String name) {
        this._name = name;
    } //-- void setName(java.lang.String)

}
