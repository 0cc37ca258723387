/*
 * Checked exception that carries only a message, with no cause.
 */
package tw.com.altabex.framework.util;

public class ServiceLocatorException extends Exception{

  public ServiceLocatorException(String message){
    super(message);
  }
}
