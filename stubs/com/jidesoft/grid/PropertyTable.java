// Stand-in for JIDE's commercial com.jidesoft.grid.PropertyTable (not served anywhere): a JideTable of
// a PropertyTableModel.
package com.jidesoft.grid;

public class PropertyTable extends JideTable {
    public PropertyTable() {
        this(new PropertyTableModel());
    }

    public PropertyTable(PropertyTableModel model) {
        super(model);
    }

    public PropertyTableModel getPropertyTableModel() {
        return (PropertyTableModel) getModel();
    }
}
