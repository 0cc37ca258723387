package tw.com.altabex.framework.test.config;

import java.util.ArrayList;

import org.exolab.castor.xml.Marshaller;
import org.exolab.castor.xml.Unmarshaller;
import org.exolab.castor.xml.Validator;

/**
 * Class Clients
 */
public class Clients implements java.io.Serializable {

        //--------------------------/
    //- Class/Member Variables -/
    //--------------------------/

    /**
     * User Instance Name
     */
    private java.lang.String _userName;

    /**
     * Server address of the ActionServlet
     */
    private java.lang.String _serverIP;

    /**
     * Kept as a string and passed unchanged, with serverIP, to ActionServletServiceLocator.
     */
    private java.lang.String _serverPort;

    /**
     * Field _clientList
     */
    private java.util.ArrayList _clientList;

        //----------------/
    //- Constructors -/
    //----------------/

    public Clients() {
        super();
        // Created here so the list accessors never meet a null list.
        _clientList = new ArrayList();
    }

        //-----------/
    //- Methods -/
    //-----------/

    /**
     * Method addClient
     *
     *
     * @param vClient
     */
    public void addClient(int index, Client vClient)
            throws java.lang.IndexOutOfBoundsException {
        // index may range from 0 to the current size. ArrayList throws outside that range.
        _clientList.add(index, vClient);
    }

    /**
     * Method addClient
     *
     *
     * @param vClient
     */
    public void addClient(Client vClient)
            throws java.lang.IndexOutOfBoundsException {
        _clientList.add(vClient);
    }

    /**
     * Method clearClient
     */
    public void clearClient() {
        _clientList.clear();
    }

    /**
     * Method enumerateClient
     */
    public java.util.Enumeration enumerateClient() {
        // Enumerates the live list, not a copy.
        return new org.exolab.castor.util.IteratorEnumeration(_clientList.iterator());
    }

    /**
     * Method getClient
     */
    public Client[] getClient() {
        // Returns a new array on each call. SimulatorFactory starts one scheduler per element, in
        // this order.
        int size = _clientList.size();
        Client[] mArray = new Client[size];
        for (int index = 0; index < size; index++) {
            mArray[index] = (Client) _clientList.get(index);
        }
        return mArray;
    }

    /**
     * Method getClient
     *
     *
     * @param index
     */
    public Client getClient(int index)
            throws java.lang.IndexOutOfBoundsException {
        if (index < 0 || index > _clientList.size()) {
            throw new IndexOutOfBoundsException();
        }
        return (Client) _clientList.get(index);
    }

    /**
     * Method getClientCount
     */
    public int getClientCount() {
        return _clientList.size();
    }

    /**
     * Returns the value of field 'serverIP'.
     */
    public java.lang.String getServerIP() {
        return this._serverIP;
    }

    /**
     * Returns the value of field 'serverPort'.
     */
    public java.lang.String getServerPort() {
        return this._serverPort;
    }

    /**
     * Returns the value of field 'userName'. The field 'userName'
     * has the following description: User Instance Name
     */
    public java.lang.String getUserName() {
        // SimulatorFactory passes this to ActionServlet.setUser for the servlet of every group.
        return this._userName;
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
     *
     * @param handler
     */
    public void marshal(org.xml.sax.ContentHandler handler)
            throws java.io.IOException, org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        Marshaller.marshal(this, handler);
    }

    /**
     * Method removeClient
     *
     *
     * @param vClient
     */
    public boolean removeClient(Client vClient) {
        // Removes only the first element equal to the argument. Returns false when none matches.
        boolean removed = _clientList.remove(vClient);
        return removed;
    }

    /**
     * Method setClient
     *
     *
     * @param vClientArray
     */
    public void setClient(Client[] vClientArray) {
        //-- copy array
        _clientList.clear();
        // The list is cleared before the array is read. A null array therefore leaves the list
        // empty and then throws NullPointerException.
        for (int i = 0; i < vClientArray.length; i++) {
            _clientList.add(vClientArray[i]);
        }
    }

    /**
     * Method setClient
     *
     *
     * @param index
     * @param vClient
     */
    public void setClient(int index, Client vClient)
            throws java.lang.IndexOutOfBoundsException {
        // check bounds for index
        if (index < 0 || index > _clientList.size()) {
            throw new IndexOutOfBoundsException();
        }
        // Replaces in place. The list size does not change.
        _clientList.set(index, vClient);
    }

    /**
     * Sets the value of field 'serverIP'.
     *
     * @param serverIP the value of field 'serverIP'.
     */
    public void setServerIP(java.lang.String serverIP) {
        this._serverIP = serverIP;
    }

    /**
     * Sets the value of field 'serverPort'.
     *
     * @param serverPort the value of field 'serverPort'.
     */
    public void setServerPort(java.lang.String serverPort) {
        this._serverPort = serverPort;
    }

    /**
     * Sets the value of field 'userName'. The field 'userName' has
     * the following description: User Instance Name
     *
     * @param userName the value of field 'userName'.
     */
    public void setUserName(java.lang.String userName) {
        this._userName = userName;
    }

    /**
     * Method unmarshal
     *
     *
     * @param reader
     */
    public static tw.com.altabex.framework.test.config.Clients unmarshal(java.io.Reader reader)
            throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        // Entry point SimulatorFactory uses to read Simulator.xml.
        return (tw.com.altabex.framework.test.config.Clients) Unmarshaller.unmarshal(tw.com.altabex.framework.test.config.Clients.class, reader);
    }

    /**
     * Method validate
     */
    public void validate()
            throws org.exolab.castor.xml.ValidationException {
        Validator validator = new Validator();
        validator.validate(this);
    }

}
