package tw.com.altabex.framework.rrd.definition;

/** 
 * Class RrdSets.
 */
public class RrdSets implements java.io.Serializable {


      //--------------------------/
     //- Class/Member Variables -/
    //--------------------------/

    /**
     * Field _rrdSetList
     */
    private java.util.ArrayList _rrdSetList;

      //----------------/
     //- Constructors -/
    //----------------/

    public RrdSets() {
        // Root of RrdDefs.xml, holding every RrdSet. RrdDefFactory.setRrdDefs indexes them by
        // name, so for a repeated name only the last one in list order is kept.
        super();
        this._rrdSetList = new java.util.ArrayList();
    } //-- tw.com.altabex.framework.rrd.definition.RrdSets()


      //-----------/
     //- Methods -/
    //-----------/

    /**
     * Method addRrdSet
     * 
     * @param vRrdSet
     */
    public void addRrdSet(tw.com.altabex.framework.rrd.definition.RrdSet vRrdSet)
        throws java.lang.IndexOutOfBoundsException {
        // Appends at the end. When two sets share a name, list order decides which one
        // RrdDefFactory keeps.
        this._rrdSetList.add(vRrdSet);
    } //-- void addRrdSet(tw.com.altabex.framework.rrd.definition.RrdSet) 

    /**
     * Method addRrdSet
     * 
     * @param index
     * @param vRrdSet
     */
    public void addRrdSet(int index, tw.com.altabex.framework.rrd.definition.RrdSet vRrdSet)
        throws java.lang.IndexOutOfBoundsException {
        // ArrayList shifts later elements up. index must lie from 0 to the current size, or
        // IndexOutOfBoundsException is thrown.
        this._rrdSetList.add(index, vRrdSet);
    } //-- void addRrdSet(int, tw.com.altabex.framework.rrd.definition.RrdSet) 

    /**
     * Method clearRrdSet
     */
    public void clearRrdSet() {
        this._rrdSetList.clear();
    } //-- void clearRrdSet() 

    /**
     * Method enumerateRrdSet
     */
    public java.util.Enumeration enumerateRrdSet() {
        // Backed by the live list, so changing the list while enumerating makes the underlying
        // iterator throw ConcurrentModificationException.
        return new org.exolab.castor.util.IteratorEnumeration(this._rrdSetList.iterator());
    } //-- java.util.Enumeration enumerateRrdSet() 

    /**
     * Method getRrdSet
     * 
     * @param index
     * @return RrdSet
     */
    public tw.com.altabex.framework.rrd.definition.RrdSet getRrdSet(int index)
        throws java.lang.IndexOutOfBoundsException {
        //-- check bounds for index
        if (index < 0 || index > this._rrdSetList.size()) {
            throw new IndexOutOfBoundsException();
        }
        
        return (tw.com.altabex.framework.rrd.definition.RrdSet) _rrdSetList.get(index);
    } //-- tw.com.altabex.framework.rrd.definition.RrdSet getRrdSet(int) 

    /**
     * Method getRrdSet
     * 
     * @return RrdSet
     */
    public tw.com.altabex.framework.rrd.definition.RrdSet[] getRrdSet() {
        int size = this._rrdSetList.size();
        // A fresh array on each call. RrdDefFactory iterates this copy, while the RrdSet objects
        // themselves are shared with the list.
        tw.com.altabex.framework.rrd.definition.RrdSet[] mArray = new tw.com.altabex.framework.rrd.definition.RrdSet[size];
        for (int index = 0; index < size; index++) {
            mArray[index] = (tw.com.altabex.framework.rrd.definition.RrdSet) _rrdSetList.get(index);
        }
        return mArray;
    } //-- tw.com.altabex.framework.rrd.definition.RrdSet[] getRrdSet() 

    /**
     * Method getRrdSetCount
     * 
     * @return the number of RrdSet objects
     */
    public int getRrdSetCount() {
        return this._rrdSetList.size();
    } //-- int getRrdSetCount() 

    /**
     * Method isValid.
     * 
     * @return true if this object is valid according to the schema
     */
    public boolean isValid() {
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
    public void marshal(java.io.Writer out)
        throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        org.exolab.castor.xml.Marshaller.marshal(this, out);
    } //-- void marshal(java.io.Writer) 

    /**
     * Method marshal.
     * 
     * @param handler
     */
    public void marshal(org.xml.sax.ContentHandler handler)
        throws java.io.IOException, org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        org.exolab.castor.xml.Marshaller.marshal(this, handler);
    } //-- void marshal(org.xml.sax.ContentHandler) 

    /**
     * Method removeRrdSet
     * 
     * @param vRrdSet
     * @return true if the object was removed from the collection.
     */
    public boolean removeRrdSet(tw.com.altabex.framework.rrd.definition.RrdSet vRrdSet) {
        // Removes only the first occurrence, matched by identity because RrdSet defines no equals.
        boolean removed = _rrdSetList.remove(vRrdSet);
        return removed;
    } //-- boolean removeRrdSet(tw.com.altabex.framework.rrd.definition.RrdSet) 

    /**
     * Method setRrdSet
     * 
     * @param index
     * @param vRrdSet
     */
    public void setRrdSet(int index, tw.com.altabex.framework.rrd.definition.RrdSet vRrdSet)
        throws java.lang.IndexOutOfBoundsException {
        //-- check bounds for index
        if (index < 0 || index > this._rrdSetList.size()) {
            throw new IndexOutOfBoundsException();
        }
        this._rrdSetList.set(index, vRrdSet);
    } //-- void setRrdSet(int, tw.com.altabex.framework.rrd.definition.RrdSet) 

    /**
     * Method setRrdSet
     * 
     * @param rrdArray
     */
    public void setRrdSet(tw.com.altabex.framework.rrd.definition.RrdSet[] rrdArray) {
        //-- copy array
        _rrdSetList.clear();
        // Cleared first, so the list ends up holding exactly the array's elements in order.
        for (int i = 0; i < rrdArray.length; i++) {
            this._rrdSetList.add(rrdArray[i]);
        }
    } //-- void setRrdSet(tw.com.altabex.framework.rrd.definition.RrdSet[]) 

    /**
     * Method unmarshal.
     * 
     * @param reader
     * @return the unmarshaled
     * tw.com.altabex.framework.rrd.definition.RrdSets
     */
    public static tw.com.altabex.framework.rrd.definition.RrdSets unmarshal(java.io.Reader reader)
        throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        // Called once by RrdDefFactory with RrdDefs.xml. Malformed XML gives MarshalException, and
        // content breaking the descriptor's rules gives ValidationException.
        return (tw.com.altabex.framework.rrd.definition.RrdSets) org.exolab.castor.xml.Unmarshaller.unmarshal(tw.com.altabex.framework.rrd.definition.RrdSets.class, reader);
    } //-- tw.com.altabex.framework.rrd.definition.RrdSets unmarshal(java.io.Reader) 

    /**
     * Method validate.
     */
    public void validate()
        throws org.exolab.castor.xml.ValidationException {
        // Castor validates this object and, through its descriptors, the nested RrdSet entries.
        org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
        validator.validate(this);
    } //-- void validate() 

}
