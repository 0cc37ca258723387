// Stand-in for JIDE's commercial com.jidesoft.grid.StyleModel (not served anywhere): a table model
// that gives each cell a style.
package com.jidesoft.grid;

public interface StyleModel {
    CellStyle getCellStyleAt(int rowIndex, int columnIndex);

    boolean isCellStyleOn();
}
