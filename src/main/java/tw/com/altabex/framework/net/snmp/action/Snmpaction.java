package tw.com.altabex.framework.net.snmp.action;

import java.util.ArrayList;

import org.exolab.castor.xml.Marshaller;
import org.exolab.castor.xml.Unmarshaller;
import org.exolab.castor.xml.Validator;

/**
 * Class Snmpaction.
 */
public class Snmpaction implements java.io.Serializable {

    //--------------------------/
    //- Class/Member Variables -/
    //--------------------------/

    /**
     * Field _name
     */
    private String _name;

    /**
     * Field _snmpactionitemList
     */
    private java.util.ArrayList _snmpactionitemList;

    //----------------/
    //- Constructors -/
    //----------------/

    public Snmpaction() {
        // The item list starts empty, never null, so the count and array methods work before any
        // item is added.
        super();
        this._snmpactionitemList = new ArrayList();
    }


    //-----------/
    //- Methods -/
    //-----------/

    /**
     * Method addSnmpactionitem
     *
     * @param vSnmpactionitem
     */
    public void addSnmpactionitem(int index, Snmpactionitem vSnmpactionitem)
            throws java.lang.IndexOutOfBoundsException {
        // ArrayList accepts any index from 0 to size inclusive; outside that it throws
        // IndexOutOfBoundsException.
        this._snmpactionitemList.add(index, vSnmpactionitem);
    }

    /**
     * Method addSnmpactionitem
     *
     * @param vSnmpactionitem
     */
    public void addSnmpactionitem(Snmpactionitem vSnmpactionitem)
            throws java.lang.IndexOutOfBoundsException {
        // Appends at the end; ArrayList allows both null and duplicate items.
        this._snmpactionitemList.add(vSnmpactionitem);
    }

    /**
     * Method clearSnmpactionitem
     */
    public void clearSnmpactionitem() {
        this._snmpactionitemList.clear();
    }

    /**
     * Method enumerateSnmpactionitem
     *
     * @return Enumeration
     */
    public java.util.Enumeration enumerateSnmpactionitem() {
        // Wraps a live iterator over the list, so changing the list while enumerating makes the
        // iterator fail on its next access.
        return new org.exolab.castor.util.IteratorEnumeration(this._snmpactionitemList.iterator());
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
     * Method getSnmpactionitem
     *
     * @param index
     * @return Snmpactionitem
     */
    public Snmpactionitem getSnmpactionitem(int index)
            throws java.lang.IndexOutOfBoundsException {
        //-- check bounds for index
        if (index < 0 || index > this._snmpactionitemList.size()) {
            throw new IndexOutOfBoundsException();
        }

        return (Snmpactionitem) _snmpactionitemList.get(index);
    }

    /**
     * Method getSnmpactionitem
     *
     * @return Snmpactionitem
     */
    public Snmpactionitem[] getSnmpactionitem() {
        // Returns a new array each call, so changing the array leaves the list as it is, but the
        // items themselves are shared.
        int size = this._snmpactionitemList.size();
        Snmpactionitem[] mArray = new Snmpactionitem[size];
        for (int index = 0; index < size; index++) {
            mArray[index] = (Snmpactionitem) this._snmpactionitemList.get(index);
        }
        return mArray;
    }

    /**
     * Method getSnmpactionitemCount
     *
     * @return int
     */
    public int getSnmpactionitemCount() {
        return this._snmpactionitemList.size();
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
        // Castor writes this action and its items as XML to the writer.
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
     * Method removeSnmpactionitem
     *
     * @param vSnmpactionitem
     * @return boolean
     */
    public boolean removeSnmpactionitem(Snmpactionitem vSnmpactionitem) {
        // Snmpactionitem does not override equals, so this removes only the first entry that is
        // the same instance.
        boolean removed = _snmpactionitemList.remove(vSnmpactionitem);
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
     * Method setSnmpactionitem
     *
     * @param index
     * @param vSnmpactionitem
     */
    public void setSnmpactionitem(int index, Snmpactionitem vSnmpactionitem)
            throws java.lang.IndexOutOfBoundsException {
        //-- check bounds for index
        if (index < 0 || index > this._snmpactionitemList.size()) {
            throw new IndexOutOfBoundsException();
        }
        // Replaces the item in place; the list size does not change.
        this._snmpactionitemList.set(index, vSnmpactionitem);
    }

    /**
     * Method setSnmpactionitem
     *
     * @param snmpactionitemArray
     */
    public void setSnmpactionitem(Snmpactionitem[] snmpactionitemArray) {
        //-- copy array
        _snmpactionitemList.clear();

        // The list is cleared before the array is read, so a null array throws
        // NullPointerException and leaves the list empty.
        for (int i = 0; i < snmpactionitemArray.length; i++) {
            this._snmpactionitemList.add(snmpactionitemArray[i]);
        }
    }

    /**
     * Method unmarshal
     *
     * @param reader
     */
    public static Snmpaction unmarshal(java.io.Reader reader)
            throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        // Castor builds a new Snmpaction from the XML read from the reader.
        return (Snmpaction) Unmarshaller.unmarshal(Snmpaction.class, reader);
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
