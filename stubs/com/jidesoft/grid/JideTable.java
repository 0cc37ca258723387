// Stand-in for JIDE's commercial com.jidesoft.grid.JideTable (not served anywhere), on plain JTable:
// with a ContextSensitiveTableModel each cell's editor comes from its editor context (handed the
// cell's contexts and class first) or else from its class, and its renderer shows the converter's
// text; a StyleModel's cell styles colour the cells; an edit ends when the table loses focus.
package com.jidesoft.grid;

import java.awt.Color;
import java.awt.Component;

import javax.swing.JTable;
import javax.swing.table.TableCellEditor;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableModel;

public class JideTable extends JTable {
    private boolean _rowAutoResizes;
    private boolean _nestedTableHeader;

    public JideTable(TableModel model) {
        super(model);
        putClientProperty("terminateEditOnFocusLost", Boolean.TRUE);
    }

    public TableCellEditor getCellEditor(int row, int column) {
        if (getModel() instanceof ContextSensitiveTableModel) {
            ContextSensitiveTableModel model = (ContextSensitiveTableModel) getModel();
            int modelRow = convertRowIndexToModel(row);
            int modelColumn = convertColumnIndexToModel(column);
            Class type = model.getCellClassAt(modelRow, modelColumn);
            TableCellEditor editor = CellEditorManager.getEditor(type, model.getEditorContextAt(modelRow, modelColumn));
            if (editor instanceof ContextSensitiveCellEditor) {
                ContextSensitiveCellEditor contextEditor = (ContextSensitiveCellEditor) editor;
                contextEditor.setConverterContext(model.getConverterContextAt(modelRow, modelColumn));
                contextEditor.setEditorContext(model.getEditorContextAt(modelRow, modelColumn));
                contextEditor.setType(type);
            }
            if (editor == null && type != null) {
                editor = getDefaultEditor(type);
            }
            if (editor != null) {
                return editor;
            }
        }
        return super.getCellEditor(row, column);
    }

    public TableCellRenderer getCellRenderer(int row, int column) {
        if (getModel() instanceof ContextSensitiveTableModel) {
            ContextSensitiveTableModel model = (ContextSensitiveTableModel) getModel();
            int modelRow = convertRowIndexToModel(row);
            int modelColumn = convertColumnIndexToModel(column);
            return CellRendererManager.getRenderer(model.getCellClassAt(modelRow, modelColumn),
                    model.getEditorContextAt(modelRow, modelColumn));
        }
        return super.getCellRenderer(row, column);
    }

    public Component prepareRenderer(TableCellRenderer renderer, int row, int column) {
        Component component = super.prepareRenderer(renderer, row, column);
        if (getModel() instanceof StyleModel && ((StyleModel) getModel()).isCellStyleOn() && !isCellSelected(row, column)) {
            CellStyle style = ((StyleModel) getModel()).getCellStyleAt(convertRowIndexToModel(row),
                    convertColumnIndexToModel(column));
            if (style != null) {
                Color background = style.getBackground();
                Color foreground = style.getForeground();
                component.setBackground(background != null ? background : getBackground());
                component.setForeground(foreground != null ? foreground : getForeground());
            }
        }
        if (_rowAutoResizes) {
            int height = component.getPreferredSize().height;
            if (height > getRowHeight(row)) {
                setRowHeight(row, height);
            }
        }
        return component;
    }

    public void setRowAutoResizes(boolean rowAutoResizes) {
        _rowAutoResizes = rowAutoResizes;
    }

    /**
     * The flag is only stored and never read, so headers stay plain. JIDE's JideTable switches to
     * a nested table header when this is set.
     */
    public void setNestedTableHeader(boolean nestedTableHeader) {
        _nestedTableHeader = nestedTableHeader;
    }
}
