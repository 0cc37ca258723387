// Stand-in for JIDE's commercial com.jidesoft.grid.PropertyTable (not served anywhere): a JideTable of
// a PropertyTableModel.
package com.jidesoft.grid;

public class PropertyTable extends JideTable {
    public PropertyTable(PropertyTableModel model) {
        super(model);
    }
}
