/*
 * Edits a property-table cell with a combo box whose popup is a tree. When the cell has no value,
 * the editor builds a fresh combo box from the root node stored as the user object of the row's
 * editor context. Otherwise it preselects a non-empty string value in the current box. The editor
 * registers itself as item listener on the box it returns, and the first SELECTED event removes
 * that listener and ends editing, so one pick in the popup commits the value that
 * getCellEditorValue reads from the selected item.
 */
package tw.com.altabex.framework.propertytable.treecombobox;

import com.jidesoft.combobox.TreeComboBox;
import com.jidesoft.grid.ContextSensitiveCellEditor;
import com.jidesoft.grid.EditorContext;
import com.jidesoft.grid.Property;
import com.jidesoft.grid.PropertyTableModel;
import com.jidesoft.swing.JideSwingUtilities;

import java.awt.Component;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.swing.BorderFactory;
import javax.swing.JTable;
import javax.swing.JTree;
import javax.swing.table.TableCellEditor;
import javax.swing.tree.DefaultMutableTreeNode;

public class TreeComboBoxCellEditor extends ContextSensitiveCellEditor
		implements TableCellEditor, ItemListener {
	private TreeComboBox _comboBox;

	public static final EditorContext SINGLECONTEXT = new EditorContext(
			"SingleTreeComboBox");
	public static final EditorContext MULTICONTEXT = new EditorContext(
			"MultiSingleTreeComboBox");

	/**
	 * Builds a two-node tree so _comboBox is never null before the first edit;
	 * getTableCellEditorComponent replaces it whenever a cell has no value.
	 */
	public TreeComboBoxCellEditor() {
		DefaultMutableTreeNode treeRoot = new DefaultMutableTreeNode("Root Label");
		treeRoot.add(new DefaultMutableTreeNode("Node Label"));
		JTree tree = new JTree(treeRoot);
		_comboBox = new TreeComboBox(tree.getModel());
		_comboBox.setBorder(BorderFactory.createEmptyBorder());
	}

	public Object getCellEditorValue() {
		return _comboBox.getSelectedItem();
	}

	public TreeComboBox getComboBox() {
		return _comboBox;
	}

	public Component getTableCellEditorComponent(JTable table, Object value,
			boolean isSelected, int row, int column) {
		// Requires the table's model to be a PropertyTableModel; the row's Property supplies the
		// editor context that holds the tree.
		PropertyTableModel model = (PropertyTableModel) table.getModel();
		Property property = model.getPropertyAt(row);
		EditorContext context = property.getEditorContext();
		if (table != null) {
			JideSwingUtilities.installColorsAndFont(_comboBox, table
					.getBackground(), table.getForeground(), table.getFont());
		}

		if (value == null) {
			// No value yet: rebuild the combo box from the tree held by the editor context
			DefaultMutableTreeNode treeRoot = (DefaultMutableTreeNode) context
					.getUserObject();
			JTree tree = new JTree(treeRoot);
			_comboBox = new TreeComboBox(tree.getModel());
			_comboBox.setBorder(BorderFactory.createEmptyBorder());
			_comboBox.addItemListener(this);
			return _comboBox;
		} else if (value instanceof String && !value.equals("")) {
			// An empty string or a non-String value leaves the current selection as it is.
			_comboBox.setSelectedItem(value);
		}
		// Added after the preselection above, so setting the initial value does not fire SELECTED
		// and end editing at once.
		_comboBox.addItemListener(this);
		return _comboBox;
	}

	public void itemStateChanged(ItemEvent e) {
		if (e.getStateChange() == ItemEvent.SELECTED) {
			// Removed first so this handler fires once per edit; the next
			// getTableCellEditorComponent call adds it again.
			_comboBox.removeItemListener(this);
			this.stopCellEditing();
		}
	}

	public boolean stopCellEditing() {
		// Closes the popup before the superclass ends editing, so it does not stay open over the
		// table.
		_comboBox.setPopupVisible(false);
		return super.stopCellEditing();
	}
}
