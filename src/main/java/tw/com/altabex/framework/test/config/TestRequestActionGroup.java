package tw.com.altabex.framework.test.config;

import java.util.ArrayList;

import org.exolab.castor.xml.Marshaller;
import org.exolab.castor.xml.Unmarshaller;
import org.exolab.castor.xml.Validator;

/**
 * Class TestRequestActionGroup.
 */
public class TestRequestActionGroup implements java.io.Serializable {


      //----------------------------/
     //- Member Variables -/
    //----------------------------/

    /**
     * ActionGroup Name
     */
    private java.lang.String _actionGroupName;

    /**
     * Random Action
     */
    private boolean _randomAction;

    /**
     * keeps track of state for field: _randomAction
     */
    private boolean _has_randomAction;

    /**
     * Define Snmp Evice to execute Actions in group
     */
    private TestSnmpDevice _testSnmpDevice;

    /**
     * Defile When to execute Actions in group
     */
    private TestSimpleTrigger _testSimpleTrigger;

    /**
     * Attention: Execute Actions by order of this list
     */
    private java.util.ArrayList _testRequestActionList;


      //----------------/
     //- Constructors -/
    //----------------/

    public TestRequestActionGroup() {
        super();
        // Created here so the list accessors never meet a null list.
        _testRequestActionList = new ArrayList();
    }


      //-----------/
     //- Methods -/
    //-----------/

    /**
     * Method addTestRequestAction
     * 
     * @param vTestRequestAction
     */
    public void addTestRequestAction(int index, TestRequestAction vTestRequestAction)
            throws java.lang.IndexOutOfBoundsException {
        // index may range from 0 to the current size. ArrayList throws outside that range.
        _testRequestActionList.add(index, vTestRequestAction);
    }

    /**
     * Method addTestRequestAction
     * 
     * @param vTestRequestAction
     */
    public void addTestRequestAction(TestRequestAction vTestRequestAction)
            throws java.lang.IndexOutOfBoundsException {
        // Appends. Duplicates are kept, and each one becomes a separate RequestAction in
        // SimulatorFactory.
        _testRequestActionList.add(vTestRequestAction);
    }

    /**
     * Method clearTestRequestAction
     */
    public void clearTestRequestAction() {
        _testRequestActionList.clear();
    }

    /**
     * Method enumerateTestRequestAction
     */
    public java.util.Enumeration enumerateTestRequestAction() {
        // Enumerates the live list, not a copy.
        return new org.exolab.castor.util.IteratorEnumeration(_testRequestActionList.iterator());
    }

    /**
     * Returns the value of field 'actionGroupName'. The field
     * 'actionGroupName' has the following description: ActionGroup
     * Name
     * 
     * @return the value of field 'actionGroupName'.
     */
    public java.lang.String getActionGroupName() {
        return this._actionGroupName;
    }

    /**
     * Returns the value of field 'randomAction'. The field
     * 'randomAction' has the following description: Random Action
     * 
     * @return the value of field 'randomAction'.
     */
    public boolean getRandomAction() {
        // False when never set. Use hasRandomAction to tell an explicit false from an absent
        // value.
        return this._randomAction;
    }

    /**
     * Method getTestRequestAction
     */
    public TestRequestAction[] getTestRequestAction() {
        // Returns a new array in list order. SimulatorFactory builds the group's actions in this
        // same order.
        int size = _testRequestActionList.size();
        TestRequestAction[] mArray = new TestRequestAction[size];
        for (int index = 0; index < size; index++) {
            mArray[index] = (TestRequestAction) _testRequestActionList.get(index);
        }
        return mArray;
    }

    /**
     * Method getTestRequestAction
     * 
     * @param index
     */
    public TestRequestAction getTestRequestAction(int index)
            throws java.lang.IndexOutOfBoundsException {
        if (index < 0 || index > _testRequestActionList.size()) {
            throw new IndexOutOfBoundsException();
        }
        return (TestRequestAction) _testRequestActionList.get(index);
    }

    /**
     * Method getTestRequestActionCount
     */
    public int getTestRequestActionCount() {
        return _testRequestActionList.size();
    }

    /**
     * Returns the value of field 'testSimpleTrigger'. The field
     * 'testSimpleTrigger' has the following description: Defile
     * When to execute Actions in group
     * 
     * @return the value of field 'testSimpleTrigger'.
     */
    public TestSimpleTrigger getTestSimpleTrigger() {
        // Null makes SimulatorFactory skip this group entirely: no job, servlet or actions are
        // created for it.
        return this._testSimpleTrigger;
    }

    /**
     * Returns the value of field 'testSnmpDevice'. The field
     * 'testSnmpDevice' has the following description: Define Snmp
     * Evice to execute Actions in group
     * 
     * @return the value of field 'testSnmpDevice'.
     */
    public TestSnmpDevice getTestSnmpDevice() {
        // SimulatorFactory builds one DefaultSnmpDevice from this for each action of the group.
        return this._testSnmpDevice;
    }

    /**
     * Method hasRandomAction
     */
    public boolean hasRandomAction() {
        // True only after setRandomAction has been called, whatever value was passed.
        return this._has_randomAction;
    }

    /**
     * Method isValid
     */
    public boolean isValid() {
        try {
            // Reports a validation failure as false instead of throwing.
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
     * Method removeTestRequestAction
     * 
     * @param vTestRequestAction
     */
    public boolean removeTestRequestAction(TestRequestAction vTestRequestAction) {
        // Removes only the first element equal to the argument. Returns false when none matches.
        boolean removed = _testRequestActionList.remove(vTestRequestAction);
        return removed;
    }

    /**
     * Sets the value of field 'actionGroupName'. The field
     * 'actionGroupName' has the following description: ActionGroup
     * Name
     * 
     * @param actionGroupName the value of field 'actionGroupName'.
     */
    public void setActionGroupName(java.lang.String actionGroupName) {
        this._actionGroupName = actionGroupName;
    }

    /**
     * Sets the value of field 'randomAction'. The field
     * 'randomAction' has the following description: Random Action
     * 
     * @param randomAction the value of field 'randomAction'.
     */
    public void setRandomAction(boolean randomAction) {
        this._randomAction = randomAction;
        // Marks the value as present even when it is false.
        this._has_randomAction = true;
    }

    /**
     * Method setTestRequestAction
     * 
     * @param vTestRequestActionArray
     */
    public void setTestRequestAction(TestRequestAction[] vTestRequestActionArray) {
        //-- copy array
        _testRequestActionList.clear();
        // The list is cleared before the array is read. A null array therefore leaves the list
        // empty and then throws NullPointerException.
        for (int i = 0; i < vTestRequestActionArray.length; i++) {
            _testRequestActionList.add(vTestRequestActionArray[i]);
        }
    }

    /**
     * Method setTestRequestAction
     * 
     * @param index
     * @param vTestRequestAction
     */
    public void setTestRequestAction(int index, TestRequestAction vTestRequestAction)
            throws java.lang.IndexOutOfBoundsException {
        // check bounds for index
        if (index < 0 || index > _testRequestActionList.size()) {
            throw new IndexOutOfBoundsException();
        }
        // Replaces in place. The list size and the order of the other actions do not change.
        _testRequestActionList.set(index, vTestRequestAction);
    }

    /**
     * Sets the value of field 'testSimpleTrigger'. The field
     * 'testSimpleTrigger' has the following description: Defile
     * When to execute Actions in group
     * 
     * @param testSimpleTrigger the value of field
     * 'testSimpleTrigger'.
     */
    public void setTestSimpleTrigger(TestSimpleTrigger testSimpleTrigger) {
        // Setting null removes the group from scheduling in SimulatorFactory.
        this._testSimpleTrigger = testSimpleTrigger;
    }

    /**
     * Sets the value of field 'testSnmpDevice'. The field
     * 'testSnmpDevice' has the following description: Define Snmp
     * Evice to execute Actions in group
     * 
     * @param testSnmpDevice the value of field 'testSnmpDevice'.
     */
    public void setTestSnmpDevice(TestSnmpDevice testSnmpDevice) {
        this._testSnmpDevice = testSnmpDevice;
    }

    /**
     * Method unmarshal
     * 
     * @param reader
     */
    public static tw.com.altabex.framework.test.config.TestRequestActionGroup unmarshal(java.io.Reader reader)
            throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        // Reads a standalone TestRequestActionGroup element.
        return (tw.com.altabex.framework.test.config.TestRequestActionGroup) Unmarshaller.unmarshal(tw.com.altabex.framework.test.config.TestRequestActionGroup.class, reader);
    }

    /**
     * Method validate
     */
    public void validate()
            throws org.exolab.castor.xml.ValidationException {
        Validator validator = new Validator();
        // Checks the object against the rules Castor holds for this class.
        validator.validate(this);
    }

}
