// Stand-in for JIDE's commercial com.jidesoft.grid.ContextSensitiveTableModel (not served anywhere):
// a table model that names each cell's class, converter context and editor context.
package com.jidesoft.grid;

import javax.swing.table.TableModel;

import com.jidesoft.converter.ConverterContext;

public interface ContextSensitiveTableModel extends TableModel {
    Class getCellClassAt(int rowIndex, int columnIndex);

    ConverterContext getConverterContextAt(int rowIndex, int columnIndex);

    EditorContext getEditorContextAt(int rowIndex, int columnIndex);
}
