package tw.com.altabex.framework.propertytable;

import com.jidesoft.grid.TableCustomizer;
import com.jidesoft.grid.TableScrollPane;

import javax.swing.table.TableModel;

   /**
    * Scroll pane built from the primary, row header/footer, column header/footer and corner
    * models, keeping a reference to the factory that built it.
    */
   class PropertyTableFactory$4
    extends TableScrollPane {

   PropertyTableFactory$4(PropertyTableFactory propertyTableFactory, TableModel primaryTableModel, TableModel rowHeaderModel, TableModel rowFooterModel, TableModel columnHeaderModel, TableModel columnFooterModel, TableModel upperLeftModel, boolean selectable) {
      super(primaryTableModel, rowHeaderModel, rowFooterModel, columnHeaderModel, columnFooterModel, upperLeftModel, selectable);
      this.factory = propertyTableFactory;
   }

   /**
    * Each call returns a new customizer.
    */
   public TableCustomizer getTableCustomizer() {
      return new PropertyTableFactory$5(this);
   }

   private final PropertyTableFactory factory;
}
