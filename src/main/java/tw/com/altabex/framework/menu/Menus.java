package tw.com.altabex.framework.menu;

import java.util.ArrayList;

/**
 * Root of a menu file: type names the class of the component to build, name keys its action
 * cache, and the menus are its top-level entries.
 */
public class Menus implements java.io.Serializable {
    private ArrayList _menuList = new ArrayList();
    private String _name;
    private String _type;

    public Menus() {
    }

    public void addMenu(Menu menu) throws IndexOutOfBoundsException {
        this._menuList.add(menu);
    }

    public Menu[] getMenu() {
        return (Menu[]) this._menuList.toArray(new Menu[0]);
    }

    public String getName() {
        return this._name;
    }

    public String getType() {
        return this._type;
    }

    public void setName(String name) {
        this._name = name;
    }

    public void setType(String type) {
        this._type = type;
    }

    public static Menus unmarshal(java.io.Reader reader)
            throws org.exolab.castor.xml.MarshalException,
            org.exolab.castor.xml.ValidationException {
        return (Menus) org.exolab.castor.xml.Unmarshaller.
                unmarshal(Menus.class, reader);
    }
}
