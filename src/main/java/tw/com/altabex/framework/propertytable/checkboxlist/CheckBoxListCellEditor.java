/*
 * A table cell editor that edits a cell through a check-box-list combo box.
 * getTableCellEditorComponent copies the table's colors and font and this editor's converter
 * context onto the combo, loads the cell value, and returns the combo. getCellEditorValue reads
 * the combo's selected item. When the popup closes, editing stops, so the value is committed as
 * soon as the list is dismissed.
 */
package tw.com.altabex.framework.propertytable.checkboxlist;

import com.jidesoft.converter.ConverterContext;
import com.jidesoft.grid.ContextSensitiveCellEditor;
import com.jidesoft.swing.JideSwingUtilities;

import java.awt.Component;

import javax.swing.BorderFactory;
import javax.swing.JTable;
import javax.swing.event.PopupMenuEvent;
import javax.swing.event.PopupMenuListener;
import javax.swing.table.TableCellEditor;

public class CheckBoxListCellEditor extends ContextSensitiveCellEditor implements TableCellEditor, PopupMenuListener {
    private CheckBoxListComboBox _comboBox = new CheckBoxListComboBox();
    String[] split;
    String valueString;

    public CheckBoxListCellEditor() {
        _comboBox.setBorder(BorderFactory.createEmptyBorder());
        _comboBox.addPopupMenuListener(this);
    }

    public Object getCellEditorValue() {
        return _comboBox.getSelectedItem();
    }

    public Component getTableCellEditorComponent(JTable table, Object value, boolean isSelected, int row, int column) {
        if (table != null) {
            JideSwingUtilities.installColorsAndFont(_comboBox, table.getBackground(), table.getForeground(), table.getFont());
        }
        ConverterContext context = this.getConverterContext();
        // The combo reads its title, separator and item list from this context's user object when
        // its popup opens, so the context has to be set before that happens.
        _comboBox.setConverterContext(context);
        _comboBox.setSelectedItem(value);
        _comboBox.setPopupVolatile(true);
        return _comboBox;
    }

    public void popupMenuCanceled(PopupMenuEvent e) {
    }

    public void popupMenuWillBecomeInvisible(PopupMenuEvent e) {
        super.stopCellEditing();
    }

    public void popupMenuWillBecomeVisible(PopupMenuEvent e) {
    }

    public void resetModel() {
        // A fresh combo replaces the old one, so its border and this popup listener must be
        // attached again. Only calls made after this point see the new combo.
        _comboBox = new CheckBoxListComboBox(true);
        _comboBox.setBorder(BorderFactory.createEmptyBorder());
        _comboBox.addPopupMenuListener(this);
    }
}
