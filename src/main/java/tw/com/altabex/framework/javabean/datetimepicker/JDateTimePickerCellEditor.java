package tw.com.altabex.framework.javabean.datetimepicker;

import com.jidesoft.grid.ContextSensitiveCellEditor;
import com.jidesoft.grid.EditorContext;
import com.jidesoft.swing.JideSwingUtilities;

import java.awt.Component;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.Date;

import javax.swing.BorderFactory;
import javax.swing.JTable;
import javax.swing.table.TableCellEditor;

import tw.com.altabex.framework.propertytable.datetimepicker.JDateTimePickerCombox;

/**
 * an editor for DatePicker
 */
public class JDateTimePickerCellEditor extends ContextSensitiveCellEditor
        implements TableCellEditor, ItemListener {
     /**
      * Key for registering this editor by context.
      */
     public static final EditorContext CONTEXT = new EditorContext("JDateTimePicker");
     private JDateTimePickerCombox _comboBox;

     public JDateTimePickerCellEditor(int option) {
         _comboBox = new JDateTimePickerCombox(option);
         _comboBox.setBorder(BorderFactory.createEmptyBorder());
     }

     public Object getCellEditorValue() {
         // Commits the typed editor text as the item first, so unconfirmed edits are kept.
         _comboBox.setSelectedItem(_comboBox.getEditor().getItem());
         return _comboBox.getEditor().getItem();
     }

     public Component getTableCellEditorComponent(JTable table, Object value,
                                                  boolean isSelected,//not used
                                                  int row,//not used
                                                  int column//not used
                                                  ) {
         if (table != null) {
             JideSwingUtilities.installColorsAndFont(_comboBox, table.getBackground(),
                     table.getForeground(), table.getFont());
         }
         // Values that are not Date leave the previous content in the combo.
         if (value instanceof Date) {
             _comboBox.setSelectedItem(value);
         }
         _comboBox.setConverterContext(getConverterContext());
         // Added on every edit start; removed again on the first SELECTED event.
         _comboBox.addItemListener(this);
         return _comboBox;
     }

     /* ItemListener interface method */
     public void itemStateChanged(ItemEvent e) {
         // DESELECTED events are ignored.
         if (e.getStateChange() == ItemEvent.SELECTED) {
             _comboBox.setSelectedItem(e.getItem());
             _comboBox.removeItemListener(this);
             stopCellEditing();
         }
     }

     public boolean stopCellEditing() {
         // Hides the popup so it does not stay open after editing ends.
         _comboBox.setPopupVisible(false);
         return super.stopCellEditing();
     }
 }
