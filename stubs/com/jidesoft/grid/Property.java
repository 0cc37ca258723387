// Stand-in for JIDE's commercial com.jidesoft.grid.Property (not served anywhere): a named, typed
// value with its converter and editor contexts, shown as a row of a PropertyTableModel.
package com.jidesoft.grid;

import java.util.ArrayList;
import java.util.List;

import javax.swing.table.TableCellRenderer;

import com.jidesoft.converter.ConverterContext;
import com.jidesoft.converter.ObjectConverter;

public abstract class Property {
    private String _name;
    private String _category;
    private String _description;
    private boolean _editable = true;
    private EditorContext _editorContext;
    private final List _children = new ArrayList();
    protected Class _type;
    protected ConverterContext _converterContext;
    protected ObjectConverter _converter;

    protected Property(String name) {
        this(name, null);
    }

    protected Property(String name, String category) {
        this(name, category, String.class);
    }

    protected Property(String name, String category, Class type) {
        this(name, category, type, null);
    }

    protected Property(String name, String category, Class type, String description) {
        this(name, category, type, description, null);
    }

    protected Property(String name, String category, Class type, String description, ConverterContext context) {
        this(name, category, type, description, context, null);
    }

    protected Property(String name, String category, Class type, String description, ConverterContext context,
                       List choices) {
        _name = name;
        _category = category;
        _type = type;
        _description = description;
        _converterContext = context;
    }

    public abstract Object getValue();

    public abstract void setValue(Object value);

    public String getName() {
        return _name;
    }

    public void setName(String name) {
        _name = name;
    }

    public String getCategory() {
        return _category;
    }

    public String getDescription() {
        return _description;
    }

    public void setDescription(String description) {
        _description = description;
    }

    public Class getType() {
        return _type;
    }

    public void setType(Class type) {
        _type = type;
        _converter = null;
    }

    public ConverterContext getConverterContext() {
        return _converterContext;
    }

    public void setConverterContext(ConverterContext context) {
        _converterContext = context;
        _converter = null;
    }

    public EditorContext getEditorContext() {
        return _editorContext;
    }

    public void setEditorContext(EditorContext context) {
        _editorContext = context;
    }

    public boolean isEditable() {
        return _editable;
    }

    public void setEditable(boolean editable) {
        _editable = editable;
    }

    public boolean hasChildren() {
        return !_children.isEmpty();
    }

    public List getChildren() {
        return _children;
    }

    public TableCellRenderer getTableCellRenderer() {
        return CellRendererManager.getRenderer(_type, _editorContext);
    }
}
