// Stand-in for JIDE's commercial com.jidesoft.grid.MultilineStringCellEditor (not served anywhere):
// edits a string cell in a text area whose lines may be many.
package com.jidesoft.grid;

import java.awt.Component;

import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextArea;

public class MultilineStringCellEditor extends ContextSensitiveCellEditor {
    private final JTextArea _textArea = new JTextArea();

    public Component getTableCellEditorComponent(JTable table, Object value, boolean isSelected, int row, int column) {
        _textArea.setText(value == null ? "" : value.toString());
        return new JScrollPane(_textArea);
    }

    public Object getCellEditorValue() {
        return _textArea.getText();
    }
}
