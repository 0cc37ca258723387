// Stand-in for JIDE's commercial com.jidesoft.grid.TableScrollPane (not served anywhere): a scroll
// pane showing the primary model in a JideTable, with the row header model in a second table beside
// it; each table goes through getTableCustomizer(). The footer, column header and corner models are
// dropped.
package com.jidesoft.grid;

import javax.swing.JScrollPane;
import javax.swing.table.TableModel;

public class TableScrollPane extends JScrollPane {
    public TableScrollPane(TableModel primaryModel, TableModel rowHeaderModel, TableModel rowFooterModel,
                           TableModel columnHeaderModel, TableModel columnFooterModel, TableModel upperLeftModel,
                           boolean selectable) {
        JideTable mainTable = createTable(primaryModel);
        mainTable.setRowSelectionAllowed(selectable);
        setViewportView(mainTable);
        if (rowHeaderModel != null) {
            JideTable rowHeaderTable = createTable(rowHeaderModel);
            rowHeaderTable.setSelectionModel(mainTable.getSelectionModel());
            rowHeaderTable.setPreferredScrollableViewportSize(rowHeaderTable.getPreferredSize());
            setRowHeaderView(rowHeaderTable);
            setCorner(UPPER_LEFT_CORNER, rowHeaderTable.getTableHeader());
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
}
