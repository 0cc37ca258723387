package tw.com.altabex.framework.client;

import java.net.URL;
import java.rmi.RemoteException;
import java.util.HashMap;

import javax.xml.namespace.QName;
import javax.xml.rpc.ServiceException;

import org.apache.axis.client.Call;
import org.apache.axis.client.Service;

/**
 * SOAP client of the EMS server's ActionServlet service: execute sends the request map to the
 * server action named by requestClass and returns the server's response map. The user given to
 * setUser is sent as SESSION_USER with every request.
 */
public class ActionServlet {
    private URL endpoint;
    private Service service;
    private String user;

    ActionServlet(URL endpoint, Service service) {
        this.endpoint = endpoint;
        this.service = service;
    }

    public HashMap execute(String requestClass, HashMap request) throws RemoteException {
        request.put("SESSION_USER", user);
        try {
            Call call = (Call) service.createCall();
            call.setTargetEndpointAddress(endpoint);
            call.setOperationName(new QName("ActionServlet", "execute"));
            return (HashMap) call.invoke(new Object[] { requestClass, request });
        } catch (ServiceException ex) {
            throw new RemoteException(ex.getMessage(), ex);
        }
    }

    public void setUser(String user) {
        this.user = user;
    }
}
