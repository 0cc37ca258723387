package tw.com.altabex.framework.propertytable.editor;

import tw.com.altabex.framework.tablemodel.column.Generic;

/**
 * Chooses among "code:text" choices, each shown as a Generic made as GenericListConverter makes it.
 */
public class GenericListCellEditor extends GenericComboBoxCellEditor {
    public GenericListCellEditor(boolean editable) {
        super(editable);
    }

    protected Object createItem(String choice) {
        int separate = choice.indexOf(':');
        return new Generic(choice.substring(0, separate), choice.substring(separate + 1));
    }
}
