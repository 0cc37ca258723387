/*
 * Keeps a name and an ordered, growable list of Xmltablecolumn objects, and converts the whole
 * object to and from XML with Castor's Marshaller, Unmarshaller and Validator. Callers build the
 * list with the add and set methods. They read it by index, as a copied array, or through an
 * Enumeration over the live list, and remove entries by equality. isValid runs validate and turns
 * a ValidationException into false. Each instance owns its own list, which the constructor creates
 * empty, so the field is never null.
 */
package tw.com.altabex.framework.table;

import java.util.ArrayList;

import org.exolab.castor.xml.Marshaller;
import org.exolab.castor.xml.Unmarshaller;

/**
 * Class Xmltablecolumns.
 */
public class Xmltablecolumns implements java.io.Serializable {
    
    
      //--------------------------/
     //- Class/Member Variables -/
    //--------------------------/
    
    private java.lang.String _name;
    /**
     * Raw list that is filled only through methods typed to Xmltablecolumn, which is why every
     * read can cast its elements back to that type.
     */
    private java.util.ArrayList _xmltablecolumnList;
    
    
      //----------------/
     //- Constructors -/
    //----------------/
    
    public Xmltablecolumns() {
        super();
        // Starting with an empty list lets every other method use the field without a null check,
        // so a new object reports a count of 0.
        _xmltablecolumnList = new ArrayList();
    }
    
    
      //-----------/
     //- Methods -/
    //-----------/
    
    public void addXmltablecolumn(int index, Xmltablecolumn vXmltablecolumn)
        throws java.lang.IndexOutOfBoundsException
    {
        // ArrayList accepts indexes 0 through size inclusive. With three entries, index 3 appends
        // and index 4 throws IndexOutOfBoundsException; later entries shift one place to the
        // right.
        _xmltablecolumnList.add(index, vXmltablecolumn);
    }
    
    public void addXmltablecolumn(Xmltablecolumn vXmltablecolumn)
        throws java.lang.IndexOutOfBoundsException
    {
        // Appends at the end; ArrayList also stores null as an entry.
        _xmltablecolumnList.add(vXmltablecolumn);
    }
    
    /**
     * Method classForName.
     * 
     * @param name
     * @return Class
     */
    static java.lang.Class classForName(java.lang.String name) {
        try {
            // Loads a class by its fully qualified name and turns the checked
            // ClassNotFoundException into a NoClassDefFoundError, so callers need no try block but
            // a missing class surfaces as an Error.
            return Class.forName(name);
        } catch (java.lang.ClassNotFoundException ex) {
            throw new java.lang.NoClassDefFoundError(ex.getMessage());
        }
    }
    
    public void clearXmltablecolumn()
    {
        // Empties the list but leaves the name unchanged.
        _xmltablecolumnList.clear();
    }
    
    /**
     * Method enumerateXmltablecolumn.
     * 
     * @return Enumeration
     */
    public java.util.Enumeration enumerateXmltablecolumn()
    {
        // The Enumeration walks the live list through its iterator, so adding or removing entries
        // while enumerating makes the ArrayList iterator throw ConcurrentModificationException.
        return new org.exolab.castor.util.IteratorEnumeration(_xmltablecolumnList.iterator());
    }
    
    /**
     * Returns the value of field 'name'.
     * 
     * @return String
     * @return the value of field 'name'.
     */
    public java.lang.String getName()
    {
        return this._name;
    }
    
    /**
     * Method getXmltablecolumn.
     * 
     * @param index
     * @return Xmltablecolumn
     */
    public Xmltablecolumn getXmltablecolumn(int index)
        throws java.lang.IndexOutOfBoundsException
    {
        //-- check bounds for index
        if ((index < 0) || (index > _xmltablecolumnList.size())) {
            throw new IndexOutOfBoundsException();
        }
        
        return (Xmltablecolumn) _xmltablecolumnList.get(index);
    }
    
    /**
     * Method getXmltablecolumn.Returns the contents of the
     * collection in an Array.
     * 
     * @return Xmltablecolumn
     */
    public Xmltablecolumn[] getXmltablecolumn()
    {
        int size = _xmltablecolumnList.size();
        // Copies references into a new array sized to the current count. Changing the array does
        // not touch the list, but the column objects are shared, and an empty list gives a
        // zero-length array rather than null.
        Xmltablecolumn[] mArray = new Xmltablecolumn[size];
        for (int index = 0; index < size; index++) {
            mArray[index] = (Xmltablecolumn) _xmltablecolumnList.get(index);
        }
        return mArray;
    }
    
    /**
     * Method getXmltablecolumnCount.
     * 
     * @return int
     */
    public int getXmltablecolumnCount()
    {
        return _xmltablecolumnList.size();
    }
    
    /**
     * Method isValid.
     * 
     * @return boolean
     */
    public boolean isValid()
    {
        try {
            validate();
        } catch (org.exolab.castor.xml.ValidationException vex) {
            // Any validation failure becomes false; the exception and its message are dropped.
            return false;
        }
        return true;
    }
    
    /**
     * Method marshal.
     * 
     * @param out
     */
    public void marshal(java.io.Writer out)
        throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException
    {
        // Castor writes this object, including its column list, as XML text to the writer.
        Marshaller.marshal(this, out);
    }
    
    /**
     * Method marshal.
     * 
     * @param handler
     */
    public void marshal(org.xml.sax.ContentHandler handler)
        throws java.io.IOException, org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException
    {
        // Same content as the Writer overload, delivered as SAX events to the handler instead of
        // text.
        Marshaller.marshal(this, handler);
    }
    
    /**
     * Method removeXmltablecolumn.
     * 
     * @param vXmltablecolumn
     * @return boolean
     */
    public boolean removeXmltablecolumn(Xmltablecolumn vXmltablecolumn)
    {
        // Removes only the first entry that Xmltablecolumn.equals matches and returns false when
        // none matches; later entries shift one place to the left.
        boolean removed = _xmltablecolumnList.remove(vXmltablecolumn);
        return removed;
    }
    
    /**
     * Sets the value of field 'name'.
     * 
     * @param name the value of field 'name'.
     */
    public void setName(java.lang.String name)
    {
        this._name = name;
    }
    
    public void setXmltablecolumn(int index, Xmltablecolumn vXmltablecolumn)
        throws java.lang.IndexOutOfBoundsException
    {
        //-- check bounds for index
        if ((index < 0) || (index > _xmltablecolumnList.size())) {
            throw new IndexOutOfBoundsException();
        }
        // Replaces the entry at the index rather than inserting, so the count stays the same.
        _xmltablecolumnList.set(index, vXmltablecolumn);
    }
    
    public void setXmltablecolumn(Xmltablecolumn[] xmltablecolumnArray)
    {
        //-- copy array
        _xmltablecolumnList.clear();
        // The old entries are dropped before copying, so the list ends up holding exactly the
        // array's elements in order. A null array throws NullPointerException after the list has
        // already been emptied.
        for (int i = 0; i < xmltablecolumnArray.length; i++) {
            _xmltablecolumnList.add(xmltablecolumnArray[i]);
        }
    }
    
    /**
     * Method unmarshal.
     * 
     * @param reader
     * @return Xmltablecolumns
     */
    public static tw.com.altabex.framework.table.Xmltablecolumns unmarshal(java.io.Reader reader)
        throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException
    {
        // Castor builds a new Xmltablecolumns from the XML in the reader, and the result is cast
        // to this class. Malformed or nonconforming input raises MarshalException or
        // ValidationException.
        return (tw.com.altabex.framework.table.Xmltablecolumns) Unmarshaller.unmarshal(tw.com.altabex.framework.table.Xmltablecolumns.class, reader);
    }
    
    /**
     * Method validate.
     */
    public void validate()
        throws org.exolab.castor.xml.ValidationException
    {
        // A fresh Validator on each call checks this object by Castor's rules and throws
        // ValidationException when a check fails.
        org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
        validator.validate(this);
    }
    
}
