/*
 * Edits a JTable cell in the JIDE grid through a JDateTimePickerCombox. Each call to
 * getTableCellEditorComponent loads the cell value, or today at the option held in the converter
 * context. It then registers the editor as an item listener, and the first SELECTED event commits
 * that item and stops editing. getCellEditorValue takes whatever the combo's editor holds, so
 * typed text is returned too.
 */
package tw.com.altabex.framework.propertytable.datetimepicker;

import com.jidesoft.converter.ConverterContext;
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

public class JDateTimePickerCellEditor extends ContextSensitiveCellEditor implements TableCellEditor, ItemListener
{
    public static final EditorContext CONTEXT = new EditorContext("JDateTimePicker");
    private JDateTimePickerCombox _comboBox = null;

    public JDateTimePickerCellEditor()
    {
        // Default option for the shared combo; an edit with a null value sets its own option from
        // the context.
        _comboBox = new JDateTimePickerCombox(JDateTimePickerCombox.END_OPTION);
        _comboBox.setBorder(BorderFactory.createEmptyBorder());
    }

    public Object getCellEditorValue()
    {
        // Selecting the editor's item first makes the model match typed text that is not yet
        // selected.
        _comboBox.setSelectedItem(_comboBox.getEditor().getItem());
        return _comboBox.getEditor().getItem();
    }

    public Component getTableCellEditorComponent(JTable table, Object value, boolean isSelected, int row, int column)
    {
        if (table != null)
        {
            JideSwingUtilities.installColorsAndFont(_comboBox, table.getBackground(), table.getForeground(), table.getFont());
        }
        ConverterContext context = getConverterContext();
        // The context's user object is expected to be an Integer holding START_OPTION or
        // END_OPTION.
        Integer option = (Integer) context.getUserObject();

        if (value != null)
        {
            _comboBox.setSelectedItem(value);
        }
        else
        {
            _comboBox.setSelectedDate(new Date(), option);
        }
        _comboBox.setBorder(BorderFactory.createEmptyBorder());

        _comboBox.setConverterContext(getConverterContext());
        // Added on each edit and removed on the first selection, so it fires once per edit; an
        // edit that ended without a selection left it added, so that copy goes first.
        _comboBox.removeItemListener(this);
        _comboBox.addItemListener(this);
        return _comboBox;
    }

    public void itemStateChanged(ItemEvent e)
    {
        if (e.getStateChange() == ItemEvent.SELECTED)
        {
            _comboBox.setSelectedItem(e.getItem());
            _comboBox.removeItemListener(this);
            stopCellEditing();
        }
    }

    public boolean stopCellEditing()
    {
        // Closes the popup so it isn't left open once editing stops.
        _comboBox.setPopupVisible(false);
        return super.stopCellEditing();
    }
}
