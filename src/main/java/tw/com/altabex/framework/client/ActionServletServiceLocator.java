/*
 * Builds the service address from the server host and port, and hands out ActionServlet clients
 * bound to that address, with this locator as the Axis service that creates their calls.
 */
package tw.com.altabex.framework.client;

import java.net.MalformedURLException;
import java.net.URL;

import javax.xml.rpc.ServiceException;

import org.apache.axis.client.Service;

/**
 * Locates the ActionServlet service of the EMS server at
 * http://serverIp:serverPort/axis/services/ActionServlet.
 */
public class ActionServletServiceLocator extends Service {
    private String address;

    public ActionServletServiceLocator(String serverIp, String serverPort) {
        // The text is only parsed as a URL in getActionServlet, so a bad host or port shows up
        // there as a ServiceException.
        this.address = "http://" + serverIp + ":" + serverPort + "/axis/services/ActionServlet";
    }

    public ActionServlet getActionServlet() throws ServiceException {
        try {
            // Each call returns a new client, so a user set on one client is not seen by another.
            return new ActionServlet(new URL(address), this);
        } catch (MalformedURLException ex) {
            throw new ServiceException(ex);
        }
    }
}
