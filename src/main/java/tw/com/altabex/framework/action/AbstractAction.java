package tw.com.altabex.framework.action;

import java.util.HashMap;

import javax.naming.InitialContext;
import javax.naming.NamingException;

import tw.com.altabex.framework.util.ServiceLocator;
import tw.com.altabex.framework.util.ServiceLocatorException;

/**
 * @method   AbstractAction() constructor, initialize message objects and a JNDI Context Object.
 * @method   perform implement interface method, receive a HashMap parameters, return their result.
 * @method   return a result of concrete action execute to execute concrete action entity.
 * @method   execute() implement Action concrete action execute body. 
 */

public abstract class AbstractAction implements Action {
  protected ActionRequestBean request;
  protected ActionResponseBean response = new ActionResponseBean();
  protected InitialContext ctx;
  protected ServiceLocator locator=null; 

  /**
   * Both lookup failures are swallowed. A NamingException leaves ctx and locator null, and a
   * ServiceLocatorException leaves only locator null.
   */
  public AbstractAction() {

    request = new ActionRequestBean();
    ctx = null;

    request.clear();
    response.clear();

    try {
        ctx = new InitialContext();
      locator = ServiceLocator.getInstance();
    }

    catch (ServiceLocatorException se) {

    }
    catch (NamingException ne) {

    }
  }

  public abstract ActionResponseBean execute();

  /**
   * Copies the map into this action's own request bean and clears old results. Returns the map
   * held by the bean that execute returns, not a copy.
   */
  public HashMap perform(HashMap actionRequest) {
    request.setActionRequestAll(actionRequest);
    response.clear();
    return execute().getActionResponseAll();
  }

  /**
   * Adopts the caller's bean as this.request, so a later perform(HashMap) clears and refills that
   * same bean.
   */
  public ActionResponseBean perform(ActionRequestBean request) {
    this.request = request;
    this.response.clear();
    return execute();
  }
}
