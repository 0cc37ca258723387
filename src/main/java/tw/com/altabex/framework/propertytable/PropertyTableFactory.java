package tw.com.altabex.framework.propertytable;

import com.jidesoft.converter.ConverterContext;
import com.jidesoft.converter.ObjectConverter;
import com.jidesoft.converter.ObjectConverterManager;
import com.jidesoft.grid.CellEditorManager;
import com.jidesoft.grid.EditorContext;
import com.jidesoft.grid.JideTable;
import com.jidesoft.grid.Property;
import com.jidesoft.grid.PropertyTable;
import com.jidesoft.grid.PropertyTableModel;
import com.jidesoft.grid.TableCustomizer;
import com.jidesoft.grid.TableScrollPane;
import com.jidesoft.validation.ValidationObject;
import com.jidesoft.validation.ValidationResult;
import com.jidesoft.validation.Validator;

import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.swing.JOptionPane;
import javax.swing.JTable;
import javax.swing.table.TableCellEditor;
import javax.swing.table.TableModel;

import tw.com.altabex.framework.propertytable.node.ValidatorNode;
import tw.com.altabex.framework.propertytable.node.ValidatorNodes;
import tw.com.altabex.framework.table.Xmltablerow;
import tw.com.altabex.framework.table.Xmltablerows;
import tw.com.altabex.framework.util.StringUtil;

/**
 * Builds the property tables defined beside this class: &lt;name&gt;.xml holds an Xmltablerows, one
 * Xmltablerow a property: its name, its value class (columnname, String when empty), its default
 * value, and by name the plug-ins of ValidatorNodes.xml that give its converter context's user
 * object (value), its editor (editor), its converter (renderer) and its validators (condition,
 * comma-separated).
 */
public class PropertyTableFactory {
    private static PropertyTableFactory instance = null;

    private HashMap userObjectNodes = new HashMap();

    private PropertyTableFactory() {
        try {
            ValidatorNodes nodes = ValidatorNodes.unmarshal(new InputStreamReader(
                    PropertyTableFactory.class.getResourceAsStream("ValidatorNodes.xml"), "UTF-8"));
            ValidatorNode[] node = nodes.getValidatorNode();
            for (int i = 0; i < node.length; i++) {
                userObjectNodes.put(node[i].getName(), node[i].getUserObjectNode());
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public static synchronized PropertyTableFactory getInstance() {
        if (instance == null) {
            instance = new PropertyTableFactory();
        }
        return instance;
    }

    private Object createUserObject(String name) throws Exception {
        if (name == null || name.equals("")) {
            return null;
        }
        return ((tw.com.altabex.framework.propertytable.node.UserObjectNode) userObjectNodes.get(name)).createUserObject();
    }

    public PropertyTable getPropertyTable(String name) {
        return getPropertyTable(name, null);
    }

    /**
     * initValue, when given, sets the properties in order: a String through the converter, any
     * other object as it is; a missing or null one leaves the default value.
     */
    public PropertyTable getPropertyTable(String name, Object[] initValue) {
        try {
            Xmltablerows rows = Xmltablerows.unmarshal(new InputStreamReader(
                    PropertyTableFactory.class.getResourceAsStream(name + ".xml"), "UTF-8"));
            Xmltablerow[] row = rows.getXmltablerow();
            List list = new ArrayList();
            for (int i = 0; i < row.length; i++) {
                Class type = row[i].getColumnname() == null || row[i].getColumnname().equals("")
                        ? String.class : Class.forName(row[i].getColumnname());
                Object userObject = createUserObject(row[i].getValue());
                ConverterContext converterContext = new ConverterContext(name + "." + row[i].getName(), userObject);
                EditorContext editorContext = new EditorContext(converterContext.getName(), userObject);
                DefaultProperty property = new DefaultProperty(row[i].getName(), null, type, null, converterContext);
                property.setEditorContext(editorContext);
                Object editor = createUserObject(row[i].getEditor());
                if (editor != null) {
                    CellEditorManager.registerEditor(type, (TableCellEditor) editor, editorContext);
                }
                Object converter = createUserObject(row[i].getRenderer());
                if (converter != null) {
                    ObjectConverterManager.registerConverter(type, (ObjectConverter) converter, converterContext);
                }
                String[] validators = StringUtil.split(row[i].getCondition(), ",");
                for (int j = 0; validators != null && j < validators.length; j++) {
                    property.addValidator((Validator) createUserObject(validators[j]));
                }
                if (initValue != null && i < initValue.length && initValue[i] != null) {
                    if (initValue[i] instanceof String) {
                        property.setConverterValue((String) initValue[i]);
                    } else {
                        property.setValue(initValue[i]);
                    }
                } else {
                    property.setConverterValue(row[i].getDefaultvalue());
                }
                list.add(property);
            }
            return new PropertyTable(new DefaultPropertyTableModel(list));
        } catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
    }

    public List getOriginalProperty(PropertyTable table) {
        return ((PropertyTableModel) table.getModel()).getOriginalProperties();
    }

    public Property getProperty(PropertyTable table, int index) {
        return (Property) getOriginalProperty(table).get(index);
    }

    /**
     * Runs each property's validators on its value; the first refusal is shown (when asked) and
     * gives false.
     */
    public boolean checkOriginalProperty(PropertyTable table, boolean showMessage) {
        List list = getOriginalProperty(table);
        for (int i = 0; i < list.size(); i++) {
            DefaultProperty property = (DefaultProperty) list.get(i);
            ValidationResult result = property.fireValidator(
                    new ValidationObject(property, property.getValue(), property.getValue()));
            if (!result.isValid()) {
                if (showMessage) {
                    JOptionPane.showMessageDialog(table, property.getName() + ": " + result.getMessage(),
                            "Error", JOptionPane.ERROR_MESSAGE);
                }
                return false;
            }
        }
        return true;
    }

    /**
     * One string a property, in order.
     */
    public String[] getStringValue(PropertyTable table) {
        List list = getOriginalProperty(table);
        String[] value = new String[list.size()];
        for (int i = 0; i < value.length; i++) {
            value[i] = (String) ((DefaultProperty) list.get(i)).getStringValue();
        }
        return value;
    }

    /**
     * A scroll pane of a scroll table model: its header columns beside its main columns.
     */
    public TableScrollPane getTableScrollPane(ScrollTableModel model) {
        return new CustomizedTableScrollPane(this, model.getMainTableModel(), model.getHeaderTableModel(),
                null, null, null, null, true);
    }

    /**
     * Scroll pane built from the primary, row header/footer, column header/footer and corner
     * models, keeping a reference to the factory that built it.
     */
    static class CustomizedTableScrollPane
        extends TableScrollPane {

        CustomizedTableScrollPane(PropertyTableFactory propertyTableFactory, TableModel primaryTableModel, TableModel rowHeaderModel, TableModel rowFooterModel, TableModel columnHeaderModel, TableModel columnFooterModel, TableModel upperLeftModel, boolean selectable) {
            super(primaryTableModel, rowHeaderModel, rowFooterModel, columnHeaderModel, columnFooterModel, upperLeftModel, selectable);
            this.factory = propertyTableFactory;
        }

        /**
         * Each call returns a new customizer.
         */
        public TableCustomizer getTableCustomizer() {
            return new JideTableCustomizer(this);
        }

        private final PropertyTableFactory factory;
    }

    static class JideTableCustomizer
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

        JideTableCustomizer(CustomizedTableScrollPane scrollPane) {
            this.scrollPane = scrollPane;
        }

        private final CustomizedTableScrollPane scrollPane;
    }
}
