package tw.com.altabex.framework.ems.alarm;

import java.util.ArrayList;

/**
 * Named list of ModelAlarmItem, read from and written to XML with Castor. It is Serializable, so
 * the items must be serializable too.
 */
public class ModelAlarm implements java.io.Serializable {

    
    /**
     * Raw list. The typed add and set methods keep it holding only ModelAlarmItem, and the casts
     * on read depend on that.
     */
    private java.util.ArrayList _modelAlarmItemList;
    
    private String _name;

    public ModelAlarm() {
        super();
        _modelAlarmItemList = new ArrayList();
    }


    /**
     * 
     * 
     * @param vModelAlarmItem
     * @throws java.lang.IndexOutOfBoundsException if the index
     * given is outside the bounds of the collection
     */
    public void addModelAlarmItem(int index, ModelAlarmItem vModelAlarmItem) throws IndexOutOfBoundsException {

        // The index may be 0 to size inclusive; outside that range ArrayList throws
        // IndexOutOfBoundsException. Items at and after the index shift one place right.
        _modelAlarmItemList.add(index, vModelAlarmItem);
    } //-- void addModelAlarmItem(int, ModelAlarmItem) 

    /**
     * 
     * 
     * @param vModelAlarmItem
     * @throws java.lang.IndexOutOfBoundsException if the index
     * given is outside the bounds of the collection
     */
    public void addModelAlarmItem(ModelAlarmItem vModelAlarmItem) throws IndexOutOfBoundsException {

        // Appends at the end. A null item is accepted and stored.
        _modelAlarmItemList.add(vModelAlarmItem);
    } //-- void addModelAlarmItem(ModelAlarmItem) 

    /**
     * Method clearModelAlarmItem.
     * Removes all items from the collection.
     */
    public void clearModelAlarmItem() {

        _modelAlarmItemList.clear();
    } //-- void clearModelAlarmItem() 

    /**
     * Method enumerateModelAlarmItem.
     * 
     * @return Enumeration
     */
    public java.util.Enumeration enumerateModelAlarmItem() {

        // The enumeration wraps a live iterator. Changing the list while enumerating makes
        // ArrayList's fail-fast iterator throw ConcurrentModificationException.
        return new org.exolab.castor.util.IteratorEnumeration(_modelAlarmItemList.iterator());
    } //-- java.util.Enumeration enumerateModelAlarmItem() 

    /**
     * Returns the value of field 'modelAlarmItem'.
     * 
     * @return ModelAlarmItem[]
     */
    public ModelAlarmItem[] getModelAlarmItem() {

        // Returns a fresh array, so changing the array leaves the list untouched, though the items
        // themselves are shared. An empty list gives a zero-length array.
        int size = _modelAlarmItemList.size();
        ModelAlarmItem[] mArray = new ModelAlarmItem[size];
        for (int index = 0; index < size; index++) {
            mArray[index] = (ModelAlarmItem) _modelAlarmItemList.get(index);
        }
        return mArray;
    } //-- ModelAlarmItem[] getModelAlarmItem() 

    /**
     * Method getModelAlarmItem.
     * 
     * @param index
     * @return ModelAlarmItem
     * @throws java.lang.IndexOutOfBoundsException if the index
     * given is outside the bounds of the collection
     */
    public ModelAlarmItem getModelAlarmItem(int index) throws IndexOutOfBoundsException {

        // check bounds for index
        if (index < 0 || index > _modelAlarmItemList.size()) {
            throw new IndexOutOfBoundsException();
        }

        return (ModelAlarmItem) _modelAlarmItemList.get(index);
    } //-- ModelAlarmItem getModelAlarmItem(int) 

    /**
     * Method getModelAlarmItemCount.
     * 
     * @return int
     */
    public int getModelAlarmItemCount() {

        return _modelAlarmItemList.size();
    } //-- int getModelAlarmItemCount() 

    public String getName() {

        return this._name;
    } //-- String getName() 

    /**
     * Method isValid.
     * 
     * @return boolean
     */
    public boolean isValid() {

        // Only a ValidationException becomes false; any other exception from validate propagates.
        try {
            this.validate();
        } catch (org.exolab.castor.xml.ValidationException vex) {
            return false;
        }

        return true;
    } //-- boolean isValid() 

    /**
     * Method marshal.
     * 
     * @param out
     * @throws org.exolab.castor.xml.MarshalException when
     * objects within the graph are not valid.
     * @throws org.exolab.castor.xml.ValidationException if the
     * object is an invalid document.
     */
    public void marshal(java.io.Writer out) throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {

        org.exolab.castor.xml.Marshaller.marshal(this, out);
    } //-- void marshal(java.io.Writer) 

    /**
     * Method marshal.
     * 
     * @param handler
     * @throws java.io.IOException if an IOException occurs
     * during marshaling
     * @throws org.exolab.castor.xml.ValidationException if the
     * object is an invalid document.
     * @throws org.exolab.castor.xml.MarshalException when
     * objects within the graph are not valid.
     */
    public void marshal(org.xml.sax.ContentHandler handler) throws java.io.IOException, org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {

        org.exolab.castor.xml.Marshaller.marshal(this, handler);
    } //-- void marshal(org.xml.sax.ContentHandler) 

    /**
     * Method removeModelAlarmItem.
     * 
     * @param vModelAlarmItem
     * @return true if the object was removed from the collection.
     */
    public boolean removeModelAlarmItem(ModelAlarmItem vModelAlarmItem) {

        // Removes only the first item equal to the argument under ModelAlarmItem.equals, and
        // returns false when none matches.
        boolean removed = _modelAlarmItemList.remove(vModelAlarmItem);
        return removed;
    } //-- boolean removeModelAlarmItem(ModelAlarmItem) 

    /**
     * 
     * 
     * @param modelAlarmItemArray
     */
    public void setModelAlarmItem(ModelAlarmItem[] modelAlarmItemArray) {

        // Clears before copying, so a null array throws NullPointerException only after the list
        // is already empty.
        _modelAlarmItemList.clear();

        for (int i = 0; i < modelAlarmItemArray.length; i++) {
            _modelAlarmItemList.add(modelAlarmItemArray[i]);
        }
    } //-- void setModelAlarmItem(ModelAlarmItem[]) 

    /**
     * 
     * 
     * @param index
     * @param vModelAlarmItem
     * @throws java.lang.IndexOutOfBoundsException if the index
     * given is outside the bounds of the collection
     */
    public void setModelAlarmItem(int index, ModelAlarmItem vModelAlarmItem) throws IndexOutOfBoundsException {

        // check bounds for index
        if (index < 0 || index > _modelAlarmItemList.size()) {
            throw new IndexOutOfBoundsException();
        }

        // Replaces the item in place, leaving the list size unchanged.
        _modelAlarmItemList.set(index, vModelAlarmItem);
    } //-- void setModelAlarmItem(int, ModelAlarmItem) 

    /**
     * Sets the value of field 'name'.
     * 
     * @param name the value of field 'name'.
     */
    public void setName(String name) {

        this._name = name;
    } //-- void setName(String) 

    /**
     * Method unmarshal.
     * 
     * @param reader
     * @throws org.exolab.castor.xml.MarshalException if
     * object is null or if any SAXExceptions are thrown during
     * marshaling
     * @throws org.exolab.castor.xml.ValidationException if this
     * object is an invalid instance according to the schema
     * @return the unmarshaled ModelAlarm
     */
    public static tw.com.altabex.framework.ems.alarm.ModelAlarm unmarshal(java.io.Reader reader) throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {

        // Builds a new ModelAlarm from the XML. The cast relies on Castor returning an instance of
        // the class passed in.
        return (tw.com.altabex.framework.ems.alarm.ModelAlarm) org.exolab.castor.xml.Unmarshaller
                .unmarshal(
                        tw.com.altabex.framework.ems.alarm.ModelAlarm.class, reader);
    } //-- tw.com.altabex.framework.ems.alarm.ModelAlarm unmarshal(java.io.Reader) 

    /**
     * Method validate.
     * 
     * @throws org.exolab.castor.xml.ValidationException if this
     * object is an invalid instance according to the schema
     */
    public void validate() throws org.exolab.castor.xml.ValidationException {

        // A new Validator for each call checks this object against the constraints Castor holds
        // for the class.
        org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();

        validator.validate(this);
    } //-- void validate() 

}
