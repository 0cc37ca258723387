// Stand-in for JIDE's commercial com.jidesoft.grid.ContextSensitiveCellEditor (not served anywhere):
// a cell editor that holds the converter context, editor context and cell class the table hands it
// before it asks for the editor component.
package com.jidesoft.grid;

import javax.swing.AbstractCellEditor;
import javax.swing.table.TableCellEditor;

import com.jidesoft.converter.ConverterContext;

public abstract class ContextSensitiveCellEditor extends AbstractCellEditor implements TableCellEditor {
    private ConverterContext _converterContext;
    private EditorContext _editorContext;
    private Class _type;

    public ConverterContext getConverterContext() {
        return _converterContext;
    }

    public void setConverterContext(ConverterContext converterContext) {
        _converterContext = converterContext;
    }

    public EditorContext getEditorContext() {
        return _editorContext;
    }

    public void setEditorContext(EditorContext editorContext) {
        _editorContext = editorContext;
    }

    public Class getType() {
        return _type;
    }

    public void setType(Class type) {
        _type = type;
    }
}
