package tw.com.altabex.framework.ems.alarm;

import java.util.ArrayList;

/**
 * Root of ModelAlarms.xml, bound to XML by Castor: the model alarms and the alarm types.
 */
public class ModelAlarms implements java.io.Serializable {
    private java.util.ArrayList _modelAlarmList;

    private ModelAlarmType _modelAlarmType;

    public ModelAlarms() {
        super();
        _modelAlarmList = new ArrayList();
    }

    public void addModelAlarm(
            final ModelAlarm vModelAlarm)
    throws java.lang.IndexOutOfBoundsException {
        _modelAlarmList.add(vModelAlarm);
    } //-- void addModelAlarm(ModelAlarm)

    public ModelAlarm[] getModelAlarm() {
        // Returns a new array on each call; the factory sorts it and stores it back.
        int size = _modelAlarmList.size();
        ModelAlarm[] mArray = new ModelAlarm[size];
        for (int index = 0; index < size; index++) {
            mArray[index] = (ModelAlarm) _modelAlarmList.get(index);
        }
        return mArray;
    } //-- ModelAlarm[] getModelAlarm()

    public ModelAlarm getModelAlarm(
            final int index)
    throws java.lang.IndexOutOfBoundsException {
        return (ModelAlarm) _modelAlarmList.get(index);
    } //-- ModelAlarm getModelAlarm(int)

    public ModelAlarmType getModelAlarmType() {
        return _modelAlarmType;
    } //-- ModelAlarmType getModelAlarmType()

    public void setModelAlarm(
            final ModelAlarm[] modelAlarmArray) {
        //-- copy array
        _modelAlarmList.clear();

        for (int i = 0; i < modelAlarmArray.length; i++) {
                this._modelAlarmList.add(modelAlarmArray[i]);
        }
    } //-- void setModelAlarm(ModelAlarm[])

    public void setModelAlarmType(
            final ModelAlarmType modelAlarmType) {
        this._modelAlarmType = modelAlarmType;
    } //-- void setModelAlarmType(ModelAlarmType)

    public static tw.com.altabex.framework.ems.alarm.ModelAlarms unmarshal(
            final java.io.Reader reader)
    throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        return (tw.com.altabex.framework.ems.alarm.ModelAlarms) org.exolab.castor.xml.Unmarshaller.unmarshal(tw.com.altabex.framework.ems.alarm.ModelAlarms.class, reader);
    } //-- tw.com.altabex.framework.ems.alarm.ModelAlarms unmarshal(java.io.Reader)

}
