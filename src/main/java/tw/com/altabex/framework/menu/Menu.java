/*
 * One node of a menu description read from and written to XML with Castor: a name, mnemonic, type
 * and action class name, plus ordered child menus and name/value properties. MenuFactory reads the
 * type to choose between an item, a submenu and a separator, builds submenus from the children,
 * and copies the properties onto a PropertyMenuItem. The two lists are reached only through the
 * indexed accessors, array copies and enumerations here.
 */
package tw.com.altabex.framework.menu;

import java.util.ArrayList;

public class Menu implements java.io.Serializable {
    /**
     * Children keep insertion order; an index-based add shifts later entries to the right, and
     * ArrayList rejects an index above the size.
     */
    private ArrayList _menupropertyList = new ArrayList();
    private ArrayList _menuList = new ArrayList();
    private String _name;
    private String _mnemonic;
    private String _type;
    private String _action;

    public Menu() {
    }

    public void addMenu(int i, Menu menu) throws IndexOutOfBoundsException {
        this._menuList.add(i, menu);
    }

    public void addMenu(Menu menu) throws IndexOutOfBoundsException {
        this._menuList.add(menu);
    }

    public void addMenuproperty(int i, Menuproperty menuproperty)
            throws IndexOutOfBoundsException {
        this._menupropertyList.add(i, menuproperty);
    }

    public void addMenuproperty(Menuproperty menuproperty)
            throws IndexOutOfBoundsException {
        this._menupropertyList.add(menuproperty);
    }

    public void clearMenu() {
        this._menuList.clear();
    }

    public void clearMenuproperty() {
        this._menupropertyList.clear();
    }

    public java.util.Enumeration enumerateMenu() {
        // The enumeration walks the live list, so changing the list while enumerating makes the
        // iterator throw ConcurrentModificationException.
        return new org.exolab.castor.util.IteratorEnumeration(this._menuList.
                iterator());
    }

    public java.util.Enumeration enumerateMenuproperty() {
        return new org.exolab.castor.util.IteratorEnumeration(this.
                _menupropertyList.iterator());
    }

    public String getAction() {
        return this._action;
    }

    /**
     * Returns a new array on each call, so replacing its slots does not change this menu, though
     * it holds the same Menu objects.
     */
    public Menu[] getMenu() {
        int size = this._menuList.size();
        Menu[] mArray = new Menu[size];
        for (int index = 0; index < size; index++) {
            mArray[index] = (Menu) this._menuList.get(index);
        }
        return mArray;
    }

    public Menu getMenu(int i) throws IndexOutOfBoundsException {
        // An index equal to the size passes this check, and ArrayList.get then throws
        // IndexOutOfBoundsException itself, so callers still see the same exception type.
        if ((i < 0) || (i > this._menuList.size())) {
            throw new IndexOutOfBoundsException();
        }
        return (Menu) this._menuList.get(i);
    }

    public int getMenuCount() {
        return this._menuList.size();
    }

    public Menuproperty[] getMenuproperty() {
        int size = this._menupropertyList.size();
        Menuproperty[] mArray = new Menuproperty[size];
        for (int index = 0; index < size; index++) {
            mArray[index] = (Menuproperty) this._menupropertyList.get(index);
        }
        return mArray;
    }

    public Menuproperty getMenuproperty(int i) throws
            IndexOutOfBoundsException {
        if ((i < 0) || (i > this._menupropertyList.size())) {
            throw new IndexOutOfBoundsException();
        }

        return (Menuproperty) this._menupropertyList.get(i);
    }

    public int getMenupropertyCount() {
        return this._menupropertyList.size();
    }

    public String getMnemonic() {
        return this._mnemonic;
    }

    public String getName() {
        return this._name;
    }

    public String getType() {
        return this._type;
    }

    /**
     * Method isValid
     *
     *
     */
    public boolean isValid() {
        // Turns Castor's validation failure into false instead of letting it propagate.
        try {
            validate();
        }
        catch (org.exolab.castor.xml.ValidationException vex) {
            return false;
        }
        return true;
    }
//-----------------------/
//- Methods from Marshal -/
//-----------------------/

    /**
     * Method marshal
     *
     *
     * @param out
     */
    public void marshal(java.io.Writer out)
            throws org.exolab.castor.xml.MarshalException,
            org.exolab.castor.xml.ValidationException {
        // Castor writes this object as XML to the writer; validation failures surface as
        // ValidationException.
        org.exolab.castor.xml.Marshaller.marshal(this, out);
    }

    /**
     * Method marshal
     *
     *
     * @param handler
     */
    public void marshal(org.xml.sax.ContentHandler handler)
            throws java.io.IOException, org.exolab.castor.xml.
            MarshalException,
            org.exolab.castor.xml.ValidationException {
        org.exolab.castor.xml.Marshaller.marshal(this, handler);
    }

    /**
     * Method removeMenu
     *
     *
     * @param menu
     */
    public boolean removeMenu(Menu menu) {
        // Menu does not override equals, so this removes the first entry that is the same object.
        boolean removed = _menuList.remove(menu);
        return removed;
    }

    /**
     * Method removeMenuproperty
     *
     *
     * @param menuproperty
     */
    public boolean removeMenuproperty(Menuproperty menuproperty) {
        boolean removed = _menupropertyList.remove(menuproperty);
        return removed;
    }

    public void setAction(String action) {
        this._action = action;
    }

    /**
     * Method setMenu
     *
     *
     * @param mArray
     */
    public void setMenu(Menu[] mArray) {
        // -- copy array
        _menuList.clear();
        // The list is cleared before the loop, so a null array leaves the menu with no children
        // before NullPointerException is thrown.
        for (int i = 0; i < mArray.length; i++) {
            _menuList.add(mArray[i]);
        }
    }

    /**
     * Method setMenu
     *
     *
     * @param i
     * @param menu
     */
    public void setMenu(int i, Menu menu) throws IndexOutOfBoundsException {
        //-- check bounds for index
        if ((i < 0) || (i > this._menuList.size())) {
            throw new IndexOutOfBoundsException();
        }
        // Replaces in place without shifting; for an index equal to the size, ArrayList.set throws
        // after the check above lets it through.
        this._menuList.set(i, menu);
    }

    /**
     * Method setMenuproperty
     *
     *
     * @param mArray
     */
    public void setMenuproperty(Menuproperty[] mArray) {
        //-- copy array
        _menupropertyList.clear();
        // Same copy rule as setMenu: the old properties are dropped first, then the array's
        // entries are added in order.
        for (int i = 0; i < mArray.length; i++) {
            _menupropertyList.add(mArray[i]);
        }
    }

    /**
     * Method setMenuproperty
     *
     *
     * @param i
     * @param menuproperty
     */
    public void setMenuproperty(int i, Menuproperty menuproperty)
            throws IndexOutOfBoundsException {
        //-- check bounds for index
        if ((i < 0) || (i > this._menupropertyList.size())) {
            throw new IndexOutOfBoundsException();
        }
        this._menupropertyList.set(i, menuproperty);
    }

    public void setMnemonic(String mnemonic) {
        this._mnemonic = mnemonic;
    }

    public void setName(String name) {
        this._name = name;
    }

    public void setType(String type) {
        this._type = type;
    }

    /**
     * Method unmarshal
     *
     *
     * @param reader
     */
    public static Menu unmarshal(java.io.Reader reader)
            throws org.exolab.castor.xml.MarshalException,
            org.exolab.castor.xml.ValidationException {
        // Builds a new Menu and its children from the XML the reader supplies; Castor reports
        // malformed input as MarshalException.
        return (Menu) org.exolab.castor.xml.Unmarshaller.
                unmarshal(Menu.class, reader);
    }

    /**
     * Method validate
     *
     *
     */
    public void validate() throws org.exolab.castor.xml.ValidationException {
        // A fresh Castor Validator checks this object on each call; isValid is the non-throwing
        // form.
        org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.
                Validator();
        validator.validate(this);
    }

}
