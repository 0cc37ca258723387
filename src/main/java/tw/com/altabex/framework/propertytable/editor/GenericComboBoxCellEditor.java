/*
 * Fills one shared combo box with the editor context's String[] choices each time a cell is
 * edited, selects the cell's current value, and ends the edit once an entry is picked; subclasses
 * change how each choice appears through createItem.
 */
package tw.com.altabex.framework.propertytable.editor;

import com.jidesoft.grid.ContextSensitiveCellEditor;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JComboBox;
import javax.swing.JTable;

/**
 * Cell editor choosing among the editor context's choices (a String[]); an editable combo also
 * takes typed text. Choosing an item ends the edit.
 */
public class GenericComboBoxCellEditor extends ContextSensitiveCellEditor implements ActionListener {
    private final JComboBox comboBox = new JComboBox();

    public GenericComboBoxCellEditor(boolean editable) {
        comboBox.setEditable(editable);
    }

    /**
     * The item shown for one choice.
     */
    protected Object createItem(String choice) {
        return choice;
    }

    public Component getTableCellEditorComponent(JTable table, Object value, boolean isSelected, int row, int column) {
        // Adding items and selecting the value fire action events, so the listener is detached
        // until 737 to keep the rebuild from ending the edit at once.
        comboBox.removeActionListener(this);
        comboBox.removeAllItems();
        String[] choices = getEditorContext() == null ? null : (String[]) getEditorContext().getUserObject();
        for (int i = 0; choices != null && i < choices.length; i++) {
            comboBox.addItem(createItem(choices[i]));
        }
        comboBox.setSelectedItem(value);
        comboBox.addActionListener(this);
        return comboBox;
    }

    public Object getCellEditorValue() {
        return comboBox.getSelectedItem();
    }

    public void actionPerformed(ActionEvent e) {
        // An index of -1 means no entry is chosen, such as typed text matching no item, so the
        // edit stays open.
        if (comboBox.getSelectedIndex() >= 0) {
            stopCellEditing();
        }
    }
}
