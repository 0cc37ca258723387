package tw.com.altabex.framework.action;

import java.io.Serializable;
import java.util.HashMap;

/**
 * @method   clear() clear HashMap object.
 * @method    getActionRequest().    define two method:according to key get HashMap object value,
                                                   return all HashMap objects.
 * @method   setActionRequest().   define two method:according to key set HashMap object value,
                                                   receive one HashMap object.
 */

public class ActionRequestBean implements Serializable {
  HashMap actionRequest = new HashMap();

  public ActionRequestBean() {
  }

  public void clear()
  { actionRequest.clear(); }

  public Object getActionRequest(Object key){
    return actionRequest.get(key);
  }

  /**
   * Returns the internal map itself, so changes made through it alter this bean.
   */
  public HashMap getActionRequestAll() {
    return actionRequest;
  }

  public void setActionRequest(Object key, Object value) {
    actionRequest.put(key, value);
  }

  /**
   * Replaces rather than merges. Existing entries are removed first, so a null map leaves the bean
   * empty before putAll throws NullPointerException.
   */
  public void setActionRequestAll(HashMap requests) {
    clear();
    actionRequest.putAll(requests);
  }
}
