package tw.com.altabex.framework.action;

import java.io.Serializable;
import java.util.HashMap;

/**
 * @method   clear()    clear this HashMap object.
 * @method   getActionResponse().    according to key get HashMap Object correspond value.
 * @method   getActionResponseAll() return all HashMap Object.
 * @method   setActionResponse().   define two method, according to key, value pair to set HashMap.
 */

public class ActionResponseBean implements Serializable {
  private HashMap actionResponse = new HashMap();

  public ActionResponseBean() {
  }

  public void clear()
  { actionResponse.clear(); }

  public Object getActionResponse(Object key)
  { return actionResponse.get(key); }

  /**
   * Returns the internal map itself, so a caller holding it sees later clear calls.
   */
  public HashMap getActionResponseAll()
  { return actionResponse; }

  public void setActionResponse(Object key, Object value)
  { actionResponse.put(key, value); }

  /**
   * Replaces all entries. A null argument empties the bean and then throws NullPointerException.
   */
  public void setActionResponseAll(HashMap responses)
  { clear();
    actionResponse.putAll(responses); }
}
