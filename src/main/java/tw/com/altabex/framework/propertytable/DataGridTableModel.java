/*
 * Backs the data grid with a DefaultTableModel whose column identifiers are DataGridTableColumn
 * objects. Each column's metadata answers editability, the converter and editor contexts, and the
 * fallback value class. It implements the JIDE context-sensitive and style interfaces, so a
 * SortableTable asks it for each cell's editor context and style. Styling is handed to an optional
 * ICellStyle when one is set; otherwise the shared white default is used.
 */
package tw.com.altabex.framework.propertytable;

import com.jidesoft.converter.ConverterContext;
import com.jidesoft.grid.CellStyle;
import com.jidesoft.grid.ContextSensitiveTableModel;
import com.jidesoft.grid.EditorContext;
import com.jidesoft.grid.StyleModel;

import java.awt.Color;
import java.util.Vector;

import javax.swing.table.DefaultTableModel;

/**
 * <p>Title: DataGridTableModel</p>
 * <p>Description: Basic method for DataGridTableModel.</p>
 */

public class DataGridTableModel extends DefaultTableModel implements ContextSensitiveTableModel, StyleModel {

    /**
     * Public, static and mutable. It is shared by every instance and by DefaultPropertyTableModel,
     * so changing it restyles all of them.
     */
    public static CellStyle DEFAULT_CELL_STYLE = new CellStyle();
    private ICellStyle cellStyle = null;
    private boolean cellStyleOn = true;
    static {
        DEFAULT_CELL_STYLE.setBackground(Color.WHITE);
    }

    /**
     * Create a model with column name
     * @param column Object[] of DataGridTableColumn
     */
    public DataGridTableModel(Object[] column) {
        // The array becomes the column identifiers, and the model starts with zero rows. Each
        // element must be a DataGridTableColumn, or the casts below throw ClassCastException.
        super(column, 0);
    }
    /**
     * Get class at row and column
     * @param rowIndex r
     * @param columnIndex c
     * @return Class
     */
    public Class getCellClassAt(int rowIndex, int columnIndex) {
        // Takes the class from the cell's own value when one exists. For example, an Integer cell
        // yields Integer.class even if the column type is String.
        if (getRowCount() > 0 && getValueAt(rowIndex, columnIndex) != null) {
            return getValueAt(rowIndex, columnIndex).getClass();
        }
        // Falls back to the declared column type, which may be null.
        return ((DataGridTableColumn) columnIdentifiers.get(columnIndex)).getType();
    }

    public ICellStyle getCellStyle() {
        return cellStyle;
    }

    public CellStyle getCellStyleAt(int rowIndex, int columnIndex) {
        if (cellStyle != null){
            // A set ICellStyle decides every cell's style, so the cellStyleOn flag does not change
            // what this method returns.
            return cellStyle.getCellStyle(rowIndex,columnIndex);
        }
        return DEFAULT_CELL_STYLE;
    }
    /**
     * Get column class
     * @param columnIndex int
     * @return Class
     */
    public Class getColumnClass(int columnIndex) {
        // Looks only at row 0. If row 0 holds a String, the whole column reports String even when
        // later rows hold Integers.
        if (getRowCount() > 0 && getValueAt(0, columnIndex) != null) {
            return getValueAt(0, columnIndex).getClass();
        }
        return ((DataGridTableColumn) columnIdentifiers.get(columnIndex)).getType();
    }

    public ConverterContext getConverterContextAt(int rowIndex,
                                                  int columnIndex) {
        // The row index is ignored, so every row of a column shares one converter context.
        return ((DataGridTableColumn) columnIdentifiers.get(columnIndex)).
            getConverterContext();
    }

    public EditorContext getEditorContextAt(int rowIndex, int columnIndex) {
        return ((DataGridTableColumn) columnIdentifiers.get(columnIndex)).
            getEditorContext();
    }

    public DataGridTableColumn getTableColumn(int index) {
        return (DataGridTableColumn) columnIdentifiers.get(index);
    }

    /**
     *
     * @param rowIndex int
     * @param columnIndex int
     * @return boolean
     */
    public boolean isCellEditable(int rowIndex, int columnIndex) {
        // Editability is per column; the row index plays no part.
        return ((DataGridTableColumn) columnIdentifiers.get(columnIndex)).
            isEditable();
    }

    public boolean isCellStyleOn() {
        return cellStyleOn;
    }

    public void setCellStyle(ICellStyle cellStyle) {
        this.cellStyle = cellStyle;
    }

    public void setCellStyleOn(boolean cellStyleOn) {
        this.cellStyleOn = cellStyleOn;
    }
    /**
     * Set data vector to dataVector and call fireTableDataChanged.
     * 
     * @see #fireTableDataChanged()
     * @param vector Vector
     */
    public void setDataVector(Vector vector) {
        // A null vector is ignored. Otherwise the rows are replaced by this very vector, with no
        // check of row length against the column count, and listeners are told that all data
        // changed.
        if(vector!=null)
        {
            dataVector = vector;
            fireTableDataChanged();
        }
    }
}
