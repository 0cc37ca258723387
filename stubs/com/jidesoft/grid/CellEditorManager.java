// Stand-in for JIDE's commercial com.jidesoft.grid.CellEditorManager (not served anywhere): the cell
// editors registered by editor context, which a JideTable looks up for each cell.
package com.jidesoft.grid;

import java.util.HashMap;
import java.util.Map;

import javax.swing.table.TableCellEditor;

public class CellEditorManager {
    private static final Map _editors = new HashMap();

    public static void registerEditor(Class type, TableCellEditor editor, EditorContext context) {
        _editors.put(context, editor);
    }

    /**
     * The editor registered for the context, or null when there is none.
     */
    public static TableCellEditor getEditor(Class type, EditorContext context) {
        return context == null ? null : (TableCellEditor) _editors.get(context);
    }
}
