// Stand-in for JIDE's commercial com.jidesoft.grid.SortableTable (not served anywhere): a JideTable
// sorted through a TableRowSorter; view rows map back to the model's rows.
package com.jidesoft.grid;

import javax.swing.table.TableModel;

public class SortableTable extends JideTable {
    public SortableTable(TableModel model) {
        super(model);
        setAutoCreateRowSorter(true);
    }

    public int getActualRowAt(int row) {
        return convertRowIndexToModel(row);
    }

    /**
     * Sorts by the column, ascending first, then reversing on each further call.
     */
    public void sortColumn(int column) {
        getRowSorter().toggleSortOrder(convertColumnIndexToModel(column));
    }
}
