package tw.com.altabex.framework.propertytable;

import com.jidesoft.grid.JideTable;
import com.jidesoft.grid.TableCustomizer;

import javax.swing.JTable;

   class PropertyTableFactory$5
    implements TableCustomizer {

   /**
    * Only JideTable instances are changed: rows resize to fit their content and nested column
    * headers are turned on. Other tables are left as they are.
    */
   public void customize(JTable table) {
      if (table instanceof JideTable) {
         ((JideTable)table).setRowAutoResizes(true);
         ((JideTable)table).setNestedTableHeader(true);
      }
   }

   PropertyTableFactory$5(PropertyTableFactory$4 scrollPane) {
      this.scrollPane = scrollPane;
   }

   private final PropertyTableFactory$4 scrollPane;
}
