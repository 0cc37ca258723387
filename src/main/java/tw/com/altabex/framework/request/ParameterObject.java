package tw.com.altabex.framework.request;

import java.net.InetAddress;
import java.net.UnknownHostException;

/**
 * Values of the configured request parameters that have no value in requestActions.xml:
 * CLIENT_TIME is the current time (a Long) and CLIENT_ADDRESS this host's address.
 */
public class ParameterObject {
	public static String CLIENT_TIME = "CLIENT_TIME";

	public static String CLIENT_ADDRESS = "CLIENT_ADDRESS";

	public static Object getParameter(String name) {
		if (CLIENT_TIME.equals(name)) {
			return new Long(System.currentTimeMillis());
		}
		if (CLIENT_ADDRESS.equals(name)) {
			try {
				return InetAddress.getLocalHost().getHostAddress();
			} catch (UnknownHostException ex) {
				return "127.0.0.1";
			}
		}
		return null;
	}
}
