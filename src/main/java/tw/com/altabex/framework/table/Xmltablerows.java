/*
 * Holds a name and an ordered, growable list of Xmltablerow objects, and reads and writes the
 * whole object as XML through Castor's Marshaller, Unmarshaller and Validator. Rows are added,
 * replaced or removed through the list methods, then read back by index, as a copied array, or
 * through an Enumeration over the live list. isValid wraps validate and reports failure as false.
 * The constructor creates the list empty, so every method can use it directly.
 */
package tw.com.altabex.framework.table;

import java.util.ArrayList;

import org.exolab.castor.xml.Marshaller;
import org.exolab.castor.xml.Unmarshaller;

/**
 * Class Xmltablerows.
 */
public class Xmltablerows implements java.io.Serializable {
    
    
      //--------------------------/
     //- Class/Member Variables -/
    //--------------------------/
    
    private java.lang.String _name;
    /**
     * Raw list that is filled only through methods typed to Xmltablerow, so each read casts its
     * elements back to that type.
     */
    private java.util.ArrayList _xmltablerowList;
    
    
      //----------------/
     //- Constructors -/
    //----------------/
    
    public Xmltablerows() {
        super();
        // An empty list from the start means a new object has a row count of 0 and no method needs
        // a null check.
        _xmltablerowList = new ArrayList();
    }
    
    
      //-----------/
     //- Methods -/
    //-----------/
    
    public void addXmltablerow(int index, Xmltablerow vXmltablerow)
        throws java.lang.IndexOutOfBoundsException
    {
        // Valid indexes run from 0 to size inclusive. With two rows, index 2 appends, index 3
        // throws IndexOutOfBoundsException, and rows after the index move one place to the right.
        _xmltablerowList.add(index, vXmltablerow);
    }
    
    public void addXmltablerow(Xmltablerow vXmltablerow)
        throws java.lang.IndexOutOfBoundsException
    {
        // Appends at the end; null is stored like any other row.
        _xmltablerowList.add(vXmltablerow);
    }
    
    /**
     * Method classForName.
     * 
     * @param name
     * @return Class
     */
    static java.lang.Class classForName(java.lang.String name) {
        try {
            // Resolves a class by name and converts the checked ClassNotFoundException into a
            // NoClassDefFoundError, which callers do not have to catch.
            return Class.forName(name);
        } catch (java.lang.ClassNotFoundException ex) {
            throw new java.lang.NoClassDefFoundError(ex.getMessage());
        }
    }
    
    public void clearXmltablerow()
    {
        // Removes every row but keeps the name.
        _xmltablerowList.clear();
    }
    
    /**
     * Method enumerateXmltablerow.
     * 
     * @return Enumeration
     */
    public java.util.Enumeration enumerateXmltablerow()
    {
        // Enumerates the live list, so changing the rows during enumeration makes the ArrayList
        // iterator throw ConcurrentModificationException.
        return new org.exolab.castor.util.IteratorEnumeration(_xmltablerowList.iterator());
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
     * Method getXmltablerow.
     * 
     * @param index
     * @return Xmltablerow
     */
    public Xmltablerow getXmltablerow(int index)
        throws java.lang.IndexOutOfBoundsException
    {
        //-- check bounds for index
        if ((index < 0) || (index > _xmltablerowList.size())) {
            throw new IndexOutOfBoundsException();
        }
        
        return (Xmltablerow) _xmltablerowList.get(index);
    }
    
    /**
     * Method getXmltablerow.Returns the contents of the collection
     * in an Array.
     * 
     * @return Xmltablerow
     */
    public Xmltablerow[] getXmltablerow()
    {
        int size = _xmltablerowList.size();
        // Builds a new array of the current size holding the same row objects. Edits to the array
        // leave the list alone, while edits to a row are seen through both.
        Xmltablerow[] mArray = new Xmltablerow[size];
        for (int index = 0; index < size; index++) {
            mArray[index] = (Xmltablerow) _xmltablerowList.get(index);
        }
        return mArray;
    }
    
    /**
     * Method getXmltablerowCount.
     * 
     * @return int
     */
    public int getXmltablerowCount()
    {
        return _xmltablerowList.size();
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
            // A failed validation yields false, and the exception's detail is discarded.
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
        // Castor serialises this object and its rows as XML text to the writer.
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
        // Same serialisation, sent as SAX events to the handler.
        Marshaller.marshal(this, handler);
    }
    
    /**
     * Method removeXmltablerow.
     * 
     * @param vXmltablerow
     * @return boolean
     */
    public boolean removeXmltablerow(Xmltablerow vXmltablerow)
    {
        // Only the first row matched by Xmltablerow.equals is removed; the result is false when no
        // row matches.
        boolean removed = _xmltablerowList.remove(vXmltablerow);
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
    
    public void setXmltablerow(int index, Xmltablerow vXmltablerow)
        throws java.lang.IndexOutOfBoundsException
    {
        //-- check bounds for index
        if ((index < 0) || (index > _xmltablerowList.size())) {
            throw new IndexOutOfBoundsException();
        }
        // Overwrites the row at the index, so the row count does not change.
        _xmltablerowList.set(index, vXmltablerow);
    }
    
    public void setXmltablerow(Xmltablerow[] xmltablerowArray)
    {
        //-- copy array
        _xmltablerowList.clear();
        // The list is cleared first, then filled with the array's rows in order. A null array
        // throws NullPointerException with the list already empty.
        for (int i = 0; i < xmltablerowArray.length; i++) {
            _xmltablerowList.add(xmltablerowArray[i]);
        }
    }
    
    /**
     * Method unmarshal.
     * 
     * @param reader
     * @return Xmltablerows
     */
    public static tw.com.altabex.framework.table.Xmltablerows unmarshal(java.io.Reader reader)
        throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException
    {
        // Castor creates a new Xmltablerows from the reader's XML and the result is cast to this
        // class; bad input raises MarshalException or ValidationException.
        return (tw.com.altabex.framework.table.Xmltablerows) Unmarshaller.unmarshal(tw.com.altabex.framework.table.Xmltablerows.class, reader);
    }
    
    /**
     * Method validate.
     */
    public void validate()
        throws org.exolab.castor.xml.ValidationException
    {
        // Each call uses a new Validator that applies Castor's checks to this object and throws
        // ValidationException on failure.
        org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
        validator.validate(this);
    }
    
}
