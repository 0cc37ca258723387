/*
 * Builds a JIDE PropertyTableModel where each row is a Property and the columns come from a
 * MultiPropertyTableColumn header array. Column 0 is handled by the superclass, while later
 * columns are read from and written to MultiDefaultProperty value arrays. Cell class and converter
 * context come from the row's property, and each header column's editable flag limits both editing
 * and the editor context.
 */
package tw.com.altabex.framework.propertytable;

import com.jidesoft.converter.ConverterContext;
import com.jidesoft.grid.CellStyle;
import com.jidesoft.grid.EditorContext;
import com.jidesoft.grid.Property;
import com.jidesoft.grid.PropertyTableModel;
import com.jidesoft.grid.StyleModel;

import java.util.List;

   public class MultiPropertyTableModel
    extends PropertyTableModel
    implements StyleModel {

   public MultiPropertyTableModel(MultiPropertyTableColumn[] columnHeader, List list) {
      super(list);
      this.columnHeader = columnHeader;
   }

   /**
    * getColumnCount reads columnHeader.length directly, so the header must be non-null before the
    * table asks for its size.
    */
   public MultiPropertyTableModel(MultiPropertyTableColumn[] columnHeader) {
      this.columnHeader = columnHeader;
   }
   
   public Class getCellClassAt(int rowIndex, int columnIndex) {
      Property property = this.getPropertyAt(rowIndex);
	return property.getType();
   }

   public CellStyle getCellStyleAt(int rowIndex, int columnIndex) {
      return DataGridTableModel.DEFAULT_CELL_STYLE;
   }

   /**
    * Any column covered by the header reports MultiPropertyTableColumn.class; the superclass
    * decides beyond that range.
    */
   public Class getColumnClass(int columnIndex) {
      if (columnHeader != null && columnIndex < columnHeader.length)
         return MultiPropertyTableColumn.class;
      else
         return super.getColumnClass(columnIndex);
   }

   public int getColumnCount() {
      return columnHeader.length;
   }

   public String getColumnName(int columnIndex) {
      if (columnHeader != null && columnIndex < columnHeader.length)
         return columnHeader[columnIndex].getName();
      else
         return "";
   }

   public ConverterContext getConverterContextAt(int rowIndex, int columnIndex) {
      Property property = this.getPropertyAt(rowIndex);
      return property.getConverterContext();
   }

   /**
    * A non-editable header column returns no editor context, even when the property defines one.
    */
   public EditorContext getEditorContextAt(int rowIndex, int columnIndex) {
      Property property = this.getPropertyAt(rowIndex);
      if (columnHeader[columnIndex].isEditable())
         return property.getEditorContext();
      else
         return null;
   }

   /**
    * Rows whose property is not a MultiDefaultProperty show "" in every column after column 0.
    */
   public Object getValueAt(int rowIndex, int columnIndex) {
      Property property;
	if (columnIndex == 0)
            return super.getValueAt(rowIndex, columnIndex);
      property = this.getPropertyAt(rowIndex);
        if (property instanceof MultiDefaultProperty)
            return ((MultiDefaultProperty) property).getValueAt(columnIndex);
        else
            return "";
   }

   /**
    * The header flag can only deny editing; when it allows, the superclass still has the final
    * say.
    */
   public boolean isCellEditable(int rowIndex, int columnIndex) {
      if (columnHeader != null && columnIndex < columnHeader.length)
         if (!columnHeader[columnIndex].isEditable())
            return false;
      return super.isCellEditable(rowIndex, columnIndex);
   }

   public boolean isCellStyleOn() {
      return true;
   }

   /**
    * Writes go to the property's array slot for that column, and writes to rows of any other
    * property type are dropped.
    */
   public void setValueAt(Object aValue, int rowIndex, int columnIndex) {
      Property property;
      property = this.getPropertyAt(rowIndex);
            if (property instanceof MultiDefaultProperty) {
                ((MultiDefaultProperty) property).setValueAt(aValue, columnIndex);
      } 
   }

   private MultiPropertyTableColumn[] columnHeader = null;
}
