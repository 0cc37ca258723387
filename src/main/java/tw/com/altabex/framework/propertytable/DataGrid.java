package tw.com.altabex.framework.propertytable;

import com.jidesoft.grid.SortableTable;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.util.Arrays;
import java.util.Vector;

import javax.swing.JFileChooser;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.TableColumn;

import org.exolab.castor.xml.MarshalException;
import org.exolab.castor.xml.ValidationException;

import tw.com.altabex.framework.table.Xmltablecolumn;
import tw.com.altabex.framework.table.Xmltablecolumns;
import tw.com.altabex.framework.util.StringUtil;

/**
 * <p>Title: DataGrid with jide sortable table</p>
 * <p>Description: Basic data grid.
 * It provides a default popup menu for exporting the table data.</p>
 */
public class DataGrid extends JPanel {
    /**
     * model, table and popupMenu stay null until createTable runs, so every method that uses them
     * needs createTable to have been called first.
     */
    DataGridTableModel model = null;
    JScrollPane pane = null;
    JPopupMenu popupMenu = null;

    SortableTable table = null;
    /**
     * Create an empty panel; the table is built by createTable
     */
    public DataGrid() {
        // BorderLayout lets createTable put the scroll pane at CENTER, where it fills the whole
        // panel.
        setLayout(new BorderLayout());
    }

    /**
     * Add a row data to this table
     * @param vector a vector
     * @see DataGridTableModel#addRow(java.util.Vector)
     */
    public void addRow(Vector vector) {
        model.addRow(vector);
    }
    /**
     * Add a row data to Table
     * @param object an Object array
     * @see DataGridTableModel#addRow(Object[])
     */
    public void addRow(Object[] object) {
        model.addRow(object);
    }
    /**
     * add row select listener to the table selection model
     * @param listener ListSelectionListener
     * @see ListSelectionListener
     */
    public void addRowSelectionListener(ListSelectionListener listener) {
        table.getSelectionModel().addListSelectionListener(listener);
    }

    /**
     * CreatePopupMenu
     */
    protected void createPopupMenu() {
        //Create a popup menu for this panel
        popupMenu = new JPopupMenu();
        JMenuItem export = new JMenuItem("Export");
        export.addActionListener(new ActionListener() {  //add listener Export
            public void actionPerformed(ActionEvent e) {
                // A JMenuItem with no explicit action command reports its text, so this matches
                // the "Export" item built above.
                if (e.getActionCommand().equalsIgnoreCase("Export")) {
                    JFileChooser chooser = new JFileChooser();
                    chooser.setDialogTitle("Select a file to export");
                    // Passing this panel as parent makes the dialog modal to, and placed over, the
                    // window that holds the grid.
                    int retVal = chooser.showSaveDialog(DataGrid.this);
                    if (retVal == JFileChooser.APPROVE_OPTION) { //When Save
                        File selectedfile = chooser.getSelectedFile();
                        try {
                            FileOutputStream fout = new FileOutputStream(
                                selectedfile);
                            // Header line: column names joined by commas with no leading
                            // separator, e.g. columns A, B, C give "A,B,C".
                            for (int i = 0; i < table.getColumnCount(); i++) {
                                if (i == 0) {
                                    // getBytes uses the platform default charset, so non-ASCII
                                    // names are written in that encoding.
                                    fout.write(table.getColumnName(i).
                                               toString().getBytes());
                                } else  {fout.write( ( "," +
                                     table.getColumnName(i)).getBytes());
                                }
                            }
                            // Each line ends in CR LF. retrieveData reads lines back with
                            // readLine, which accepts this ending.
                            fout.write('\r');
                            fout.write('\n');
                            // Rows and values are read through the table, not the model, so the
                            // file follows the table's current sort order.
                            for (int i = 0; i < table.getRowCount(); i++) {
                                for (int j = 0; j < table.getColumnCount(); j++) {
                                    if (j == 0) {
                                        // Column 0 calls toString directly, so a null there
                                        // throws; later cells go through string concatenation,
                                        // where null becomes the text "null".
                                        fout.write(table.getValueAt(i, j).
                                                   toString().getBytes());
                                    }
                                    else {fout.write( ( "," +
                                         table.getValueAt(i, j)).getBytes());
                                    }
                                }
                                fout.write('\r');
                                fout.write('\n');
                            }
                            fout.close();
                        }
                        catch (FileNotFoundException ex) {
                            ex.printStackTrace();
                        }
                        catch (IOException ex) {
                            ex.printStackTrace();
                        }
                    }
                }
            }
        });
        popupMenu.add(export);
    }
    /**
     * Create table and set default popup menu for this table
     * @param columnHeader Object array
     */
    public void createTable(Object[] columnHeader) {
        // Every header object must be a DataGridTableColumn, because the model casts its column
        // identifiers to that type.
        model = new DataGridTableModel(columnHeader);
        table = new SortableTable(model);

        // Auto-resize off keeps the widths from the column definitions instead of squeezing
        // columns to the viewport; wider content scrolls horizontally.
        table.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
        TableColumn tableColumn = null;
        int width = 0;
        for(int i=0;i<table.getColumnCount();i++){
            width = model.getTableColumn(i).getWidth();
            tableColumn = table.getColumnModel().getColumn(i);
            // min and max are widened first because setPreferredWidth and setWidth clamp to them.
            // Example: a width of 10 is below the default minimum of 15, so the minimum is lowered
            // to 10 and the width is kept.
            if(width<tableColumn.getMinWidth())
                tableColumn.setMinWidth(width);
            if(width>tableColumn.getMaxWidth())
                tableColumn.setMaxWidth(width);
            tableColumn.setPreferredWidth(width);
            tableColumn.setWidth(width);
        }
        // Single selection is the default; setSelectionMode can widen it later.
        table.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        createPopupMenu();
        table.addMouseListener(new MouseAdapter() {
            // Both press and release are checked because platforms differ on which event is the
            // popup trigger.
            public void mousePressed(MouseEvent e) {
                if (e.isPopupTrigger() && popupMenu != null) {
                    popupMenu.show(e.getComponent(), e.getX(), e.getY());
                }
            }

            public void mouseReleased(MouseEvent e) {
                if (e.isPopupTrigger() && popupMenu != null) {
                    popupMenu.show(e.getComponent(), e.getX(), e.getY());
                }
            }
        });
        pane = new JScrollPane(table);
        add(pane, BorderLayout.CENTER);
    }
    /**
     * 
     * @return int
     */
    public int getColumnCount() {
        return model.getColumnCount();
    }
    /**
     * 
     * @return Vector
     * @see DataGridTableModel
     */
    public Vector getData() {
        return model.getDataVector();
    }
    /**
     *
     * @return DataGridTableModel
     */
    public DataGridTableModel getModel() {
        return model;
    }
    /**
     * 
     * @return JPopupMenu
     * @see JPopupMenu
     */
    public JPopupMenu getPopupMenu() {
        return popupMenu;
    }
    /**
     * 
     * @return int
     */
    public int getRowCount() {
        return model.getRowCount();
    }
    /**
     * Get row data
     * @param rowIndex r
     * @return a Object array
     */
    public Object[] getRowData(int rowIndex) {
        // rowIndex is a model index, the kind returned by getSelectedRow and getSelectedRows.
        Object [] ret = new Object[model.getColumnCount()];
        for(int i=0;i<model.getColumnCount();i++){
            ret[i] = model.getValueAt(rowIndex, i);
        }
        return ret;
    }
    /**
     * 
     * @return int
     */
    public int getSelectedRow() {
        // -1 means no selection. Otherwise the view row is mapped to the model row, so the result
        // fits getValueAt, removeRow and getRowData.
        if (table.getSelectedRow() < 0){
            return -1;
        }
        return table.getActualRowAt(table.getSelectedRow());
    }
    /**
     * 
     * @return int
     */
    public int getSelectedRowCount() {
        return table.getSelectedRowCount();
    }
    /**
     * 
     * @return int[]
     * @see ListSelectionModel
     */
    public int[] getSelectedRows() {
        // Each selected view row is mapped to its model row. The array keeps the view order, not
        // model order.
        int[] selectedRows = table.getSelectedRows();
        int[] actualRows = new int[selectedRows.length];
        for (int i = 0; i < selectedRows.length; i++) {
            actualRows[i] = table.getActualRowAt(selectedRows[i]);
        }
        return actualRows;
    }
    /**
     * 
     * @return int
     */
    public int getSelectedSortedRow() {
        // Returns the raw view index, unmapped, so under sorting it can differ from
        // getSelectedRow.
        return table.getSelectedRow();
    }
    /**
     * 
     * @return SortableTable
     * @see SortableTable
     */
    public SortableTable getTable() {
        return table;
    }
    /**
     * Get value at row and column
     * @param rowIndex row index start from 0
     * @param columnIndex column index start from 0
     * @return Object
     */
    public Object getValueAt(int rowIndex, int columnIndex) {
        return model.getValueAt(rowIndex, columnIndex);
    }
    /**
     * Insert a data to rowIndex
     * @param row row index start from 0
     * @param vector data
     */
    public void insertRow(int row, Vector vector) {
        model.insertRow(row, vector);
    }
    /**
     * Insert a object array data to rowIndex
     * @param row row index start from 0
     * @param object data
     */
    public void insertRow(int row, Object[] object) {
        model.insertRow(row, object);
    }
    /**
     * Remove a row at rowIndex
     * @param rowIndex row index
     */
    public void removeRow(int rowIndex) {
        model.removeRow(rowIndex);
    }
    /**
     * Remove a set row at rowIndex. Larger rows are removed first so the
     * remaining indexes stay valid.
     * @param rowIndexes r the selected row index of jtable
     */
    public void removeRows(int[] rowIndexes){
        // Sorts the caller's array in place. A duplicate index removes two rows, e.g. [2,2]
        // removes row 2 and then the row that moved up into 2.
        Arrays.sort(rowIndexes);
        for(int i=rowIndexes.length-1;i>=0;i--){
          model.removeRow(rowIndexes[i]);
        }
    }
    /**
     * retrieve column data from column file and row data from data file
     * @param dataPath data file path
     * @param columnPath column file path
     */
    public Xmltablecolumns retrieveData(String dataPath, String columnPath) {
        Xmltablecolumns tableColumns = null;
        Xmltablecolumn[] tableColumnArray = null;
        try {
            // If the definition file cannot be opened, the FileNotFoundException is caught, no
            // table is built and null is returned.
            tableColumns = tw.com.altabex.framework.table.Xmltablecolumns.
                               unmarshal(new FileReader(columnPath));
            tableColumnArray = tableColumns.getXmltablecolumn();
            Object[] columnArray = new Object[tableColumnArray.length];
            for (int i = 0; i < columnArray.length; i++) {
                // An empty editor gives a plain read-only column. Otherwise getValue supplies the
                // comma-separated choices for an editable combo column.
                if (tableColumnArray[i].getEditor().equals("")) {
                    columnArray[i] = new DataGridTableColumn(tableColumnArray[i].getName(),
                        tableColumnArray[i].getWidth());
                }
                else {
                    columnArray[i] = new DataGridTableColumn(tableColumnArray[i].getName(),
                        tableColumnArray[i].getWidth(),
                        tableColumnArray[i].getValue());
                }
            }
            createTable(columnArray);
            // A null or empty data path leaves a table with columns and no rows.
            if (dataPath != null && !dataPath.equals("")) {
                try (BufferedReader reader = new BufferedReader(new FileReader(dataPath))) {
                    // The first line is the header row, as written by the Export menu item, so
                    // exported files can be loaded back.
                    reader.readLine();  //Discard first line
                    String line = null;
                    while ( (line = reader.readLine()) != null) {
                        // Each line is split on commas by StringUtil.split, and the fields fill
                        // columns in order.
                        model.addRow(StringUtil.split(line, ","));
                    }
                }
                catch (IOException ex) {
                }
            }
        }
        catch (FileNotFoundException ex) {
        }
        catch (ValidationException ex) {
            ex.printStackTrace();
        }
        catch (MarshalException ex) {
            ex.printStackTrace();
        }
        return tableColumns;
    }

    /**
     * 
     * @param editable boolean
     * @param columnIndex int
     */
    public void setColumnEditable(boolean editable, int columnIndex) {
        // columnIndex is a model column index.
        model.getTableColumn(columnIndex).setEditable(editable);
    }
    /**
     * set setPopupVisible
     * @param visible boolean
     */
    public void setPopupVisible(boolean visible) {
        if (popupMenu != null) {
            popupMenu.setVisible(visible);
        }
    }
    /**
     * Change the row count
     * @param rowCount r
     */
    public void setRowCount(int rowCount) {
        model.setRowCount(rowCount);
    }

    public void setRowHeaderWidth(int width) {
    }

    public void setSearchPanelVisible(boolean visible) {
    }

    /**
     * SetSelectedRow
     * @param rowIndex int
     * @see ListSelectionModel
     */
    public void setSelectedRow(int rowIndex) {
        // rowIndex is a view index; out-of-range values are ignored and the current selection is
        // left as it is.
        if (rowIndex >= 0 && rowIndex < table.getRowCount()) {
            table.setRowSelectionInterval(rowIndex, rowIndex);
        }
        repaint();
    }
    /**
     * setSelectedRows
     * @param rowIndexes int[]
     * @see #setSelectedRow(int)
     */
    public void setSelectedRows(int[] rowIndexes) {
        // The first entry replaces the selection and later ones add to it. If the first entry is
        // out of range, the old selection stays and the rest are added to it. Under single
        // selection only the last valid row remains selected.
        for (int i = 0; i < rowIndexes.length; i++) {
            if (rowIndexes[i] >= 0 && rowIndexes[i] < table.getRowCount()) {
                if (i == 0) {
                    table.setRowSelectionInterval(rowIndexes[i], rowIndexes[i]);
                }
                else {
                    table.addRowSelectionInterval(rowIndexes[i], rowIndexes[i]);
                }
            }
        }
        repaint();
    }
    /**
     * setSelectionMode
     * @param selectionMode int
     * @see ListSelectionModel
     */
    public void setSelectionMode(int selectionMode) {
        table.setSelectionMode(selectionMode);
    }
    /**
     * setSortColumnOnClick
     * @param sort boolean
     */
    public void setSortColumnOnClick(boolean sort) {
    }
    /**
     * 
     * @param object Object
     * @param rowIndex int
     * @param columnIndex int
     */
    public void setValueAt(Object object, int rowIndex, int columnIndex) {
        model.setValueAt(object, rowIndex, columnIndex);
    }
    /**
     * 
     * @param columnIndex int
     * @param sortable boolean
     */
    public void sortColumn(int columnIndex, boolean sortable) {
        // With sortable false the call does nothing.
        if(sortable)
            table.sortColumn(columnIndex);
    }
    void this_mousePressed(MouseEvent e) {
        if (e.isPopupTrigger()&&popupMenu!=null) {
            popupMenu.setInvoker(table);
            popupMenu.show(e.getComponent(), e.getX(), e.getY());
        }
    }

    void this_mouseReleased(MouseEvent e) {
        if (e.isPopupTrigger()&&popupMenu!=null) {
            popupMenu.setInvoker(table);
            popupMenu.show(e.getComponent(), e.getX(), e.getY());
        }
    }
}
