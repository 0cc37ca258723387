package tw.com.altabex.framework.ems.model;

import java.util.ArrayList;

/**
 * Class Models.
 */
@SuppressWarnings("unchecked")
public class Models implements java.io.Serializable {
    
    //--------------------------/
    //- Class/Member Variables -/
    //--------------------------/
    
    /**
     * Field _modelList
     */
    private java.util.ArrayList _modelList;


      //----------------/
     //- Constructors -/
    //----------------/

    public Models() {
        // The list starts empty and no method sets it to null.
        super();
        _modelList = new ArrayList();
    }


      //-----------/
     //- Methods -/
    //-----------/

    /**
     * 
     * 
     * @param index
     * @param vModel
     * @throws java.lang.IndexOutOfBoundsException if the index
     * given is outside the bounds of the collection
     */
    public void addModel(int index, Model vModel)
        throws java.lang.IndexOutOfBoundsException
    {
        // Inserts and shifts later models up. An index equal to the size appends.
        _modelList.add(index, vModel);
    } //-- void addModel(int, Model) 

    /**
     * 
     * 
     * @param vModel
     * @throws java.lang.IndexOutOfBoundsException if the index
     * given is outside the bounds of the collection
     */
    public void addModel(Model vModel)
        throws java.lang.IndexOutOfBoundsException
    {
        // Appends. The name order needed by ModelConstantsFactory is not kept here.
        _modelList.add(vModel);
    } //-- void addModel(Model) 

    /**
     * Method clearModel
     */
    public void clearModel()
    {
        _modelList.clear();
    } //-- void clearModel() 

    /**
     * Method enumerateModel
     */
    public java.util.Enumeration enumerateModel()
    {
        // Walks the live list. Changing the list mid-walk makes the ArrayList iterator throw
        // ConcurrentModificationException.
        return new org.exolab.castor.util.IteratorEnumeration(_modelList.iterator());
    } //-- java.util.Enumeration enumerateModel() 

    /**
     * Method getModel
     */
    public Model[] getModel()
    {
        int size = _modelList.size();
        // Returns a new array on each call. ModelConstantsFactory sorts this copy and then stores
        // it back through setModel.
        Model[] mArray = new Model[size];
        for (int index = 0; index < size; index++) {
            mArray[index] = (Model) _modelList.get(index);
        }
        return mArray;
    } //-- Model[] getModel() 

    /**
     * Method getModel
     * 
     * @param index
     * @throws java.lang.IndexOutOfBoundsException if the index
     * given is outside the bounds of the collection
     */
    public Model getModel(int index)
        throws java.lang.IndexOutOfBoundsException
    {
        //-- check bounds for index
        if (index < 0 || index > _modelList.size()) {
            throw new IndexOutOfBoundsException();
        }
        
        return (Model) _modelList.get(index);
    } //-- Model getModel(int) 

    /**
     * Method getModelCount
     */
    public int getModelCount()
    {
        return _modelList.size();
    } //-- int getModelCount() 

    /**
     * Method isValid
     */
    public boolean isValid()
    {
        try {
            validate();
        } catch (org.exolab.castor.xml.ValidationException vex) {
            // Any validation failure becomes false and its message is lost.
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
        // Writes every model as XML through Castor.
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
     * Method removeModel
     * 
     * @param vModel
     */
    public boolean removeModel(Model vModel)
    {
        // Model does not override equals, so only the same instance is removed. Only its first
        // occurrence goes.
        boolean removed = _modelList.remove(vModel);
        return removed;
    } //-- boolean removeModel(Model) 

    /**
     * Method setModel
     * 
     * @param modelArray
     */
    public void setModel(Model[] modelArray)
    {
        //-- copy array
        _modelList.clear();
        
        // Replaces the whole list in array order. ModelConstantsFactory relies on this to keep its
        // sorted order.
        for (int i = 0; i < modelArray.length; i++) {
            this._modelList.add(modelArray[i]);
        }
    } //-- void setModel(Model[]) 

    /**
     * Method setModel
     * 
     * @param index
     * @param vModel
     * @throws java.lang.IndexOutOfBoundsException if the index
     * given is outside the bounds of the collection
     */
    public void setModel(int index, Model vModel)
        throws java.lang.IndexOutOfBoundsException
    {
        //-- check bounds for index
        if (index < 0 || index > _modelList.size()) {
            throw new IndexOutOfBoundsException();
        }
        // Replaces the model in place. Replacing it with one of another name can break the name
        // order that lookups depend on.
        _modelList.set(index, vModel);
    } //-- void setModel(int, Model) 

    /**
     * Method unmarshal
     * 
     * @param reader
     */
    public static Models unmarshal(java.io.Reader reader)
        throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException
    {
        // Builds a new Models root from XML through Castor. This is how ModelConstantsFactory
        // reads ModelConstants.xml.
        return (Models) org.exolab.castor.xml.Unmarshaller.unmarshal(tw.com.altabex.framework.ems.model.Models.class, reader);
    } //-- Models unmarshal(java.io.Reader) 

    /**
     * Method validate
     */
    public void validate()
        throws org.exolab.castor.xml.ValidationException
    {
        org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
        validator.validate(this);
    } //-- void validate() 
}
