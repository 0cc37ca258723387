// Stand-in for JIDE's commercial com.jidesoft.grid.MultiTableModel (not served anywhere): a context
// sensitive model whose columns say their kind and the table they belong to.
package com.jidesoft.grid;

public interface MultiTableModel extends ContextSensitiveTableModel {
    int getColumnType(int columnIndex);

    int getTableIndex(int columnIndex);
}
