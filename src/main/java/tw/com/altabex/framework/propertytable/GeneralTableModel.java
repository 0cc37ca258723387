/*
 * Adapts a Swing DefaultTableModel so that each column identifier is a GeneralTableColumn, which
 * supplies that column's type, converter context, editor context and editability. Rows can be
 * added and read back as strings. Each string is converted through the JIDE
 * ObjectConverterManager, using the column's type and context. Every metadata lookup casts
 * columnIdentifiers, so the names passed to a constructor must be GeneralTableColumn objects. A
 * ScrollTableModel reference and two layout flags are only stored and returned here.
 */
package tw.com.altabex.framework.propertytable;

import com.jidesoft.converter.ConverterContext;
import com.jidesoft.converter.ObjectConverter;
import com.jidesoft.converter.ObjectConverterManager;
import com.jidesoft.grid.CellStyle;
import com.jidesoft.grid.EditorContext;
import com.jidesoft.grid.MultiTableModel;
import com.jidesoft.grid.StyleModel;

import javax.swing.table.DefaultTableModel;

import tw.com.altabex.framework.tablemodel.column.Generic;

public class GeneralTableModel
	extends DefaultTableModel
	implements MultiTableModel, StyleModel {
    /**
     * Only the three-argument constructor sets these two flags, so the one-argument form keeps
     * groupColumn false and autoWidth true.
     */
    private boolean groupColumn = false;
    private boolean autoWidth = true;
    /**
     * Set from outside through setScrollTableModel; nothing here reads it except the getter.
     */
    private ScrollTableModel scrollTableModel = null;

    public GeneralTableModel(Object[] columnNames, boolean groupColumn, boolean autoWidth) {
		// The model starts with zero rows; the given objects become columnIdentifiers, which every
		// cast below relies on.
		super(columnNames, 0);
		this.groupColumn	   = groupColumn;
		this.autoWidth		   = autoWidth;
	}

	public GeneralTableModel(Object[] columnNames) {
		super(columnNames, 0);
	}

    /**
     * Each string is parsed by the converter for its column's type and context, and is kept as the
     * raw string when no converter is registered. initData must not be longer than the column
     * count, because column i is looked up for every entry.
     */
    public void addRow(String[] initData) {
	Object[] data = new Object[initData.length];
	ConverterContext context = null;
	GeneralTableColumn column = null;
	ObjectConverter converter = null;
	for (int i = 0; i < data.length; ++i) {
	    column = (GeneralTableColumn) columnIdentifiers.get(i);
	    context = column.getConverterContext();
	    converter = ObjectConverterManager.getConverter(column.getType(), context);
	    if (converter != null)
		data[i] = converter.fromString(initData[i], context);
	    else
		data[i] = initData[i];
	}
	// Because data is typed Object[], this resolves to the inherited DefaultTableModel.addRow,
	// which pads short rows with null up to the column count.
	this.addRow(data);
    }

	/**
	 * The type is defined per column, so rowIndex is ignored and every row of a column shares one
	 * class.
	 */
	public Class getCellClassAt(int rowIndex, int columnIndex) {
        return ((GeneralTableColumn) columnIdentifiers.get(columnIndex)).getType();
    }

	public CellStyle getCellStyleAt(int rowIndex, int columnIndex) {
        return DataGridTableModel.DEFAULT_CELL_STYLE;
    }

    public GeneralTableColumn getColumnIdentifier(int columnIndex) {
		return (GeneralTableColumn) columnIdentifiers.get(columnIndex);
	}

    /**
     * Does a linear scan that returns the first column whose name matches, or -1 when none does.
     * The name must not be null, since it is the receiver of equals.
     */
    public int getColumnIndexByName(String name) {
	for (int i = 0; i < this.getColumnCount(); ++i) {
	    if (name.equals(getColumnName(i))) {
		return i;
	    }
	}
	return -1;
    }

    /**
     * Resolves each name independently, so a missing name leaves -1 only in its own slot; for
     * example, {"A","X"} with only A at column 0 gives {0,-1}.
     */
    public int[] getColumnIndexByNames(String[] name) {
	int[] result = new int[name.length];
	for (int i = 0; i < name.length; ++i) {
	    result[i] = this.getColumnIndexByName(name[i]);
	}
	return result;
    }

    public int getColumnType(int columnIndex) {
		return ((GeneralTableColumn) columnIdentifiers.get(columnIndex)).getColumnType();
	}

	public ConverterContext getConverterContextAt(int rowIndex, int columnIndex) {
        return ((GeneralTableColumn) columnIdentifiers.get(columnIndex)).getConverterContext();
    }

	/**
	 * Formats the cell with the converter for the column's class and context, and falls back to
	 * toString when no converter exists.
	 */
	public String getConverterValueAt(int rowIndex, int columnIndex) {
        ConverterContext context = getConverterContextAt(rowIndex, columnIndex);
		ObjectConverter converter = ObjectConverterManager.getConverter(this.getCellClassAt(rowIndex, columnIndex), context);
		if (converter != null)
			return converter.toString(getValueAt(rowIndex, columnIndex), context);
		else
			return getValueAt(rowIndex, columnIndex).toString();
	}

	public EditorContext getEditorContextAt(int rowIndex, int columnIndex) {
        return ((GeneralTableColumn) columnIdentifiers.get(columnIndex)).getEditorContext();
    }

    public ScrollTableModel getScrollTableModel() {
	return this.scrollTableModel;
    }

    public String[] getStringValueAt(int rowIndex) {
        String[] data = new String[this.getColumnCount()];
		for (int i = 0; i < data.length; ++i)
			data[i] = getStringValueAt(rowIndex, i);
        return data;
    }

	/**
	 * Null gives an empty string, and a Generic gives its hidden value; any other value goes
	 * through the column converter, which mirrors the parsing done in addRow and
	 * setConverterValueAt.
	 */
	public String getStringValueAt(int rowIndex, int columnIndex) {
        Object value = this.getValueAt(rowIndex, columnIndex);
		if (value == null)
            return "";
		else if (value instanceof Generic)
            return ((Generic) value).getHiddenValue();
		else
            return getConverterValueAt(rowIndex, columnIndex);
    }

    public int getTableIndex(int columnIndex) {
		return ((GeneralTableColumn) columnIdentifiers.get(columnIndex)).getTableIndex();
	}

    public Object[] getValueAt(int rowIndex) {
        Object[] data = new Object[this.getColumnCount()];
		for (int i = 0; i < data.length; ++i)
			data[i] = getValueAt(rowIndex, i);
        return data;
    }

    public boolean isAutoWidth() {
		return autoWidth;
	}

    public boolean isCellEditable(int rowIndex, int columnIndex) {
		return ((GeneralTableColumn) columnIdentifiers.get(columnIndex)).isEditable();
	}

    public boolean isCellStyleOn() {
		return true;
	}

    public boolean isGroupColumn() {
        return groupColumn;
    }

    public void setAutoWidth(boolean autoWidth) {
		this.autoWidth = autoWidth;
	}

    /**
     * The context lives on the column object, so setting it for one cell changes it for every row
     * in that column.
     */
    public void setConverterContextAt(ConverterContext context, int rowIndex, int columnIndex) {
		((GeneralTableColumn) columnIdentifiers.get(columnIndex)).setConverterContext(context);
	}

	/**
	 * Performs the inverse of getConverterValueAt: it parses the string with the column converter,
	 * or stores the raw string when there is none.
	 */
	public void setConverterValueAt(String aValue, int rowIndex, int columnIndex) {
        ConverterContext context = getConverterContextAt(rowIndex, columnIndex);
		ObjectConverter converter = ObjectConverterManager.getConverter(this.getCellClassAt(rowIndex, columnIndex), context);
		if (converter != null)
			this.setValueAt(converter.fromString(aValue, context), rowIndex, columnIndex);
		else
			this.setValueAt(aValue, rowIndex, columnIndex);
	}

    public void setEditorContextAt(EditorContext context, int rowIndex, int columnIndex) {
		((GeneralTableColumn) columnIdentifiers.get(columnIndex)).setEditorContext(context);
	}

    public void setGroupColumn(boolean groupColumn) {
        this.groupColumn = groupColumn;
    }

    public void setScrollTableModel(ScrollTableModel scrollTableModel) {
	this.scrollTableModel = scrollTableModel;
    }
}
