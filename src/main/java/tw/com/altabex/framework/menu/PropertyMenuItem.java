package tw.com.altabex.framework.menu;

import javax.swing.JMenuItem;

/**
 * A menu item that keeps the name/value properties of its menu entry as client properties.
 */
public class PropertyMenuItem extends JMenuItem {

    public PropertyMenuItem() {
        super();
    }

    public PropertyMenuItem(String text) {
        super(text);
    }

    public void setProperty(String name, String value) {
        putClientProperty(name, value);
    }
}
