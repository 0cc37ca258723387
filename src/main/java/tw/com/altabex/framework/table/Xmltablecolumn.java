/*
 * Describes one grid column as a Castor-bound bean that can be read from and written to XML.
 * unmarshal and marshal convert between the object and a reader or writer, and validate or isValid
 * check it with Castor's Validator. Width is an int and cannot be null, so a separate flag records
 * whether it was ever set.
 */
package tw.com.altabex.framework.table;

import org.exolab.castor.xml.Marshaller;
import org.exolab.castor.xml.Unmarshaller;

/**
 * Class Xmltablecolumn: one column of a data grid, its name, width in pixels, editor (empty for a
 * read-only column) and value (the comma-separated choices of an editor column).
 */
public class Xmltablecolumn implements java.io.Serializable {

    private java.lang.String _name;
    private int _width;
    /**
     * Set only by setWidth and never cleared, so a width of 0 that was given can be told apart
     * from a width that never was.
     */
    private boolean _has_width;
    private java.lang.String _editor;
    private java.lang.String _value;

    public Xmltablecolumn() {
        super();
    }

    public java.lang.String getEditor() {
        return this._editor;
    }

    public java.lang.String getName() {
        return this._name;
    }

    public java.lang.String getValue() {
        return this._value;
    }

    public int getWidth() {
        return this._width;
    }

    public boolean hasWidth() {
        return this._has_width;
    }

    public boolean isValid() {
        // Turns a ValidationException into false; any other exception from validate still
        // propagates.
        try {
            validate();
        } catch (org.exolab.castor.xml.ValidationException vex) {
            return false;
        }
        return true;
    }

    public void marshal(java.io.Writer out)
        throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException
    {
        Marshaller.marshal(this, out);
    }

    public void setEditor(java.lang.String editor) {
        this._editor = editor;
    }

    public void setName(java.lang.String name) {
        this._name = name;
    }

    public void setValue(java.lang.String value) {
        this._value = value;
    }

    public void setWidth(int width) {
        this._width = width;
        this._has_width = true;
    }

    public static tw.com.altabex.framework.table.Xmltablecolumn unmarshal(java.io.Reader reader)
        throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException
    {
        return (tw.com.altabex.framework.table.Xmltablecolumn) Unmarshaller.unmarshal(tw.com.altabex.framework.table.Xmltablecolumn.class, reader);
    }

    public void validate()
        throws org.exolab.castor.xml.ValidationException
    {
        org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
        // Throws ValidationException when the field values break the rules Castor holds for this
        // class.
        validator.validate(this);
    }
}
