// Stand-in for JIDE's commercial com.jidesoft.grid.CellRendererManager (not served anywhere): hands
// out the renderer that shows a cell's value as its converter's text for the cell's class and
// converter context.
package com.jidesoft.grid;

import java.awt.Component;

import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableModel;

import com.jidesoft.converter.ObjectConverterManager;

public class CellRendererManager {
    private static final TableCellRenderer CONVERTER_RENDERER = new DefaultTableCellRenderer() {
        public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected,
                                                       boolean hasFocus, int row, int column) {
            TableModel model = table == null ? null : table.getModel();
            if (value != null && model instanceof ContextSensitiveTableModel) {
                ContextSensitiveTableModel contextModel = (ContextSensitiveTableModel) model;
                int modelRow = table.convertRowIndexToModel(row);
                int modelColumn = table.convertColumnIndexToModel(column);
                Class type = contextModel.getCellClassAt(modelRow, modelColumn);
                value = ObjectConverterManager.toString(value, type == null ? value.getClass() : type,
                        contextModel.getConverterContextAt(modelRow, modelColumn));
            }
            return super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
        }
    };

    /**
     * Both overloads ignore the class and context and hand every cell the one converter renderer.
     * JIDE's manager returns the renderer registered for that class and context.
     */
    public static TableCellRenderer getRenderer(Class type) {
        return CONVERTER_RENDERER;
    }

    public static TableCellRenderer getRenderer(Class type, EditorContext context) {
        return CONVERTER_RENDERER;
    }
}
