package tw.com.altabex.framework.rrd.definition;

/** 
 * Class RrdSet.
 */
public class RrdSet implements java.io.Serializable {


      //--------------------------/
     //- Class/Member Variables -/
    //--------------------------/

    /**
     * Field _name
     */
    private java.lang.String _name;

    /**
     * Field _step
     */
    private long _step;

    /**
     * keeps track of state for field: _step
     */
    private boolean _has_step;

    /**
     * Field _backend
     */
    private java.lang.String _backend;

    /**
     * Field _datasourceSetList
     */
    private java.util.ArrayList _datasourceSetList;

    /**
     * Field _archiveSetList
     */
    private java.util.ArrayList _archiveSetList;

      //----------------/
     //- Constructors -/
    //----------------/

    public RrdSet() {
        // One named database definition. Both lists start empty and are never replaced, so the
        // array getters return an empty array rather than null when the XML lists no entries.
        super();
        this._datasourceSetList = new java.util.ArrayList();
        this._archiveSetList = new java.util.ArrayList();
    } //-- tw.com.altabex.framework.rrd.definition.RrdSet()


      //-----------/
     //- Methods -/
    //-----------/

    /**
     * Method addArchiveSet
     * 
     * @param vArchiveSet
     */
    public void addArchiveSet(tw.com.altabex.framework.rrd.definition.ArchiveSet vArchiveSet)
        throws java.lang.IndexOutOfBoundsException {
        // Order matters. RrdDefFactory adds archives to the RrdDef in list order, and sample
        // values must follow datasource order.
        this._archiveSetList.add(vArchiveSet);
    } //-- void addArchiveSet(tw.com.altabex.framework.rrd.definition.ArchiveSet) 

    /**
     * Method addArchiveSet
     * 
     * @param index
     * @param vArchiveSet
     */
    public void addArchiveSet(int index, tw.com.altabex.framework.rrd.definition.ArchiveSet vArchiveSet)
        throws java.lang.IndexOutOfBoundsException {
        this._archiveSetList.add(index, vArchiveSet);
    } //-- void addArchiveSet(int, tw.com.altabex.framework.rrd.definition.ArchiveSet) 

    /**
     * Method addDatasourceSet
     * 
     * @param vDatasourceSet
     */
    public void addDatasourceSet(tw.com.altabex.framework.rrd.definition.DatasourceSet vDatasourceSet)
        throws java.lang.IndexOutOfBoundsException {
        // Datasource order here fixes the order of values in every sample written by
        // RrdDefFactory.createSample.
        this._datasourceSetList.add(vDatasourceSet);
    } //-- void addDatasourceSet(tw.com.altabex.framework.rrd.definition.DatasourceSet) 

    /**
     * Method addDatasourceSet
     * 
     * @param index
     * @param vDatasourceSet
     */
    public void addDatasourceSet(int index, tw.com.altabex.framework.rrd.definition.DatasourceSet vDatasourceSet)
        throws java.lang.IndexOutOfBoundsException {
        // ArrayList shifts later elements up. index must lie from 0 to the current size, or
        // IndexOutOfBoundsException is thrown.
        this._datasourceSetList.add(index, vDatasourceSet);
    } //-- void addDatasourceSet(int, tw.com.altabex.framework.rrd.definition.DatasourceSet) 

    /**
     * Method clearArchiveSet
     */
    public void clearArchiveSet() {
        this._archiveSetList.clear();
    } //-- void clearArchiveSet() 

    /**
     * Method clearDatasourceSet
     */
    public void clearDatasourceSet() {
        this._datasourceSetList.clear();
    } //-- void clearDatasourceSet() 

    /**
     * Method enumerateArchiveSet
     */
    public java.util.Enumeration enumerateArchiveSet() {
        // Backed by the live list, so adding or removing while enumerating makes the underlying
        // iterator throw ConcurrentModificationException.
        return new org.exolab.castor.util.IteratorEnumeration(this._archiveSetList.iterator());
    } //-- java.util.Enumeration enumerateArchiveSet() 

    /**
     * Method enumerateDatasourceSet
     */
    public java.util.Enumeration enumerateDatasourceSet() {
        return new org.exolab.castor.util.IteratorEnumeration(this._datasourceSetList.iterator());
    } //-- java.util.Enumeration enumerateDatasourceSet() 

    /**
     * Method getArchiveSet
     * 
     * @param index
     * @return ArchiveSet
     */
    public tw.com.altabex.framework.rrd.definition.ArchiveSet getArchiveSet(int index)
        throws java.lang.IndexOutOfBoundsException {
        //-- check bounds for index
        if (index < 0 || index > this._archiveSetList.size()) {
            throw new IndexOutOfBoundsException();
        }
        
        return (tw.com.altabex.framework.rrd.definition.ArchiveSet) _archiveSetList.get(index);
    } //-- tw.com.altabex.framework.rrd.definition.ArchiveSet getArchiveSet(int) 

    /**
     * Method getArchiveSet
     * 
     * @return ArchiveSet
     */
    public tw.com.altabex.framework.rrd.definition.ArchiveSet[] getArchiveSet() {
        int size = this._archiveSetList.size();
        // A fresh array on each call. Replacing its slots does not touch the list, but the
        // elements are the same objects, so changing them changes this set.
        tw.com.altabex.framework.rrd.definition.ArchiveSet[] mArray = new tw.com.altabex.framework.rrd.definition.ArchiveSet[size];
        for (int index = 0; index < size; index++) {
            mArray[index] = (tw.com.altabex.framework.rrd.definition.ArchiveSet) _archiveSetList.get(index);
        }
        return mArray;
    } //-- tw.com.altabex.framework.rrd.definition.ArchiveSet[] getArchiveSet() 

    /**
     * Method getArchiveSetCount
     * 
     * @return the number of ArchiveSet objects
     */
    public int getArchiveSetCount() {
        return this._archiveSetList.size();
    } //-- int getArchiveSetCount() 

    /**
     * Returns the value of field 'backend'.
     * 
     * @return the value of field 'Backend'.
     */
    public java.lang.String getBackend() {
        // Looked up by name through RrdBackendFactory.getFactory when RrdDefFactory creates a
        // database.
        return this._backend;
    } //-- java.lang.String getBackend()

    /**
     * Method getDatasourceSet
     * 
     * @param index
     * @return DatasourceSet
     */
    public tw.com.altabex.framework.rrd.definition.DatasourceSet getDatasourceSet(int index)
        throws java.lang.IndexOutOfBoundsException {
        //-- check bounds for index
        if (index < 0 || index > this._datasourceSetList.size()) {
            throw new IndexOutOfBoundsException();
        }
        
        return (tw.com.altabex.framework.rrd.definition.DatasourceSet) _datasourceSetList.get(index);
    } //-- tw.com.altabex.framework.rrd.definition.DatasourceSet getDatasourceSet(int) 

    /**
     * Method getDatasourceSet
     * 
     * @return DatasourceSet
     */
    public tw.com.altabex.framework.rrd.definition.DatasourceSet[] getDatasourceSet() {
        int size = this._datasourceSetList.size();
        // A fresh array on each call, holding the same DatasourceSet objects in list order.
        tw.com.altabex.framework.rrd.definition.DatasourceSet[] mArray = new tw.com.altabex.framework.rrd.definition.DatasourceSet[size];
        for (int index = 0; index < size; index++) {
            mArray[index] = (tw.com.altabex.framework.rrd.definition.DatasourceSet) _datasourceSetList.get(index);
        }
        return mArray;
    } //-- tw.com.altabex.framework.rrd.definition.DatasourceSet[] getDatasourceSet() 

    /**
     * Method getDatasourceSetCount
     * 
     * @return the number of DatasourceSet objects
     */
    public int getDatasourceSetCount() {
        return this._datasourceSetList.size();
    } //-- int getDatasourceSetCount() 

    /**
     * Returns the value of field 'name'.
     * 
     * @return the value of field 'Name'.
     */
    public java.lang.String getName() {
        return this._name;
    } //-- java.lang.String getName()

    /**
     * Returns the value of field 'step'.
     * 
     * @return the value of field 'Step'.
     */
    public long getStep() {
        // 0 when never set, and hasStep tells that apart from an explicit value. RrdDefFactory
        // uses it as the base step unless a step is passed in.
        return this._step;
    } //-- long getStep()

    /**
     * Method hasStep.
     * 
     * @return true if at least one Step has been added
     */
    public boolean hasStep() {
        return this._has_step;
    } //-- boolean hasStep()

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
     * Method removeArchiveSet
     * 
     * @param vArchiveSet
     * @return true if the object was removed from the collection.
     */
    public boolean removeArchiveSet(tw.com.altabex.framework.rrd.definition.ArchiveSet vArchiveSet) {
        // Removes only the first occurrence. Since ArchiveSet defines no equals, a separate object
        // with the same values is not found and false is returned.
        boolean removed = _archiveSetList.remove(vArchiveSet);
        return removed;
    } //-- boolean removeArchiveSet(tw.com.altabex.framework.rrd.definition.ArchiveSet) 

    /**
     * Method removeDatasourceSet
     * 
     * @param vDatasourceSet
     * @return true if the object was removed from the collection.
     */
    public boolean removeDatasourceSet(tw.com.altabex.framework.rrd.definition.DatasourceSet vDatasourceSet) {
        // Removes only the first occurrence, matched by identity because DatasourceSet defines no
        // equals.
        boolean removed = _datasourceSetList.remove(vDatasourceSet);
        return removed;
    } //-- boolean removeDatasourceSet(tw.com.altabex.framework.rrd.definition.DatasourceSet) 

    /**
     * Method setArchiveSet
     * 
     * @param index
     * @param vArchiveSet
     */
    public void setArchiveSet(int index, tw.com.altabex.framework.rrd.definition.ArchiveSet vArchiveSet)
        throws java.lang.IndexOutOfBoundsException {
        //-- check bounds for index
        if (index < 0 || index > this._archiveSetList.size()) {
            throw new IndexOutOfBoundsException();
        }
        this._archiveSetList.set(index, vArchiveSet);
    } //-- void setArchiveSet(int, tw.com.altabex.framework.rrd.definition.ArchiveSet) 

    /**
     * Method setArchiveSet
     * 
     * @param archiveArray
     */
    public void setArchiveSet(tw.com.altabex.framework.rrd.definition.ArchiveSet[] archiveArray) {
        //-- copy array
        _archiveSetList.clear();
        // Cleared first, so the list ends up holding exactly the array's elements in the same
        // order, with duplicates and nulls copied as given.
        for (int i = 0; i < archiveArray.length; i++) {
            this._archiveSetList.add(archiveArray[i]);
        }
    } //-- void setArchiveSet(tw.com.altabex.framework.rrd.definition.ArchiveSet[]) 

    /**
     * Sets the value of field 'backend'.
     * 
     * @param backend the value of field 'backend'.
     */
    public void setBackend(java.lang.String backend) {
        this._backend = backend;
    } //-- void setBackend(java.lang.String) 

    /**
     * Method setDatasourceSet
     * 
     * @param index
     * @param vDatasourceSet
     */
    public void setDatasourceSet(int index, tw.com.altabex.framework.rrd.definition.DatasourceSet vDatasourceSet)
        throws java.lang.IndexOutOfBoundsException {
        //-- check bounds for index
        if (index < 0 || index > this._datasourceSetList.size()) {
            throw new IndexOutOfBoundsException();
        }
        this._datasourceSetList.set(index, vDatasourceSet);
    } //-- void setDatasourceSet(int, tw.com.altabex.framework.rrd.definition.DatasourceSet) 

    /**
     * Method setDatasourceSet
     * 
     * @param datasourceArray
     */
    public void setDatasourceSet(tw.com.altabex.framework.rrd.definition.DatasourceSet[] datasourceArray) {
        //-- copy array
        _datasourceSetList.clear();
        // Cleared first, so the list holds exactly the array's elements in order. The datasource
        // order of later samples follows this array.
        for (int i = 0; i < datasourceArray.length; i++) {
            this._datasourceSetList.add(datasourceArray[i]);
        }
    } //-- void setDatasourceSet(tw.com.altabex.framework.rrd.definition.DatasourceSet[]) 

    /**
     * Sets the value of field 'name'.
     * 
     * @param name the value of field 'name'.
     */
    public void setName(java.lang.String name) {
        this._name = name;
    } //-- void setName(java.lang.String) 

    /**
     * Sets the value of field 'step'.
     * 
     * @param step the value of field 'step'.
     */
    public void setStep(long step) {
        this._step = step;
        this._has_step = true;
    } //-- void setStep(long) 

    /**
     * Method unmarshal.
     * 
     * @param reader
     * @return the unmarshaled
     * tw.com.altabex.framework.rrd.definition.RrdSet
     */
    public static tw.com.altabex.framework.rrd.definition.RrdSet unmarshal(java.io.Reader reader)
        throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        return (tw.com.altabex.framework.rrd.definition.RrdSet) org.exolab.castor.xml.Unmarshaller.unmarshal(tw.com.altabex.framework.rrd.definition.RrdSet.class, reader);
    } //-- tw.com.altabex.framework.rrd.definition.RrdSet unmarshal(java.io.Reader) 

    /**
     * Method validate.
     */
    public void validate()
        throws org.exolab.castor.xml.ValidationException {
        org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
        validator.validate(this);
    } //-- void validate() 

}
