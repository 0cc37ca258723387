/*
 * Holds ModelAlarmTypeItem entries: addModelAlarmTypeItem appends them in order, and
 * getModelAlarmTypeItem copies them out as an array.
 */
package tw.com.altabex.framework.ems.alarm;

import java.util.ArrayList;

/**
 * The alarm types of ModelAlarms.xml, in document order, bound to XML by Castor.
 */
public class ModelAlarmType implements java.io.Serializable {
    private java.util.ArrayList _modelAlarmTypeItemList;

    public ModelAlarmType() {
        super();
        _modelAlarmTypeItemList = new ArrayList();
    }

    public void addModelAlarmTypeItem(
            final ModelAlarmTypeItem vModelAlarmTypeItem)
    throws java.lang.IndexOutOfBoundsException {
        // ArrayList.add appends at the end and accepts duplicates and null.
        _modelAlarmTypeItemList.add(vModelAlarmTypeItem);
    } //-- void addModelAlarmTypeItem(ModelAlarmTypeItem)

    public ModelAlarmTypeItem[] getModelAlarmTypeItem() {
        // Copies each element into a new array, so callers can sort or change the result without
        // touching the list; an empty list gives a zero-length array.
        int size = _modelAlarmTypeItemList.size();
        ModelAlarmTypeItem[] mArray = new ModelAlarmTypeItem[size];
        for (int index = 0; index < size; index++) {
            mArray[index] = (ModelAlarmTypeItem) _modelAlarmTypeItemList.get(index);
        }
        return mArray;
    } //-- ModelAlarmTypeItem[] getModelAlarmTypeItem()

}
