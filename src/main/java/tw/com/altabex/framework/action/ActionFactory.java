package tw.com.altabex.framework.action;

import java.util.Hashtable;

import org.apache.log4j.Category;

/**
 * @method    getAction().   binary class to load into memory and construct it using instantiation method.
 * @method   getInstance() single pattern to create a ActionFactory to ensure ActionFactory object only one.
 */
public class ActionFactory {
  private static ActionFactory actionFactory = null;
  private Hashtable actions = new Hashtable();
  private Category category= Category.getInstance("ActionLog");

  private ActionFactory() {}

  /**
   * Returns a new instance on every call. The class needs an accessible no-arg constructor and
   * must implement Action, or the cast throws ClassCastException.
   */
  public Action getAction(String actionClass) throws ClassNotFoundException,InstantiationException,IllegalAccessException {
    Action action = (Action)Class.forName(actionClass).newInstance();
    return action;
  }
  public Category getCategory()
  { return category; }

  /**
   * Created on the first call; later calls return the same object.
   */
  public static ActionFactory getInstance() {
    if (actionFactory == null)
      actionFactory = new ActionFactory();
    return actionFactory;
  }
}
