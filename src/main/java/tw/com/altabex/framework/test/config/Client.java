/*
 * Holds one simulated client from the configuration: a scheduler instance id and name plus an
 * ordered list of TestRequestActionGroup entries. Castor fills it through the setters and add
 * methods when unmarshalling, and marshal writes it back as XML. validate and isValid check it
 * against the constraints Castor holds for this class. The list is created in the constructor and
 * only ever cleared, never replaced, so the array getter returns an empty array rather than null
 * when no groups were given.
 */
package tw.com.altabex.framework.test.config;

import java.util.ArrayList;

import org.exolab.castor.xml.Marshaller;
import org.exolab.castor.xml.Unmarshaller;
import org.exolab.castor.xml.Validator;

/**
 * Class Client.
 */
public class Client implements java.io.Serializable {


      //----------------------------/
     //- Member Variables -/
    //----------------------------/

    /**
     * Field _instanceId
     */
    private java.lang.String _instanceId;

    /**
     * Field _instanceName
     */
    private java.lang.String _instanceName;

    /**
     * Field _testRequestActionGroupList
     */
    private java.util.ArrayList _testRequestActionGroupList;


      //----------------/
     //- Constructors -/
    //----------------/

    public Client() {
        super();
        // Created here so every other method can use the list without a null check.
        _testRequestActionGroupList = new ArrayList();
    }


      //-----------/
     //- Methods -/
    //-----------/

    /**
     * Method addTestRequestActionGroup
     * 
     * @param vTestRequestActionGroup
     */
    public void addTestRequestActionGroup(int index, TestRequestActionGroup vTestRequestActionGroup)
            throws java.lang.IndexOutOfBoundsException {
        // ArrayList accepts index 0 through size; any other index throws IndexOutOfBoundsException
        // and leaves the list unchanged. Duplicate entries are allowed.
        _testRequestActionGroupList.add(index, vTestRequestActionGroup);
    }

    /**
     * Method addTestRequestActionGroup
     * 
     * @param vTestRequestActionGroup
     */
    public void addTestRequestActionGroup(TestRequestActionGroup vTestRequestActionGroup)
            throws java.lang.IndexOutOfBoundsException {
        _testRequestActionGroupList.add(vTestRequestActionGroup);
    }

    /**
     * Method clearTestRequestActionGroup
     */
    public void clearTestRequestActionGroup() {
        _testRequestActionGroupList.clear();
    }

    /**
     * Method enumerateTestRequestActionGroup
     */
    public java.util.Enumeration enumerateTestRequestActionGroup() {
        // Wraps a live iterator over the list. Adding or removing groups while the enumeration is
        // in use makes ArrayList's fail-fast iterator throw ConcurrentModificationException.
        return new org.exolab.castor.util.IteratorEnumeration(_testRequestActionGroupList.iterator());
    }

    /**
     * Returns the value of field 'instanceId'.
     * 
     * @return the value of field 'instanceId'.
     */
    public java.lang.String getInstanceId() {
        return this._instanceId;
    }

    /**
     * Returns the value of field 'instanceName'.
     * 
     * @return the value of field 'instanceName'.
     */
    public java.lang.String getInstanceName() {
        return this._instanceName;
    }

    /**
     * Method getTestRequestActionGroup
     */
    public TestRequestActionGroup[] getTestRequestActionGroup() {
        // Copies the list into a new array on each call, so changing the array does not change the
        // list, but the group objects themselves are shared. With two groups the result has length
        // 2, in list order.
        int size = _testRequestActionGroupList.size();
        TestRequestActionGroup[] mArray = new TestRequestActionGroup[size];
        for (int index = 0; index < size; index++) {
            mArray[index] = (TestRequestActionGroup) _testRequestActionGroupList.get(index);
        }
        return mArray;
    }

    /**
     * Method getTestRequestActionGroup
     * 
     * @param index
     */
    public TestRequestActionGroup getTestRequestActionGroup(int index)
            throws java.lang.IndexOutOfBoundsException {
        // An index equal to the size passes this test but then reaches ArrayList.get, which throws
        // its own IndexOutOfBoundsException. Every index outside 0 to size minus one therefore
        // fails.
        if (index < 0 || index > _testRequestActionGroupList.size()) {
            throw new IndexOutOfBoundsException();
        }
        return (TestRequestActionGroup) _testRequestActionGroupList.get(index);
    }

    /**
     * Method getTestRequestActionGroupCount
     */
    public int getTestRequestActionGroupCount() {
        return _testRequestActionGroupList.size();
    }

    /**
     * Method isValid
     */
    public boolean isValid() {
        // Only ValidationException becomes false; any other exception raised during validation
        // propagates to the caller.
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
        // Castor's static Marshaller writes this object and its groups to out as XML.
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
     * Method removeTestRequestActionGroup
     * 
     * @param vTestRequestActionGroup
     */
    public boolean removeTestRequestActionGroup(TestRequestActionGroup vTestRequestActionGroup) {
        // ArrayList.remove drops only the first equal element. TestRequestActionGroup defines no
        // equals, so the match is by the same object.
        boolean removed = _testRequestActionGroupList.remove(vTestRequestActionGroup);
        return removed;
    }

    /**
     * Sets the value of field 'instanceId'.
     * 
     * @param instanceId the value of field 'instanceId'.
     */
    public void setInstanceId(java.lang.String instanceId) {
        this._instanceId = instanceId;
    }

    /**
     * Sets the value of field 'instanceName'.
     * 
     * @param instanceName the value of field 'instanceName'.
     */
    public void setInstanceName(java.lang.String instanceName) {
        this._instanceName = instanceName;
    }

    /**
     * Method setTestRequestActionGroup
     * 
     * @param vTestRequestActionGroupArray
     */
    public void setTestRequestActionGroup(TestRequestActionGroup[] vTestRequestActionGroupArray) {
        //-- copy array
        _testRequestActionGroupList.clear();
        // The list is cleared before the array is read, so a null array throws
        // NullPointerException and leaves the list empty.
        for (int i = 0; i < vTestRequestActionGroupArray.length; i++) {
            _testRequestActionGroupList.add(vTestRequestActionGroupArray[i]);
        }
    }

    /**
     * Method setTestRequestActionGroup
     * 
     * @param index
     * @param vTestRequestActionGroup
     */
    public void setTestRequestActionGroup(int index, TestRequestActionGroup vTestRequestActionGroup)
            throws java.lang.IndexOutOfBoundsException {
        // check bounds for index
        if (index < 0 || index > _testRequestActionGroupList.size()) {
            throw new IndexOutOfBoundsException();
        }
        _testRequestActionGroupList.set(index, vTestRequestActionGroup);
    }

    /**
     * Method unmarshal
     * 
     * @param reader
     */
    public static tw.com.altabex.framework.test.config.Client unmarshal(java.io.Reader reader)
            throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        // Builds a new Client from XML read through reader; the cast holds because Castor returns
        // an instance of the class it was asked for.
        return (tw.com.altabex.framework.test.config.Client) Unmarshaller.unmarshal(tw.com.altabex.framework.test.config.Client.class, reader);
    }

    /**
     * Method validate
     */
    public void validate()
            throws org.exolab.castor.xml.ValidationException {
        // A new Validator is made on each call; it throws ValidationException when this object
        // breaks a constraint Castor knows for the class.
        Validator validator = new Validator();
        validator.validate(this);
    }

}
