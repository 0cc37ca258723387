package tw.com.altabex.framework.util;

import javax.naming.InitialContext;
import javax.naming.NamingException;

/**
 * Singleton JNDI locator kept by the server-side actions; getInstance throws
 * ServiceLocatorException when no initial context can be made.
 */
public class ServiceLocator {
  private static ServiceLocator serviceLocator = null;
  private InitialContext ctx;

  private ServiceLocator() throws ServiceLocatorException {
    try {
      ctx = new InitialContext();
    }
    catch (NamingException ne) {
      throw new ServiceLocatorException(ne.getMessage());
    }
  }

  public static ServiceLocator getInstance() throws ServiceLocatorException {
    if (serviceLocator == null)
      serviceLocator = new ServiceLocator();
    return serviceLocator;
  }
}
