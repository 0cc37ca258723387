package tw.com.altabex.framework.propertytable.portpicker;

import com.jidesoft.converter.ConverterContext;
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
 * Table cell editor whose value is a comma-separated list of 1-based port numbers, edited through
 * an EMSPortChooserComboBox. Selecting an item ends the edit.
 */
public class EMSPortChooserCellEditor extends ContextSensitiveCellEditor implements TableCellEditor, ItemListener {

	public final static EditorContext SINGLECONTEXT = new EditorContext("SingleEMSPortChooser");
	public final static EditorContext MULTICONTEXT = new EditorContext("MultiSingleEMSPortChooser");

	private EMSPortChooserComboBox _comboBox;

	static int SINGLESELECTION = 0;
	static int MULTISELECTION = 1;

	public EMSPortChooserCellEditor() {
		// The popup's mode is set again from the converter context each time editing starts.
		_comboBox = new EMSPortChooserComboBox(EMSPortChooserComboBox.SINGLE);
		_comboBox.setBorder(BorderFactory.createEmptyBorder());
	}

	public Object getCellEditorValue() {
		// Commits the editor text as the selected item before it is read back.
		_comboBox.setSelectedItem(_comboBox.getEditor().getItem());
		return _comboBox.getSelectedEMSPortChooser();
	}

	public EMSPortChooserComboBox getComboBox() {
		return _comboBox;
	}

	public Component getTableCellEditorComponent(JTable table, Object value, boolean isSelected, int row, int column) {
		// customize the combo box to make it has the same font and color as the
		// rest of table
		int[] mapvalue = new int[24];

		String[] split = null;
		if (table != null) {
			JideSwingUtilities.installColorsAndFont(_comboBox, table.getBackground(), table.getForeground(), table.getFont());
		}
		// update the combo box
		
		ConverterContext context = getConverterContext();
		// The converter context's user object carries the popup mode (1 single, 2 multiple) and
		// must be an Integer. It is read even when value is null.
		Integer option = (Integer) context.getUserObject();
		
		// set converter context's user object as mode
		if (value != null) {
			((EMSPortChooserPanel) _comboBox.getPopupPanel()).setMode(option.intValue());
			
			// Each entry marks slot port-1 in the 24-slot map; "3,5" sets slots 2 and 4. Every
			// entry must parse as an integer from 1 to 24.
			split = StringUtil.split(value.toString(), ",");
			if (split != null) {
				for (int i = 0; i < split.length; i++) {
					mapvalue[Integer.parseInt(split[i]) - 1] = 1;
				}
			}
		} else {
			((EMSPortChooserPanel) _comboBox.getPopupPanel()).setMode(option.intValue());
		}

		if (mapvalue instanceof int[]) {
			_comboBox.setSelectedEMSPortChooser(mapvalue);
		}

		// set converter context for editor to use
		_comboBox.setConverterContext(getConverterContext());
		// add listener, once: an edit that ended without a selection left it added
		_comboBox.removeItemListener(this);
		_comboBox.addItemListener(this);

		return _comboBox;
	}

	public void itemStateChanged(ItemEvent e) {
		// stop editing when an item is selected
		if (e.getStateChange() == ItemEvent.SELECTED) {
			// Detach before stopping so the listener fires once per edit.
			// getTableCellEditorComponent adds it again on the next edit.
			_comboBox.removeItemListener(this);
			stopCellEditing();
		}
	}

	public boolean stopCellEditing() {
		// Close the popup first so it does not stay open once the edit ends.
		_comboBox.setPopupVisible(false);
		return super.stopCellEditing();
	}

}
