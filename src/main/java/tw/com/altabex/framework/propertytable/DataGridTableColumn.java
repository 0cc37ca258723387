/*
 * Describes one column of the data grid: its header name, pixel width, value class, converter and
 * editor contexts, and whether cells may be edited. DataGridTableModel holds these objects as its
 * column identifiers and reads each property through the getters. The static block runs when the
 * class loads, so the combo editor is registered before any column exists. The choice constructor
 * builds an EditorContext with the same name, which links that column's cells to that editor. All
 * constructors chain down to the six-argument one, which assigns every field.
 */
package tw.com.altabex.framework.propertytable;

import com.jidesoft.converter.ConverterContext;
import com.jidesoft.grid.CellEditorManager;
import com.jidesoft.grid.EditorContext;

import tw.com.altabex.framework.propertytable.editor.GenericComboBoxCellEditor;
import tw.com.altabex.framework.util.StringUtil;

/**
 * <p>Title: DataGridTableColumn</p>
 *
 * @see GeneralTableColumn
 */

public class DataGridTableColumn {

    static {
        // The editor of the choice columns: a combo of the column's choices that takes no typing.
        CellEditorManager.registerEditor(String.class, new GenericComboBoxCellEditor(false),
                new EditorContext("UnEditorableGenericComboBox"));
    }

    /**
     * Builds a read-only column with no contexts; the chain gives it type String.class.
     */
    public DataGridTableColumn(String name, int width) {
        this(name, width, false);
    }

    /**
     * Fills in String.class as the value type, so only the six-argument constructor can give a
     * column another type.
     */
    public DataGridTableColumn(String name, int width,
                               ConverterContext converterContext,
                               EditorContext editorContext, boolean editable) {
        this(name, width, converterContext, editorContext,
              String.class,
              editable);
    }

    /**
     * Stores every argument as given, with no checks. A null context means the column has no
     * converter or editor context.
     */
    public DataGridTableColumn(String name, int width,
                               ConverterContext converterContext,
                               EditorContext editorContext, Class type,
                               boolean editable) {
        this.name = name;
        this.width = width;
        this.converterContext = converterContext;
        this.editorContext = editorContext;
        this.type = type;
        this.editable = editable;
    }

    /**
     * Passes the choice text with "," to StringUtil.split and makes the result the user object of
     * an editor context named like the registered combo editor. The column is always editable so
     * the combo can open. No converter context is set.
     */
    public DataGridTableColumn(String name, int width, String choiceEditorValue) {
        this(name, width, null, new EditorContext("UnEditorableGenericComboBox",
            StringUtil.split(choiceEditorValue, ",")), true);
    }

    /**
     * Leaves both contexts null and the type String.class, so the cell gets no combo editor.
     */
    public DataGridTableColumn(String name, int width, boolean editable) {
        this(name, width, null, null, editable);
    }


    /**
     * Read by DataGridTableModel.isCellEditable for every row of this column, and changed at run
     * time by DataGrid.setColumnEditable.
     */
    private boolean editable;
    private String name;
    /**
     * DataGrid.createTable applies this value to the view column as minimum, maximum and preferred
     * width.
     */
    private int width;
    /**
     * Every constructor overwrites this initializer, so it stays null only if null is passed to
     * the six-argument constructor or to setType.
     */
    private Class type = null;
    private ConverterContext converterContext = null;
    private EditorContext editorContext = null;

    /**
     * getConverterContext
     *
     * @return ConverterContext
     */
    public ConverterContext getConverterContext() {
        return converterContext;
    }

    /**
     * getEditorContext
     *
     * @return EditorContext
     */
    public EditorContext getEditorContext() {
        return editorContext;
    }

    /**
     * getName
     *
     * @return String
     */
    public String getName() {
        return name;
    }

    /**
     * getType
     *
     * @return Class
     */
    public Class getType() {
        return type;
    }

    /**
     * getWidth
     *
     * @return int
     */
    public int getWidth() {
        return width;
    }

    /**
     * isEditable
     *
     * @return boolean
     */
    public boolean isEditable() {
        return editable;
    }

    /**
     * setConverterContext
     *
     * @param converterContext ConverterContext
     */
    public void setConverterContext(ConverterContext converterContext) {
        this.converterContext = converterContext;
    }

    /**
     * setEditable
     *
     * @param editable boolean
     */
    public void setEditable(boolean editable) {
        this.editable = editable;
    }

    /**
     * setEditorContext
     *
     * @param editorContext EditorContext
     */
    public void setEditorContext(EditorContext editorContext) {
        this.editorContext = editorContext;
    }

    /**
     * setName
     *
     * @param name String
     */
    public void setName(String name) {
        this.name = name;
    }

    /**
     * setType
     *
     * @param type Class
     */
    public void setType(Class type) {
        this.type = type;
    }

    /**
     * setWidth
     *
     * @param width int
     */
    public void setWidth(int width) {
        this.width = width;
    }

    /**
     * toString
     *
     * @return String
     */
    public String toString() {
        // Returns the name so that a column header built from this identifier shows the column
        // name. It returns null if the name was set to null.
        return name;
    }

}
