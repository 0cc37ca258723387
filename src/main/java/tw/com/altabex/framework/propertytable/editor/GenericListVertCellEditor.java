package tw.com.altabex.framework.propertytable.editor;

import tw.com.altabex.framework.tablemodel.column.Generic;

/**
 * Chooses among "code:text" choices, each shown as a Generic made as GenericListVertConverter makes
 * it (text shown, code kept).
 */
public class GenericListVertCellEditor extends GenericComboBoxCellEditor {
    public GenericListVertCellEditor(boolean editable) {
        super(editable);
    }

    protected Object createItem(String choice) {
        int separate = choice.indexOf(':');
        return new Generic(choice.substring(separate + 1), choice.substring(0, separate));
    }
}
