package tw.com.altabex.framework.ems.model;

import java.util.ArrayList;

/**
 * Class Model.
 */
@SuppressWarnings("unchecked")
public class Model implements java.io.Serializable {
    
    //--------------------------/
    //- Class/Member Variables -/
    //--------------------------/
    
    /**
     * Model name
     */
    private String _name;
    
    /**
     * Field _rangeConstantsList
     */
    private java.util.ArrayList _rangeConstantsList;
    
    /**
     * Field _scalarConstantsList
     */
    private java.util.ArrayList _scalarConstantsList;


      //----------------/
     //- Constructors -/
    //----------------/

    public Model() {
        // Both lists start empty and no method sets them to null. The getters therefore return
        // empty arrays rather than null.
        super();
        _rangeConstantsList = new ArrayList();
        _scalarConstantsList = new ArrayList();
    }


      //-----------/
     //- Methods -/
    //-----------/

    /**
     * 
     * 
     * @param index
     * @param vRangeConstants
     * @throws java.lang.IndexOutOfBoundsException if the index
     * given is outside the bounds of the collection
     */
    public void addRangeConstants(int index, RangeConstants vRangeConstants)
        throws java.lang.IndexOutOfBoundsException
    {
        // Inserts and shifts later entries up. An index equal to the size appends, and a larger
        // one makes ArrayList throw IndexOutOfBoundsException.
        _rangeConstantsList.add(index, vRangeConstants);
    } //-- void addRangeConstants(int, RangeConstants) 

    /**
     * 
     * 
     * @param vRangeConstants
     * @throws java.lang.IndexOutOfBoundsException if the index
     * given is outside the bounds of the collection
     */
    public void addRangeConstants(RangeConstants vRangeConstants)
        throws java.lang.IndexOutOfBoundsException
    {
        // Appends in the order given. Duplicates are kept and nothing is sorted.
        _rangeConstantsList.add(vRangeConstants);
    } //-- void addRangeConstants(RangeConstants) 

    /**
     * 
     * 
     * @param index
     * @param vScalarConstants
     * @throws java.lang.IndexOutOfBoundsException if the index
     * given is outside the bounds of the collection
     */
    public void addScalarConstants(int index, ScalarConstants vScalarConstants)
        throws java.lang.IndexOutOfBoundsException
    {
        // Inserts and shifts later entries up, as for range constants.
        _scalarConstantsList.add(index, vScalarConstants);
    } //-- void addScalarConstants(int, ScalarConstants) 

    /**
     * 
     * 
     * @param vScalarConstants
     * @throws java.lang.IndexOutOfBoundsException if the index
     * given is outside the bounds of the collection
     */
    public void addScalarConstants(ScalarConstants vScalarConstants)
        throws java.lang.IndexOutOfBoundsException
    {
        // Appends in the order given. Duplicates are kept.
        _scalarConstantsList.add(vScalarConstants);
    } //-- void addScalarConstants(ScalarConstants) 

    /**
     * Method clearRangeConstants
     */
    public void clearRangeConstants()
    {
        _rangeConstantsList.clear();
    } //-- void clearRangeConstants() 

    /**
     * Method clearScalarConstants
     */
    public void clearScalarConstants()
    {
        _scalarConstantsList.clear();
    } //-- void clearScalarConstants() 

    /**
     * Method enumerateRangeConstants
     */
    public java.util.Enumeration enumerateRangeConstants()
    {
        // Walks the live list. Adding or removing entries mid-walk makes the ArrayList iterator
        // throw ConcurrentModificationException.
        return new org.exolab.castor.util.IteratorEnumeration(_rangeConstantsList.iterator());
    } //-- java.util.Enumeration enumerateRangeConstants() 

    /**
     * Method enumerateScalarConstants
     */
    public java.util.Enumeration enumerateScalarConstants()
    {
        // Walks the live list, with the same rule as enumerateRangeConstants.
        return new org.exolab.castor.util.IteratorEnumeration(_scalarConstantsList.iterator());
    } //-- java.util.Enumeration enumerateScalarConstants() 

    /**
     * Returns the value of field 'name'. The field 'name' has the
     * following description: Model name
     * 
     * @return the value of field 'Name'.
     */
    public String getName()
    {
        return this._name;
    } //-- String getName() 

    /**
     * Method getRangeConstants
     */
    public RangeConstants[] getRangeConstants()
    {
        int size = _rangeConstantsList.size();
        // Returns a new array on each call, so reordering it leaves the list untouched. The
        // entries themselves are shared.
        RangeConstants[] mArray = new RangeConstants[size];
        for (int index = 0; index < size; index++) {
            mArray[index] = (RangeConstants) _rangeConstantsList.get(index);
        }
        return mArray;
    } //-- RangeConstants[] getRangeConstants() 

    /**
     * Method getRangeConstants
     * 
     * @param index
     * @throws java.lang.IndexOutOfBoundsException if the index
     * given is outside the bounds of the collection
     */
    public RangeConstants getRangeConstants(int index)
        throws java.lang.IndexOutOfBoundsException
    {
        //-- check bounds for index
        if (index < 0 || index > _rangeConstantsList.size()) {
            throw new IndexOutOfBoundsException();
        }
        
        return (RangeConstants) _rangeConstantsList.get(index);
    } //-- RangeConstants getRangeConstants(int) 

    /**
     * Method getRangeConstantsCount
     */
    public int getRangeConstantsCount()
    {
        return _rangeConstantsList.size();
    } //-- int getRangeConstantsCount() 

    /**
     * Method getScalarConstants
     */
    public ScalarConstants[] getScalarConstants()
    {
        int size = _scalarConstantsList.size();
        // Returns a new array on each call. The entries are shared with the list.
        ScalarConstants[] mArray = new ScalarConstants[size];
        for (int index = 0; index < size; index++) {
            mArray[index] = (ScalarConstants) _scalarConstantsList.get(index);
        }
        return mArray;
    } //-- ScalarConstants[] getScalarConstants() 

    /**
     * Method getScalarConstants
     * 
     * @param index
     * @throws java.lang.IndexOutOfBoundsException if the index
     * given is outside the bounds of the collection
     */
    public ScalarConstants getScalarConstants(int index)
        throws java.lang.IndexOutOfBoundsException
    {
        //-- check bounds for index
        if (index < 0 || index > _scalarConstantsList.size()) {
            throw new IndexOutOfBoundsException();
        }
        
        return (ScalarConstants) _scalarConstantsList.get(index);
    } //-- ScalarConstants getScalarConstants(int) 

    /**
     * Method getScalarConstantsCount
     */
    public int getScalarConstantsCount()
    {
        return _scalarConstantsList.size();
    } //-- int getScalarConstantsCount() 

    /**
     * Method isValid
     */
    public boolean isValid()
    {
        try {
            validate();
        } catch (org.exolab.castor.xml.ValidationException vex) {
            // Any validation failure becomes false and its message is lost. Call validate to see
            // why.
            return false;
        }
        return true;
    } //-- boolean isValid() 

    /**
     * Method marshal
     * 
     * @param out
     */
    public void marshal(java.io.Writer out)
        throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException
    {
        // Writes this model as XML through Castor, including both constant lists.
        org.exolab.castor.xml.Marshaller.marshal(this, out);
    } //-- void marshal(java.io.Writer) 

    /**
     * Method marshal
     * 
     * @param handler
     */
    public void marshal(org.xml.sax.ContentHandler handler)
        throws java.io.IOException, org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException
    {
        org.exolab.castor.xml.Marshaller.marshal(this, handler);
    } //-- void marshal(org.xml.sax.ContentHandler) 

    /**
     * Method removeRangeConstants
     * 
     * @param vRangeConstants
     */
    public boolean removeRangeConstants(RangeConstants vRangeConstants)
    {
        // RangeConstants does not override equals, so only the same instance matches. Only its
        // first occurrence is removed.
        boolean removed = _rangeConstantsList.remove(vRangeConstants);
        return removed;
    } //-- boolean removeRangeConstants(RangeConstants) 

    /**
     * Method removeScalarConstants
     * 
     * @param vScalarConstants
     */
    public boolean removeScalarConstants(ScalarConstants vScalarConstants)
    {
        // ScalarConstants does not override equals, so only the same instance matches. Only its
        // first occurrence is removed.
        boolean removed = _scalarConstantsList.remove(vScalarConstants);
        return removed;
    } //-- boolean removeScalarConstants(ScalarConstants) 

    /**
     * Sets the value of field 'name'. The field 'name' has the
     * following description: Model name
     * 
     * @param name the value of field 'name'.
     */
    public void setName(String name)
    {
        this._name = name;
    } //-- void setName(String) 

    /**
     * Method setRangeConstants
     * 
     * @param rangeConstantsArray
     */
    public void setRangeConstants(RangeConstants[] rangeConstantsArray)
    {
        //-- copy array
        _rangeConstantsList.clear();
        
        // Replaces the whole list with the array's entries, kept in array order. A null array
        // throws NullPointerException here.
        for (int i = 0; i < rangeConstantsArray.length; i++) {
            this._rangeConstantsList.add(rangeConstantsArray[i]);
        }
    } //-- void setRangeConstants(RangeConstants[]) 

    /**
     * Method setRangeConstants
     * 
     * @param index
     * @param vRangeConstants
     * @throws java.lang.IndexOutOfBoundsException if the index
     * given is outside the bounds of the collection
     */
    public void setRangeConstants(int index, RangeConstants vRangeConstants)
        throws java.lang.IndexOutOfBoundsException
    {
        //-- check bounds for index
        if (index < 0 || index > _rangeConstantsList.size()) {
            throw new IndexOutOfBoundsException();
        }
        // Replaces the entry in place without shifting the others.
        _rangeConstantsList.set(index, vRangeConstants);
    } //-- void setRangeConstants(int, RangeConstants) 

    /**
     * Method setScalarConstants
     * 
     * @param scalarConstantsArray
     */
    public void setScalarConstants(ScalarConstants[] scalarConstantsArray)
    {
        //-- copy array
        _scalarConstantsList.clear();
        
        // Replaces the whole list with the array's entries, kept in array order. A null array
        // throws NullPointerException.
        for (int i = 0; i < scalarConstantsArray.length; i++) {
            this._scalarConstantsList.add(scalarConstantsArray[i]);
        }
    } //-- void setScalarConstants(ScalarConstants[]) 

    /**
     * Method setScalarConstants
     * 
     * @param index
     * @param vScalarConstants
     * @throws java.lang.IndexOutOfBoundsException if the index
     * given is outside the bounds of the collection
     */
    public void setScalarConstants(int index, ScalarConstants vScalarConstants)
        throws java.lang.IndexOutOfBoundsException
    {
        //-- check bounds for index
        if (index < 0 || index > _scalarConstantsList.size()) {
            throw new IndexOutOfBoundsException();
        }
        // Replaces the entry in place without shifting the others.
        _scalarConstantsList.set(index, vScalarConstants);
    } //-- void setScalarConstants(int, ScalarConstants) 

    /**
     * Method unmarshal
     * 
     * @param reader
     */
    public static Model unmarshal(java.io.Reader reader)
        throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException
    {
        // Builds a new Model from XML through Castor. Nothing already held by an existing instance
        // is reused.
        return (Model) org.exolab.castor.xml.Unmarshaller.unmarshal(tw.com.altabex.framework.ems.model.Model.class, reader);
    } //-- Model unmarshal(java.io.Reader) 

    /**
     * Method validate
     */
    public void validate()
        throws org.exolab.castor.xml.ValidationException
    {
        org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
        // Throws ValidationException on the first constraint Castor finds broken for this class.
        validator.validate(this);
    } //-- void validate() 
}
