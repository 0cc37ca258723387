package tw.com.altabex.framework.action;

import java.util.HashMap;

/**
 * Each perform takes a request and returns the result, as a map or as a bean.
 */
public interface Action {
  public HashMap perform(HashMap request);
  public ActionResponseBean perform(ActionRequestBean request);
}
