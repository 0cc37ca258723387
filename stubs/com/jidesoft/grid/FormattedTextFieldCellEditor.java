// Stand-in for JIDE's commercial com.jidesoft.grid.FormattedTextFieldCellEditor (not served
// anywhere): edits a cell in a JFormattedTextField whose formatter is the converter context's user
// object when that is a formatter (a MaskFormatter, say), made for the given value class.
package com.jidesoft.grid;

import java.awt.Component;
import java.text.ParseException;

import javax.swing.JFormattedTextField;
import javax.swing.JTable;
import javax.swing.text.DefaultFormatter;
import javax.swing.text.DefaultFormatterFactory;

public class FormattedTextFieldCellEditor extends ContextSensitiveCellEditor {
    private final JFormattedTextField _textField = new JFormattedTextField();
    private final Class _valueClass;

    public FormattedTextFieldCellEditor() {
        this(String.class);
    }

    public FormattedTextFieldCellEditor(Class valueClass) {
        _valueClass = valueClass;
    }

    public Component getTableCellEditorComponent(JTable table, Object value, boolean isSelected, int row, int column) {
        Object userObject = getConverterContext() == null ? null : getConverterContext().getUserObject();
        DefaultFormatter formatter = userObject instanceof DefaultFormatter ? (DefaultFormatter) userObject
                : new DefaultFormatter();
        formatter.setValueClass(_valueClass);
        _textField.setFormatterFactory(new DefaultFormatterFactory(formatter));
        _textField.setValue(value);
        return _textField;
    }

    public Object getCellEditorValue() {
        return _textField.getValue();
    }

    /**
     * Text the formatter refuses keeps the edit going.
     */
    public boolean stopCellEditing() {
        try {
            _textField.commitEdit();
        } catch (ParseException e) {
            return false;
        }
        return super.stopCellEditing();
    }
}
