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
     private int _option;

     public JDateTimePickerCellEditor(int option) {
         _option = option;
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
         // A listener left by an edit that ended without a selection would stop this edit.
         _comboBox.removeItemListener(this);
         if (table != null) {
             JideSwingUtilities.installColorsAndFont(_comboBox, table.getBackground(),
                     table.getForeground(), table.getFont());
         }
         // An empty cell starts from today at the option's start or end time, not from the
         // previous cell's date; other values that are not Date leave the previous content.
         if (value instanceof Date) {
             _comboBox.setSelectedItem(value);
         }
         else if (value == null) {
             _comboBox.setSelectedDate(new Date(), _option);
         }
         _comboBox.setConverterContext(getConverterContext());
         // Added on every edit start; removed again on the first SELECTED event or at the next edit.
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
