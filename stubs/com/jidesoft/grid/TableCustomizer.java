// Stand-in for JIDE's commercial com.jidesoft.grid.TableCustomizer (not served anywhere): called on
// each table a TableScrollPane creates.
package com.jidesoft.grid;

import javax.swing.JTable;

public interface TableCustomizer {
    void customize(JTable table);
}
