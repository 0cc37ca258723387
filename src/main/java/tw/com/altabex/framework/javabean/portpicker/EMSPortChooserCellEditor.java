package tw.com.altabex.framework.javabean.portpicker;

import com.jidesoft.grid.ContextSensitiveCellEditor;
import com.jidesoft.grid.EditorContext;
import com.jidesoft.swing.JideSwingUtilities;

import java.awt.Component;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.swing.BorderFactory;
import javax.swing.JTable;
import javax.swing.table.TableCellEditor;

import tw.com.altabex.framework.util.StringUtil;

/**
 * Table cell editor for a comma-separated list of 1-based ports, edited through an
 * EMSPortChooserComboBox; the option picks the mode, 0 single, 1 multi.
 */
public class EMSPortChooserCellEditor extends ContextSensitiveCellEditor
        implements TableCellEditor, ItemListener {

    public static final EditorContext MULTICONTEXT = new EditorContext(
            "MultiSingleEMSPortChooser");

    public static final EditorContext SINGLECONTEXT = new EditorContext(
            "SingleEMSPortChooser");

    static int MULTISELECTION = 1;
    static int SINGLESELECTION = 0;

    private EMSPortChooserComboBox _comboBox;

    public EMSPortChooserCellEditor(int option) {
	_comboBox = new EMSPortChooserComboBox(option);
	_comboBox.setBorder(BorderFactory.createEmptyBorder());
    }

    public Object getCellEditorValue() {
	// Commits any typed editor text as the selected item before reading, so typed changes reach
	// the table.
	_comboBox.setSelectedItem(_comboBox.getEditor().getItem());
	return _comboBox.getSelectedEMSPortChooser();
    }

    /**
     * Gets the <code>EMSPortChooserComboBox</code> in this cell editor.
     * 
     * @return the <code>EMSPortChooserComboBox</code>
     */
    public EMSPortChooserComboBox getComboBox() {
	return _comboBox;
    }

    public Component getTableCellEditorComponent(JTable table, Object value,
	    boolean isSelected, int row, int column) {

	// An edit cancelled or stopped without a selection leaves its listener; dropped here, it
	// neither stops this edit when the new value is set nor piles up.
	_comboBox.removeItemListener(this);
	// value is a comma-separated list of 1-based port numbers
	int maplength = 24;
	// One slot per port, index = port - 1; the value "3,10" sets slots 2 and 9.
	int[] mapvalue = new int[maplength];
	String[] split = null;
	if (value != null) {
	    split = StringUtil.split(value.toString(), ",");
	    if (split != null) {
		for (int i = 0; i < split.length; i++) {
		    mapvalue[Integer.parseInt(split[i]) - 1] = 1;
		}
	    }
	}
	if (table != null) {
	    JideSwingUtilities.installColorsAndFont(_comboBox, table
		    .getBackground(), table.getForeground(), table.getFont());
	}
	if (mapvalue instanceof int[]) {
	    _comboBox.setSelectedEMSPortChooser(mapvalue);
	}
	_comboBox.setConverterContext(getConverterContext());
	// The listener is added on each edit and removed on the first SELECTED event or at the next
	// edit, so each edit stops once.
	_comboBox.addItemListener(this);
	return _comboBox;
    }

    public void itemStateChanged(ItemEvent e) {
	if (e.getStateChange() == ItemEvent.SELECTED) {
	    _comboBox.removeItemListener(this);
	    stopCellEditing();
	}
    }

    public boolean stopCellEditing() {
	// Closes the popup so it does not stay open after the cell stops editing.
	_comboBox.setPopupVisible(false);
	return super.stopCellEditing();
    }
}
