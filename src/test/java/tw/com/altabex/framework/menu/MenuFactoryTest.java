/*
 * Tests MenuFactory, which builds Swing menus from XML files looked up by vendor name and file
 * name. The menu bar case checks menus, a separator and items that carry XML properties. The popup
 * case checks that created actions receive the invoker object. The tool bar case checks that
 * actions are cached under the file's base name. The nested action classes are named by class in
 * the XML, so they must stay public with no-argument constructors.
 */
package tw.com.altabex.framework.menu;

import static org.junit.Assert.*;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.JToolBar;

import org.junit.Test;

public class MenuFactoryTest {

    /**
     * Its own name, "Open file", becomes the item's text in place of the menu entry's label.
     */
    public static class OpenAction extends AbstractAction {
        public OpenAction() {
            super("Open file");
        }

        public void actionPerformed(ActionEvent e) {
        }
    }

    /**
     * Has no name, so the item shows the menu entry's label; as an InvokeAction it receives the
     * popup's invoker.
     */
    public static class PingAction extends InvokeAction {
        public void actionPerformed(ActionEvent e) {
        }
    }

    @Test
    public void mainMenuBarHoldsMenusItemsSeparatorAndProperties() {
        JMenuBar bar = (JMenuBar) MenuFactory.getInstance().getMenu("Altabex", "MainMenuBar.xml");
        assertEquals(2, bar.getMenuCount());
        JMenu file = bar.getMenu(0);
        assertEquals("File", file.getText());
        assertEquals("Open", file.getItem(0).getText());
        // The separator takes position 1 among the menu's components, which is why Exit is item 2.
        assertTrue(file.getMenuComponent(1) instanceof JPopupMenu.Separator);
        assertEquals("Exit", file.getItem(2).getText());
        JMenuItem about = bar.getMenu(1).getItem(0);
        assertTrue(about instanceof PropertyMenuItem);
        // Properties given in the XML become client properties of a PropertyMenuItem.
        assertEquals("about.html", about.getClientProperty("page"));
        // getMenu caches by vendor and file, so a second call returns the same bar object.
        assertSame(bar, MenuFactory.getInstance().getMenu("Altabex", "MainMenuBar.xml"));
    }

    @Test
    public void popupGetsActionsAndInvoker() {
        Object invoker = new Object();
        // createMenu hands the given invoker to each InvokeAction it creates.
        JPopupMenu popup = (JPopupMenu) MenuFactory.getInstance().createMenu("Test", "Popup.xml", invoker);
        assertEquals(3, popup.getComponentCount());
        JMenuItem open = (JMenuItem) popup.getComponent(0);
        assertTrue(open.getAction() instanceof OpenAction);
        assertEquals("Open file", open.getText());
        assertTrue(popup.getComponent(1) instanceof JPopupMenu.Separator);
        JMenuItem ping = ((JMenu) popup.getComponent(2)).getItem(0);
        assertTrue(ping instanceof PropertyMenuItem);
        assertEquals("127.0.0.1", ping.getClientProperty("host"));
        // an action without a name shows the name of its menu entry
        assertEquals("Ping", ping.getText());
        assertSame(invoker, ((InvokeAction) ping.getAction()).getInvoker());
    }

    @Test
    public void toolBarSharesCachedActions() {
        MenuFactory factory = MenuFactory.getInstance();
        JToolBar bar = (JToolBar) factory.getMenu("Test", "ToolBar.xml");
        assertEquals(3, bar.getComponentCount());
        assertTrue(bar.getComponent(1) instanceof JToolBar.Separator);
        // Actions are filed under the file name without ".xml"; the bar has three components, and
        // one of them is a separator, which leaves two actions.
        assertEquals(2, factory.getAllAction("ToolBar").length);
        // The action map keys each action by the class name without its package, while getAction
        // takes the full name; both return the same cached object.
        assertSame(factory.getActionMap("ToolBar").get("MenuFactoryTest$OpenAction"),
                factory.getAction("ToolBar", OpenAction.class.getName()));
    }

    @Test
    public void sameMenuOfAnotherVendorIsItsOwn() {
        MenuFactory factory = MenuFactory.getInstance();
        // The same file under vendor "Other" produces a different tool bar, so the cache key
        // includes the vendor.
        assertEquals(3, factory.getMenu("Test", "ToolBar.xml").getComponentCount());
        assertEquals(1, factory.getMenu("Other", "ToolBar.xml").getComponentCount());
    }
}
