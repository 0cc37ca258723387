/*
 * Builds Swing containers such as menu bars, popup menus and toolbars from XML menu descriptions
 * stored as class-path resources under vendor/menuID. getMenu builds each file once with no
 * invoker, caches the component, and registers a per-description action map so that actions are
 * created once and reused. createMenu builds a new component on every call and passes the invoker
 * into InvokeAction instances. Both instantiate the root type as a class name, then walk the Menu
 * tree, with getAction creating actions by class name and getMenuItem recursing into submenus.
 */
package tw.com.altabex.framework.menu;

import java.io.InputStreamReader;
import java.util.Collection;
import java.util.HashMap;

import javax.swing.Action;
import javax.swing.JComponent;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.JToolBar;

import org.exolab.castor.xml.MarshalException;
import org.exolab.castor.xml.ValidationException;

public class MenuFactory {
    private static MenuFactory instance;
    private HashMap menuData; // key=menu file name, value=JComponent
    private HashMap menuAction; // key=menus name, value=HashMap of actions
    public final static int MAIN_MENU=0;
    public final static String MENU="JMenu";
    public final static String MENU_ITEM="JMenuItem";
    public final static String SEPARATOR="Separator";


    private MenuFactory() {
        menuAction = new HashMap();
        menuData = new HashMap();
    }

    /**
     * Not cached; the action map for the description exists only if getMenu has already loaded one
     * with the same name, otherwise each call creates fresh actions.
     */
    public JComponent createMenu(String vendor, String menuID , Object invoker) {
        JComponent menu = null;

        try {
            String fileName = vendor + "/" + menuID;

            Menus menus = Menus.unmarshal(new InputStreamReader(MenuFactory.class.
                    getResourceAsStream(fileName)));
            menu = createMenuComponent(menus, invoker);
        }
        catch (ValidationException ve) {
            return null;
        }
        catch (MarshalException e) {
            e.printStackTrace();
            return null;
        }
        return menu;
    }

    private JComponent createMenuComponent(Menus menus, Object invoker) {
        JComponent component = null;
        try {
            // The root type must name a JComponent class with a public no-argument constructor; if
            // that class cannot be loaded or created, the catches below leave the method returning
            // null.
            component = (JComponent) Class.forName(menus.getType()).
                        newInstance();

            Menu[] elements = menus.getMenu();

            for (int i = 0; i < elements.length; i++) {
                if (component instanceof JToolBar) {
                    if (elements[i].getType().equals(SEPARATOR)) {
                        ( (JToolBar) component).addSeparator();
                    }
                    else {
                        Action action = getAction(menus.getName(),elements[i].getAction());
                        ( (JToolBar) component).add(action);
                        // With a cached action, this sets the invoker on the instance every
                        // component shares, so the most recent createMenu caller's invoker is the
                        // one kept.
                        if (action instanceof InvokeAction) {
                            ((InvokeAction)action).setInvoker(invoker);
                        }
                    }
                }
                else {
                    // At this level separators are kept only for popup menus; in a menu bar or
                    // other container they are skipped.
                    if (elements[i].getType().equals(SEPARATOR)) {
                        if (component instanceof JPopupMenu)
                            ( (JPopupMenu) component).addSeparator();
                    }
                    else {

                       component.add(getMenuItem(menus.getName(), elements[i],invoker));
                    }
                }
            }
        }
        catch (ClassNotFoundException e) {
        }
        catch (IllegalAccessException e) {
        }
        catch (InstantiationException e) {
        }
        return component;
    }

    public Action getAction(String menusName, String actionClass) {
        HashMap actions = (HashMap)menuAction.get(menusName);
        Action action = null;
        // The cache key is the simple class name: "a.b.SaveAction" gives "SaveAction", and a name
        // with no dot gives lastIndexOf -1, so the whole string is used. Two classes with the same
        // simple name share one entry.
        String actionName = actionClass.substring(actionClass.lastIndexOf(".") + 1);

        if (actions != null) {
            action = (Action)actions.get(actionName);
        }
        if (action == null) {
            try {
                // Needs a public no-argument constructor; load or creation failures are swallowed
                // and null is returned, which getMenuItem treats as an item with no action.
                action = (Action) Class.forName(actionClass).newInstance();
                // Caches only when getMenu has registered a map for this description name.
                if (actions != null) {
                    actions.put(actionName, action);
                }
            }
            catch (ClassNotFoundException e) {
            }
            catch (IllegalAccessException e) {
            }
            catch (InstantiationException e) {
            }

        }
        return action;
    }

    public HashMap getActionMap(String menusName) {
        HashMap actions = (HashMap)menuAction.get(menusName);
        return actions;
    }

    public Action[] getAllAction(String menusName) {
        HashMap actions = (HashMap)menuAction.get(menusName);
        // Throws NullPointerException for a name no getMenu call has registered; the array order
        // follows the HashMap.
        Collection values = actions.values();
        return (Action[])values.toArray(new Action[0]);

    }
    public static MenuFactory getInstance() {
        if (instance == null)
            instance = new MenuFactory();
        return instance;
    }

    public JComponent getMenu(String vendor, String menuID) {
        JComponent menu = null;

        // Same vendor/menuID key that the put below uses, so repeat calls return the one component
        // instance.
        menu = (JComponent)menuData.get(vendor + "/" + menuID); // cached menu, if any

        if (menu != null) { // menu is not new
            return menu;
        }

        try {
            String fileName = vendor + "/" + menuID;

            Menus menus = Menus.unmarshal(new InputStreamReader(MenuFactory.class.
                    getResourceAsStream(fileName)));

            // The map is registered before building so that getAction can cache every action this
            // description creates.
            if (menuAction.get(menus.getName()) == null) {
                menuAction.put(menus.getName(),new HashMap());
            }
            menu = getMenuComponent(menus);
            menuData.put(fileName, menu);
        }
        catch (ValidationException ve) {
            return null;
        }
        catch (MarshalException e) {
            e.printStackTrace();
            return null;
        }
        return menu;
    }

    private JComponent getMenuComponent(Menus menus) {
        JComponent component = null;
        try {
            component = (JComponent) Class.forName(menus.getType()).
                        newInstance();

            Menu[] elements = menus.getMenu();

            for (int i = 0; i < elements.length; i++) {
                if (component instanceof JToolBar) {
                    if (elements[i].getType().equals(SEPARATOR)) {
                        ( (JToolBar) component).addSeparator();
                    }
                    else {
                        ( (JToolBar) component).add(getAction(menus.getName(),elements[i].getAction()));
                    }
                }
                else {
                    if (elements[i].getType().equals(SEPARATOR)) {
                        if (component instanceof JPopupMenu)
                            ( (JPopupMenu) component).addSeparator();
                    }
                    else {
                       // Cached components get no invoker; only createMenu sets one.
                       component.add(getMenuItem(menus.getName(), elements[i],null));
                    }
                }
            }
        }
        catch (ClassNotFoundException e) {
        }
        catch (IllegalAccessException e) {
        }
        catch (InstantiationException e) {
        }
        return component;
    }

    /**
     * Only the type MENU_ITEM yields a plain item; any other non-separator type becomes a JMenu
     * built recursively from the children, so callers test for separators before calling.
     */
    private JMenuItem getMenuItem(String menusName, Menu menu, Object invoker) {
        if (menu.getType().equals(MENU_ITEM)) {
           JMenuItem menuItemUI = null;
           String actionClass = menu.getAction();

           // Choice of text: with a live action, the item takes the action's Name and falls back
           // to the menu name only when that is empty. Without an action, or when the action class
           // fails to load, the menu name is the label.
           if (actionClass != null && !actionClass.equals("")) {
               Action action = getAction(menusName, actionClass);
               if (action !=null)  {
                   if (menu.getMenupropertyCount() > 0)
                       menuItemUI = getPropertyMenuItem(null, menu);
                   else
                        menuItemUI = new JMenuItem();
                   if (action instanceof InvokeAction && invoker !=null) {
                        ((InvokeAction)action).setInvoker(invoker);
                   }
                   menuItemUI.setAction(action);
                   String verifyName = (String)action.getValue("Name");
                   if (verifyName == null || verifyName.equals(""))
                        menuItemUI.setText(menu.getName());
                   // Clears any icon the action supplied, so menu items show text only.
                   menuItemUI.setIcon(null);
               }
               else {
                   if (menu.getMenupropertyCount() > 0)
                       menuItemUI = getPropertyMenuItem(menu.getName(), menu);
                   else
                       menuItemUI = new JMenuItem(menu.getName());
               }
           }
           else {
               if (menu.getMenupropertyCount() > 0)
                      menuItemUI = getPropertyMenuItem(menu.getName(), menu);
               else
                  menuItemUI = new JMenuItem(menu.getName());
          }

          return menuItemUI;
        }
        else {
           JMenu menuUI = new JMenu(menu.getName());
           Menu[] elements = menu.getMenu();

           Menu element = null;
           for(int i = 0; i < elements.length; i++) {
               element = elements[i];
               if (element.getType().equals(SEPARATOR)) {
                 menuUI.addSeparator();
               }
               else {
                 menuUI.add(getMenuItem(menusName, element,invoker));
             }
           }
           return menuUI;
        }
    }

    /**
     * Copies each Menuproperty name/value pair onto the item in list order; a blank name gives an
     * item with no text.
     */
    private JMenuItem getPropertyMenuItem(String name, Menu menu) {
       PropertyMenuItem menuItemUI = null;
       if (name != null && !name.equals(""))
         menuItemUI = new PropertyMenuItem(name);
       else
         menuItemUI = new PropertyMenuItem();
       Menuproperty property = null;
       for(int i = 0; i < menu.getMenupropertyCount(); i++) {
         property = menu.getMenuproperty(i);
         menuItemUI.setProperty(property.getName(), property.getValue());
       }
       return menuItemUI;

    }


    /**
     * Loads one sample description through getMenu and prints the resulting component's class
     * name; a null result there throws NullPointerException.
     */
    public static void main(String[] args) {
        System.out.println(MenuFactory.getInstance().getMenu("Altabex", "MainMenuBar.xml").getClass().getName());
    }
}
