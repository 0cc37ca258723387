package tw.com.altabex.framework.net.snmp.action;

import java.util.ArrayList;

import org.exolab.castor.xml.Marshaller;
import org.exolab.castor.xml.Unmarshaller;
import org.exolab.castor.xml.Validator;

/**
 * Class Snmpactions.
 */
public class Snmpactions implements java.io.Serializable {

    //--------------------------/
    //- Class/Member Variables -/
    //--------------------------/

    /**
     * Field _name
     */
    private String _name;

    /**
     * Field _snmpactionList
     */
    private java.util.ArrayList _snmpactionList;

    //----------------/
    //- Constructors -/
    //----------------/

    public Snmpactions() {
        // The action list starts empty, never null, so the count and array methods work at once.
        super();
        this._snmpactionList = new ArrayList();
    }


    //-----------/
    //- Methods -/
    //-----------/

    /**
     * Method addSnmpaction
     *
     * @param vSnmpaction
     */
    public void addSnmpaction(int index, Snmpaction vSnmpaction)
            throws java.lang.IndexOutOfBoundsException {
        // ArrayList accepts any index from 0 to size inclusive; outside that it throws
        // IndexOutOfBoundsException.
        this._snmpactionList.add(index, vSnmpaction);
    }

    /**
     * Method addSnmpaction
     *
     * @param vSnmpaction
     */
    public void addSnmpaction(Snmpaction vSnmpaction)
            throws java.lang.IndexOutOfBoundsException {
        // Appends at the end; ArrayList allows both null and duplicate actions.
        this._snmpactionList.add(vSnmpaction);
    }

    /**
     * Method clearSnmpaction
     */
    public void clearSnmpaction() {
        this._snmpactionList.clear();
    }

    /**
     * Method enumerateSnmpaction
     *
     * @return Enumeration
     */
    public java.util.Enumeration enumerateSnmpaction() {
        // Wraps a live iterator over the list, so changing the list while enumerating makes the
        // iterator fail on its next access.
        return new org.exolab.castor.util.IteratorEnumeration(this._snmpactionList.iterator());
    }

    /**
     * Returns the value of field 'name'.
     *
     * @return the value of field 'name'.
     */
    public String getName() {
        return this._name;
    }

    /**
     * Method getSnmpaction
     *
     * @param index
     * @return Snmpaction
     */
    public Snmpaction getSnmpaction(int index)
            throws java.lang.IndexOutOfBoundsException {
        //-- check bounds for index
        if (index < 0 || index > this._snmpactionList.size()) {
            throw new IndexOutOfBoundsException();
        }

        return (Snmpaction) _snmpactionList.get(index);
    }

    /**
     * Method getSnmpaction
     *
     * @return Snmpaction
     */
    public Snmpaction[] getSnmpaction() {
        // Returns a new array each call, so changing the array leaves the list as it is, but the
        // Snmpaction objects are shared.
        int size = this._snmpactionList.size();
        Snmpaction[] mArray = new Snmpaction[size];
        for (int index = 0; index < size; index++) {
            mArray[index] = (Snmpaction) this._snmpactionList.get(index);
        }
        return mArray;
    }

    /**
     * Method getSnmpactionCount
     *
     * @return int
     */
    public int getSnmpactionCount() {
        return this._snmpactionList.size();
    }

    /**
     * Method isValid
     *
     * @return boolean
     */
    public boolean isValid() {
        // Any validation error is swallowed here; call validate to get the reason.
        try {
            validate();
        } catch (org.exolab.castor.xml.ValidationException vex) {
            return false;
        }
        return true;
    }

    /**
     * Method marshal
     *
     * @param out
     */
    public void marshal(java.io.Writer out)
            throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        // Castor writes this collection, nested actions and their items included, as XML.
        Marshaller.marshal(this, out);
    }

    /**
     * Method marshal
     *
     * @param handler
     */
    public void marshal(org.xml.sax.ContentHandler handler)
            throws java.io.IOException, org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        Marshaller.marshal(this, handler);
    }

    /**
     * Method removeSnmpaction
     *
     * @param vSnmpaction
     * @return boolean
     */
    public boolean removeSnmpaction(Snmpaction vSnmpaction) {
        // Snmpaction does not override equals, so this removes only the first entry that is the
        // same instance.
        boolean removed = _snmpactionList.remove(vSnmpaction);
        return removed;
    }

    /**
     * Sets the value of field 'name'.
     *
     * @param name the value of field 'name'.
     */
    public void setName(String name) {
        this._name = name;
    }

    /**
     * Method setSnmpaction
     *
     * @param index
     * @param vSnmpaction
     */
    public void setSnmpaction(int index, Snmpaction vSnmpaction)
            throws java.lang.IndexOutOfBoundsException {
        //-- check bounds for index
        if (index < 0 || index > this._snmpactionList.size()) {
            throw new IndexOutOfBoundsException();
        }
        // Replaces the action in place; the list size does not change.
        this._snmpactionList.set(index, vSnmpaction);
    }

    /**
     * Method setSnmpaction
     *
     * @param snmpactionArray
     */
    public void setSnmpaction(Snmpaction[] snmpactionArray) {
        //-- copy array
        _snmpactionList.clear();

        // The list is cleared before the array is read, so a null array throws
        // NullPointerException and leaves the list empty.
        for (int i = 0; i < snmpactionArray.length; i++) {
            this._snmpactionList.add(snmpactionArray[i]);
        }
    }

    /**
     * Method unmarshal
     *
     * @param reader
     */
    public static Snmpactions unmarshal(java.io.Reader reader)
            throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        // Castor builds the whole tree from the XML: the actions and each action's items.
        return (Snmpactions) Unmarshaller.unmarshal(Snmpactions.class, reader);
    }

    /**
     * Method validate
     */
    public void validate()
            throws org.exolab.castor.xml.ValidationException {
        // Checks this object against the constraints Castor knows for the class.
        Validator validator = new Validator();
        validator.validate(this);
    }

}
