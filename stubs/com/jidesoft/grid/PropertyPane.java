// Stand-in for JIDE's commercial com.jidesoft.grid.PropertyPane (not served anywhere): a property
// table in a scroll pane.
package com.jidesoft.grid;

import java.awt.BorderLayout;

import javax.swing.JPanel;
import javax.swing.JScrollPane;

public class PropertyPane extends JPanel {
    public PropertyPane(PropertyTable table) {
        super(new BorderLayout());
        add(new JScrollPane(table), BorderLayout.CENTER);
    }
}
