/*
 * Contract for supplying a JIDE CellStyle for each row and column.
 */
package tw.com.altabex.framework.propertytable;

import com.jidesoft.grid.CellStyle;

public interface ICellStyle {
    public CellStyle getCellStyle(int rowIndex, int columnIndex);
}
