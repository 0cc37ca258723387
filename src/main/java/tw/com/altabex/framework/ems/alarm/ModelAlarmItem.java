package tw.com.altabex.framework.ems.alarm;

import java.util.ArrayList;

import org.exolab.castor.xml.Marshaller;
import org.exolab.castor.xml.Unmarshaller;

/**
 * One item of a model alarm, bound to XML by Castor. It holds the alarm attributes, the varbinds
 * to read from a trap, and the entity handler names. The factory keeps items sorted by name for
 * binary search.
 */
public class ModelAlarmItem implements java.io.Serializable {
    private String _name;

    private String _type;

    private String _description;

    private String _category;

    /**
     * A primitive int has no empty value, so _has_severity records whether setSeverity was ever
     * called.
     */
    private int _severity;

    private boolean _has_severity;

    private String _clearType;

    /**
     * Entity handler names that the factory looks up in ENTITY-TYPE.properties, tried in list
     * order.
     */
    private ArrayList _entityInfoList;

    /**
     * Order matters: the factory writes the varbind at position 0 without a leading comma.
     */
    private ArrayList _varBindList;


      //----------------/
     //- Constructors -/
    //----------------/

    public ModelAlarmItem() {
        _varBindList = new ArrayList();

        _entityInfoList = new ArrayList();
    } //-- tw.com.altabex.framework.ems.alarm.ModelAlarmItem()


      //-----------/
     //- Methods -/
    //-----------/

    public void addEntityInfo(
            final int index, final String vEntityInfo)
    throws java.lang.IndexOutOfBoundsException {

        // The index may range from 0 to size inclusive; ArrayList shifts later entries up by one.
        _entityInfoList.add(index, vEntityInfo);
    } //-- void addEntityInfo(int, String)

    public void addEntityInfo(
            final String vEntityInfo)
    throws java.lang.IndexOutOfBoundsException {

        _entityInfoList.add(vEntityInfo);
    } //-- void addEntityInfo(String)

    public void addVarBind(
            final int index, final VarBind vVarBind)
    throws java.lang.IndexOutOfBoundsException {

        _varBindList.add(index, vVarBind);
    } //-- void addVarBind(int, VarBind)

    public void addVarBind(
            final VarBind vVarBind)
    throws java.lang.IndexOutOfBoundsException {

        _varBindList.add(vVarBind);
    } //-- void addVarBind(VarBind)

    /**
     * Method clearEntityInfo.
     */
    public void clearEntityInfo() {
        _entityInfoList.clear();
    } //-- void clearEntityInfo()

    /**
     * Method clearVarBind.
     */
    public void clearVarBind() {
        _varBindList.clear();
    } //-- void clearVarBind()

    /**
     * Method enumerateEntityInfo.
     * 
     * @return Enumeration
     */
    public java.util.Enumeration enumerateEntityInfo() {
        // The enumeration walks the live list, so changing the list during enumeration makes the
        // iterator throw ConcurrentModificationException.
        return new org.exolab.castor.util.IteratorEnumeration(_entityInfoList.iterator());
    } //-- java.util.Enumeration enumerateEntityInfo()

    /**
     * Method enumerateVarBind.
     * 
     * @return Enumeration
     */
    public java.util.Enumeration enumerateVarBind() {
        return new org.exolab.castor.util.IteratorEnumeration(_varBindList.iterator());
    } //-- java.util.Enumeration enumerateVarBind()

    /**
     * Returns the value of field 'category'.
     * 
     * @return the value of field 'category'.
     */
    public java.lang.String getCategory() {
        return _category;
    } //-- java.lang.String getCategory()

    /**
     * Returns the value of field 'clearType'.
     * 
     * @return the value of field 'clearType'.
     */
    public java.lang.String getClearType() {
        return _clearType;
    } //-- java.lang.String getClearType()

    /**
     * Returns the value of field 'description'.
     * 
     * @return the value of field 'description'.
     */
    public java.lang.String getDescription() {
        return _description;
    } //-- java.lang.String getDescription()

    /**
     * Method getEntityInfo.
     * 
     * @return String[]
     */
    public java.lang.String[] getEntityInfo() {
        // Returns a new array on every call, in insertion order. The strings are shared, but
        // changing the array does not change the item.
        int size = _entityInfoList.size();
        java.lang.String[] mArray = new java.lang.String[size];
        for (int index = 0; index < size; index++) {
            mArray[index] = (java.lang.String) _entityInfoList.get(index);
        }
        return mArray;
    } //-- java.lang.String[] getEntityInfo()

    /**
     * Method getEntityInfo.
     * 
     * @param index
     * @return String
     */
    public java.lang.String getEntityInfo(
            final int index)
    throws java.lang.IndexOutOfBoundsException {

        // Any index outside 0 to size-1 ends in IndexOutOfBoundsException, either from this check
        // or from ArrayList.get.
        if ((index < 0) || (index > _entityInfoList.size())) {
            throw new IndexOutOfBoundsException();
        }

        return (java.lang.String) _entityInfoList.get(index);
    } //-- java.lang.String getEntityInfo(int)

    /**
     * Method getEntityInfoCount.
     * 
     * @return int
     */
    public int getEntityInfoCount() {
        return _entityInfoList.size();
    } //-- int getEntityInfoCount()

    /**
     * Returns the value of field 'name'.
     * 
     * @return the value of field 'name'.
     */
    public java.lang.String getName() {
        return _name;
    } //-- java.lang.String getName()

    /**
     * Returns the value of field 'severity'.
     * 
     * @return the value of field 'severity'.
     */
    public int getSeverity() {
        return _severity;
    } //-- int getSeverity()

    /**
     * Returns the value of field 'type'.
     * 
     * @return the value of field 'type'.
     */
    public java.lang.String getType() {
        return _type;
    } //-- java.lang.String getType()

    /**
     * Method getVarBind.
     * 
     * @return VarBind[]
     */
    public tw.com.altabex.framework.ems.alarm.VarBind[] getVarBind() {
        // Returns a new array on every call, holding the same VarBind objects, so changes made to
        // a VarBind show in the item.
        int size = _varBindList.size();
        tw.com.altabex.framework.ems.alarm.VarBind[] mArray = new tw.com.altabex.framework.ems.alarm.VarBind[size];
        for (int index = 0; index < size; index++) {
            mArray[index] = (tw.com.altabex.framework.ems.alarm.VarBind) _varBindList.get(index);
        }
        return mArray;
    } //-- tw.com.altabex.framework.ems.alarm.VarBind[] getVarBind()

    /**
     * Method getVarBind.
     * 
     * @param index
     * @return VarBind
     */
    public tw.com.altabex.framework.ems.alarm.VarBind getVarBind(
            final int index)
    throws java.lang.IndexOutOfBoundsException {

        // Any index outside 0 to size-1 ends in IndexOutOfBoundsException, either from this check
        // or from ArrayList.get.
        if ((index < 0) || (index > _varBindList.size())) {
            throw new IndexOutOfBoundsException();
        }

        return (tw.com.altabex.framework.ems.alarm.VarBind) _varBindList.get(index);
    } //-- tw.com.altabex.framework.ems.alarm.VarBind getVarBind(int)

    /**
     * Method getVarBindCount.
     * 
     * @return int
     */
    public int getVarBindCount() {
        return _varBindList.size();
    } //-- int getVarBindCount()

    /**
     * Method hasSeverity.
     * 
     * @return boolean
     */
    public boolean hasSeverity() {
        return _has_severity;
    } //-- boolean hasSeverity()

    /**
     * Method isValid.
     * 
     * @return boolean
     */
    public boolean isValid() {
        // Turns a validation failure into false instead of an exception.
        try {
            validate();
        } catch (org.exolab.castor.xml.ValidationException vex) {
            return false;
        }
        return true;
    } //-- boolean isValid()

    /**
     * Method marshal.
     * 
     * @param out
     */
    public void marshal(
            final java.io.Writer out)
    throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {

        Marshaller.marshal(this, out);
    } //-- void marshal(java.io.Writer)

    /**
     * Method marshal.
     * 
     * @param handler
     */
    public void marshal(
            final org.xml.sax.ContentHandler handler)
    throws java.io.IOException, org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {

        Marshaller.marshal(this, handler);
    } //-- void marshal(org.xml.sax.ContentHandler)

    /**
     * Method removeEntityInfo.
     * 
     * @param vEntityInfo
     * @return boolean
     */
    public boolean removeEntityInfo(
            final java.lang.String vEntityInfo) {
        // Removes only the first equal string, and returns false if there is none.
        boolean removed = _entityInfoList.remove(vEntityInfo);
        return removed;
    } //-- boolean removeEntityInfo(java.lang.String)

    /**
     * Method removeVarBind.
     * 
     * @param vVarBind
     * @return boolean
     */
    public boolean removeVarBind(
            final tw.com.altabex.framework.ems.alarm.VarBind vVarBind) {
        boolean removed = _varBindList.remove(vVarBind);
        return removed;
    } //-- boolean removeVarBind(tw.com.altabex.framework.ems.alarm.VarBind)

    /**
     * Sets the value of field 'category'.
     * 
     * @param category the value of field 'category'.
     */
    public void setCategory(
            final java.lang.String category) {
        this._category = category;
    } //-- void setCategory(java.lang.String)

    /**
     * Sets the value of field 'clearType'.
     * 
     * @param clearType the value of field 'clearType'.
     */
    public void setClearType(
            final java.lang.String clearType) {
        this._clearType = clearType;
    } //-- void setClearType(java.lang.String)

    /**
     * Sets the value of field 'description'.
     * 
     * @param description the value of field 'description'.
     */
    public void setDescription(
            final java.lang.String description) {
        this._description = description;
    } //-- void setDescription(java.lang.String)

    /**
     * Replaces the whole list with the array's elements. A null array throws NullPointerException
     * after the list has already been cleared, leaving it empty.
     */
    public void setEntityInfo(
            final java.lang.String[] entityInfoArray) {
        //-- copy array
        _entityInfoList.clear();

        for (int i = 0; i < entityInfoArray.length; i++) {
                this._entityInfoList.add(entityInfoArray[i]);
        }
    } //-- void setEntityInfo(java.lang.String[])

    /**
     * Method setEntityInfo.
     * 
     * @param index
     * @param vEntityInfo
     */
    public void setEntityInfo(
            final int index, final java.lang.String vEntityInfo)
    throws java.lang.IndexOutOfBoundsException {
        //-- check bounds for index
        if ((index < 0) || (index > _entityInfoList.size())) {
            throw new IndexOutOfBoundsException();
        }

        // Replaces the entry in place, whereas addEntityInfo(int, String) inserts and shifts.
        _entityInfoList.set(index, vEntityInfo);
    } //-- void setEntityInfo(int, java.lang.String)

    /**
     * Sets the value of field 'name'.
     * 
     * @param name the value of field 'name'.
     */
    public void setName(
            final java.lang.String name) {
        this._name = name;
    } //-- void setName(java.lang.String)

    /**
     * Sets the value of field 'severity'.
     * 
     * @param severity the value of field 'severity'.
     */
    public void setSeverity(
            final int severity) {
        // Also marks the severity as present, so hasSeverity returns true from now on, even for 0.
        this._severity = severity;
        this._has_severity = true;
    } //-- void setSeverity(int)

    /**
     * Sets the value of field 'type'.
     * 
     * @param type the value of field 'type'.
     */
    public void setType(
            final java.lang.String type) {
        this._type = type;
    } //-- void setType(java.lang.String)

    /**
     * Replaces the whole list with the array's elements. A null array throws NullPointerException
     * after the list has already been cleared, leaving it empty.
     */
    public void setVarBind(
            final tw.com.altabex.framework.ems.alarm.VarBind[] varBindArray) {
        //-- copy array
        _varBindList.clear();

        for (int i = 0; i < varBindArray.length; i++) {
                this._varBindList.add(varBindArray[i]);
        }
    } //-- void setVarBind(tw.com.altabex.framework.ems.alarm.VarBind[])

    /**
     * Method setVarBind.
     * 
     * @param index
     * @param vVarBind
     */
    public void setVarBind(
            final int index, final tw.com.altabex.framework.ems.alarm.VarBind vVarBind)
    throws java.lang.IndexOutOfBoundsException {
        //-- check bounds for index
        if ((index < 0) || (index > _varBindList.size())) {
            throw new IndexOutOfBoundsException();
        }

        // Replaces the entry in place, whereas addVarBind(int, VarBind) inserts and shifts.
        _varBindList.set(index, vVarBind);
    } //-- void setVarBind(int, tw.com.altabex.framework.ems.alarm.VarBind)

    /**
     * Method unmarshal.
     * 
     * @param reader
     * @return ModelAlarmItem
     */
    public static tw.com.altabex.framework.ems.alarm.ModelAlarmItem unmarshal(
            final java.io.Reader reader)
    throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        // Builds an item from XML read through the reader, which stays open.
        return (tw.com.altabex.framework.ems.alarm.ModelAlarmItem) Unmarshaller.unmarshal(tw.com.altabex.framework.ems.alarm.ModelAlarmItem.class, reader);
    } //-- tw.com.altabex.framework.ems.alarm.ModelAlarmItem unmarshal(java.io.Reader)

    /**
     * Method validate.
     */
    public void validate()
    throws org.exolab.castor.xml.ValidationException {
        // A new Validator is created for each call.
        org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
        validator.validate(this);
    } //-- void validate()

}
