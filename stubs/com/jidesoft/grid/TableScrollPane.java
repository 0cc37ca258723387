// Stand-in for JIDE's commercial com.jidesoft.grid.TableScrollPane (not served anywhere): a scroll
// pane showing the primary model in a JideTable, with the row header model in a second table beside
// it; each table goes through getTableCustomizer(). The footer, column header and corner models are
// kept but not shown.
package com.jidesoft.grid;

import javax.swing.JScrollPane;
import javax.swing.table.TableModel;

public class TableScrollPane extends JScrollPane {
    private final JideTable _mainTable;
    private JideTable _rowHeaderTable;

    public TableScrollPane(TableModel primaryModel, TableModel rowHeaderModel, TableModel rowFooterModel,
                           TableModel columnHeaderModel, TableModel columnFooterModel, TableModel upperLeftModel,
                           boolean selectable) {
        _mainTable = createTable(primaryModel);
        _mainTable.setRowSelectionAllowed(selectable);
        setViewportView(_mainTable);
        if (rowHeaderModel != null) {
            _rowHeaderTable = createTable(rowHeaderModel);
            _rowHeaderTable.setSelectionModel(_mainTable.getSelectionModel());
            _rowHeaderTable.setPreferredScrollableViewportSize(_rowHeaderTable.getPreferredSize());
            setRowHeaderView(_rowHeaderTable);
            setCorner(UPPER_LEFT_CORNER, _rowHeaderTable.getTableHeader());
        }
    }

    private JideTable createTable(TableModel model) {
        JideTable table = new JideTable(model);
        TableCustomizer customizer = getTableCustomizer();
        if (customizer != null) {
            customizer.customize(table);
        }
        return table;
    }

    public TableCustomizer getTableCustomizer() {
        return null;
    }

    public JideTable getMainTable() {
        return _mainTable;
    }

    public JideTable getRowHeaderTable() {
        return _rowHeaderTable;
    }
}
