/*
 * Joins two GeneralTableModels side by side into one TableModel. With h header columns, a combined
 * index below h goes to the header model, and any other index goes to the main model at index
 * minus h. For example, with 2 header and 3 main columns, combined column 3 is main column 1. Rows
 * are added, removed and resized in both models together, so the row count can be read from the
 * header model alone. Listener registration is ignored here, so table events come only from the
 * two inner models.
 */
package tw.com.altabex.framework.propertytable;

import com.jidesoft.grid.CellStyle;
import com.jidesoft.grid.StyleModel;

import javax.swing.event.TableModelListener;
import javax.swing.table.TableModel;

public class ScrollTableModel
	implements TableModel, StyleModel {

    /**
     * The two models must hold the same number of rows for any row index to be valid in both.
     */
    private GeneralTableModel headerTableModel;
    private GeneralTableModel mainTableModel;

    public ScrollTableModel(GeneralTableModel headerTableModel, GeneralTableModel mainTableModel) {
	this.headerTableModel = headerTableModel;
	this.mainTableModel = mainTableModel;
    }

    /**
     * Splits one combined row at the header column count, and each half is then converted per
     * column by GeneralTableModel.addRow. Entries the data does not cover stay null, and data must
     * not be longer than the total column count.
     */
    public void addRow(String[] data) {
	int headerTableColumnCount = this.headerTableModel.getColumnCount();
	String[] headerData = new String[headerTableColumnCount];
	String[] mainData = new String[this.mainTableModel.getColumnCount()];
	for (int i = 0; i < data.length; ++i) {
	    if (i < headerTableColumnCount)
		headerData[i] = data[i];
	    else
		mainData[i - headerTableColumnCount] = data[i];
	}
	this.headerTableModel.addRow(headerData);
	this.mainTableModel.addRow(mainData);
    }

    /**
     * Because the halves are typed Object[], the inherited DefaultTableModel.addRow is called, so
     * values are stored without string conversion.
     */
    public void addRow(Object[] data) {
	int headerTableColumnCount = this.headerTableModel.getColumnCount();
	Object[] headerData = new Object[headerTableColumnCount];
	Object[] mainData = new Object[this.mainTableModel.getColumnCount()];
	for (int i = 0; i < data.length; ++i) {
	    if (i < headerTableColumnCount)
		headerData[i] = data[i];
	    else
		mainData[i - headerTableColumnCount] = data[i];
	}
	this.headerTableModel.addRow(headerData);
	this.mainTableModel.addRow(mainData);
    }

    public void addTableModelListener(TableModelListener l) {
	// listeners are ignored
    }

    public CellStyle getCellStyleAt(int rowIndex, int columnIndex) {
        return DataGridTableModel.DEFAULT_CELL_STYLE;
    }

    /**
     * Uses the same index split as every other per-column method: with 2 header columns, index 4
     * asks the main model for column 2.
     */
    public Class getColumnClass(int index) {
	if (index < this.headerTableModel.getColumnCount())
	    return this.headerTableModel.getColumnClass(index);
	else
	    return this.mainTableModel.getColumnClass(index - this.headerTableModel.getColumnCount());
	}

    public int getColumnCount() {
	return this.headerTableModel.getColumnCount() + this.mainTableModel.getColumnCount();
    }

    public String getColumnName(int index) {
	if (index < this.headerTableModel.getColumnCount())
	    return this.headerTableModel.getColumnName(index);
	else
	    return this.mainTableModel.getColumnName(index - this.headerTableModel.getColumnCount());
    }

    public int getHeaderColumnCount() {
	return this.headerTableModel.getColumnCount();
    }

    public GeneralTableModel getHeaderTableModel() {
	return this.headerTableModel;
    }

    public int getMainColumnCount() {
	return this.mainTableModel.getColumnCount();
    }

    public GeneralTableModel getMainTableModel() {
	return this.mainTableModel;
    }

    /**
     * Counts the header model only, which relies on the paired updates in addRow, removeRow and
     * setRowCount.
     */
    public int getRowCount() {
        return this.headerTableModel.getRowCount();
    }

    /**
     * Gives one string per combined column, with header columns first and then main columns.
     */
    public String[] getStringValueAt(int rowIndex) {
        String[] data = new String[this.headerTableModel.getColumnCount() + this.mainTableModel.getColumnCount()];
		for (int i = 0; i < data.length; ++i)
			data[i] = getStringValueAt(rowIndex, i);
        return data;
    }

	public String getStringValueAt(int rowIndex, int columnIndex) {
        int headerTableColumnCount = this.headerTableModel.getColumnCount();
	if (columnIndex < headerTableColumnCount)
	    return this.headerTableModel.getStringValueAt(rowIndex, columnIndex);
	else
	    return this.mainTableModel.getStringValueAt(rowIndex, columnIndex - headerTableColumnCount);
    }

    public Object[] getValueAt(int rowIndex) {
		Object[] data = new Object[this.headerTableModel.getColumnCount() + this.mainTableModel.getColumnCount()];
		for (int i = 0; i < data.length; ++i)
			data[i] = getValueAt(rowIndex, i);
        return data;
    }
    public Object getValueAt(int rowIndex, int columnIndex) {
        int headerTableColumnCount = this.headerTableModel.getColumnCount();
        if (columnIndex < headerTableColumnCount)
            return this.headerTableModel.getValueAt(rowIndex, columnIndex);
        else
            return this.mainTableModel.getValueAt(rowIndex, columnIndex - headerTableColumnCount);
    }

    public boolean isCellEditable(int rowIndex, int columnIndex) {
        int headerTableColumnCount = this.headerTableModel.getColumnCount();
		if (columnIndex < headerTableColumnCount)
			return this.headerTableModel.isCellEditable(rowIndex, columnIndex);
		else
			return this.mainTableModel.isCellEditable(rowIndex, columnIndex - headerTableColumnCount);
    }

	public boolean isCellStyleOn() {
        return true;
    }

    /**
     * Removes the row at the same index from both models to keep them aligned.
     */
    public void removeRow(int rowIndex) {
        this.headerTableModel.removeRow(rowIndex);
        this.mainTableModel.removeRow(rowIndex);
    }

    public void removeTableModelListener(TableModelListener l) {
        // listeners are ignored
    }

    /**
     * Replacing one model without the other can leave the row counts unequal, while getRowCount
     * follows only the header model.
     */
    public void setHeaderTableModel(GeneralTableModel headerTableModel) {
        this.headerTableModel = headerTableModel;
    }

    public void setMainTableModel(GeneralTableModel mainTableModel) {
        this.mainTableModel = mainTableModel;
    }

    public void setRowCount(int rowCount) {
        this.headerTableModel.setRowCount(rowCount);
        this.mainTableModel.setRowCount(rowCount);
    }

	/**
	 * aValue[i] is written to combined column i, so the array must not be longer than the total
	 * column count.
	 */
	public void setStringValueAt(String[] aValue, int rowIndex) {
		for (int i = 0; i < aValue.length; ++i)
			setStringValueAt(aValue[i], rowIndex, i);
    }

	/**
	 * Parses the string with the owning model's column converter, at the column index shifted by h
	 * when it falls in the main part.
	 */
	public void setStringValueAt(String aValue, int rowIndex, int columnIndex) {
        int headerTableColumnCount = this.headerTableModel.getColumnCount();
        if (columnIndex < headerTableColumnCount)
            this.headerTableModel.setConverterValueAt(aValue, rowIndex, columnIndex);
        else
            this.mainTableModel.setConverterValueAt(aValue, rowIndex, columnIndex - headerTableColumnCount);
    }

    public void setValueAt(Object aValue, int rowIndex, int columnIndex) {
        int headerTableColumnCount = this.headerTableModel.getColumnCount();
        if (columnIndex < headerTableColumnCount)
            this.headerTableModel.setValueAt(aValue, rowIndex, columnIndex);
        else
            this.mainTableModel.setValueAt(aValue, rowIndex, columnIndex - headerTableColumnCount);
    }
}
