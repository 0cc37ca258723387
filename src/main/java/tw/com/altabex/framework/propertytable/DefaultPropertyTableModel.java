package tw.com.altabex.framework.propertytable;

import com.jidesoft.grid.CellStyle;
import com.jidesoft.grid.PropertyTableModel;
import com.jidesoft.grid.StyleModel;

import java.util.List;

/**
 * <p>Title: DefaultPropertyTableModel</p>
 * <p>Description: DefaultPropertyTableModel</p>
 */

public class DefaultPropertyTableModel extends PropertyTableModel implements StyleModel {
    
    /**
     * DefaultPropertyTableModel
     * 
     * @param properties List
     * @param attributeOrder String[]
     */
    public DefaultPropertyTableModel(List properties, String[] attributeOrder) {
        super(properties, attributeOrder);
    }
    /**
     * DefaultPropertyTableModel
     * 
     * @param properties List
     * @param categoryOrder int
     */
    public DefaultPropertyTableModel(List properties, int categoryOrder) {
        super(properties, categoryOrder);
    }
    /**
     * DefaultPropertyTableModel
     * 
     * @param properties List
     */
    public DefaultPropertyTableModel(List properties) {
        super(properties);
    }
    /**
     * DefaultPropertyTableModel
     */
    public DefaultPropertyTableModel() {
    }
    /**
     * getCellStyleAt
     * 
     * @param rowIndex int
     * @param columnIndex int
     * @return CellStyle
     */
    public CellStyle getCellStyleAt(int rowIndex, int columnIndex) {
        // Every cell gets the shared DataGridTableModel default style, whatever its position.
        return DataGridTableModel.DEFAULT_CELL_STYLE;
    }
    /**
     * isCellStyleOn
     * 
     * @return boolean
     */
    public boolean isCellStyleOn() {
        // Always on; there is no setter to turn it off.
        return true;
    }
   
    
}
