/*
 * Shows JIDE PropertyTable rows in a real frame and drives each custom cell editor through its
 * combo popup: the date-time picker, the port chooser in single and multiple mode, the check-box
 * list, the tree combo box, and the javabean-package versions of the port and date editors. Each
 * test registers converters with ObjectConverterManager and editors with CellEditorManager under
 * matching contexts and builds its rows as ValueProperty. The steps then run on the event thread
 * through onEdt and read results back with getValueAt and the rendered cell text. Both managers
 * are static registries, so a context registered in one test stays registered for later ones;
 * closeFrame disposes every window after each test.
 */
package tw.com.altabex.framework.propertytable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Robot;
import java.awt.Window;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.JTree;
import javax.swing.SwingUtilities;
import javax.swing.table.TableCellEditor;
import javax.swing.tree.DefaultMutableTreeNode;

import org.junit.After;
import org.junit.Test;

import com.jidesoft.combobox.AbstractComboBox;
import com.jidesoft.converter.ConverterContext;
import com.jidesoft.converter.ObjectConverterManager;
import com.jidesoft.grid.CellEditorManager;
import com.jidesoft.grid.EditorContext;
import com.jidesoft.grid.Property;
import com.jidesoft.grid.PropertyTable;
import com.jidesoft.grid.PropertyTableModel;

import tw.com.altabex.framework.propertytable.checkboxlist.CheckBoxListCellEditor;
import tw.com.altabex.framework.propertytable.checkboxlist.CheckBoxListConverter;
import tw.com.altabex.framework.propertytable.datetimepicker.JColorStyle;
import tw.com.altabex.framework.propertytable.datetimepicker.JDateTimePickerCellEditor;
import tw.com.altabex.framework.propertytable.datetimepicker.JDateTimePickerCombox;
import tw.com.altabex.framework.propertytable.datetimepicker.JDateTimePickerConverter;
import tw.com.altabex.framework.propertytable.portpicker.EMSPortChooserCellEditor;
import tw.com.altabex.framework.propertytable.portpicker.EMSPortChooserConverter;
import tw.com.altabex.framework.propertytable.treecombobox.TreeComboBoxCellEditor;
import tw.com.altabex.framework.propertytable.treecombobox.TreeComboBoxConverter;

/**
 * The property-table cell editors in a table that gives each cell its converter and editor
 * contexts, as the property-table factory does (needs a display).
 */
public class CellEditorsTest {
    /**
     * Matches the text the date editors show and parse, so typed and rendered dates can be
     * compared as strings.
     */
    private static final SimpleDateFormat FORMAT = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    /**
     * Set by showTable on the event thread and used by the later steps of the same test; each test
     * replaces it.
     */
    private JFrame frame;
    private PropertyTable table;

    /**
     * A minimal Property that keeps its value in a field, so the table reads and writes through
     * getValue and setValue. The converter context decides how the value is shown, and the editor
     * context decides which registered editor edits it.
     */
    static class ValueProperty extends Property {
        Object value;

        ValueProperty(String name, Class type, Object value, ConverterContext converterContext,
                      EditorContext editorContext) {
            super(name, null, type, null, converterContext);
            this.value = value;
            setEditorContext(editorContext);
        }

        public Object getValue() {
            return value;
        }

        public void setValue(Object value) {
            this.value = value;
        }
    }

    /**
     * Lets a step throw checked exceptions, which Runnable.run cannot.
     */
    interface Step {
        void run() throws Exception;
    }

    /**
     * Runs the step on the event dispatch thread and waits. A checked or runtime exception, or an
     * Error such as a JUnit AssertionError, is captured and rethrown on the calling thread, so the
     * test fails there rather than in the event thread's handler.
     */
    static void onEdt(final Step step) throws Exception {
        // Single-element arrays let the anonymous Runnable hand results back, because captured
        // locals must be final.
        final Exception[] failure = new Exception[1];
        final Error[] error = new Error[1];
        SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
                try {
                    step.run();
                } catch (Exception e) {
                    failure[0] = e;
                } catch (Error e) {
                    error[0] = e;
                }
            }
        });
        if (failure[0] != null) {
            throw failure[0];
        }
        if (error[0] != null) {
            throw error[0];
        }
    }

    /** Shows a property table of the given rows and registers each row's editor. */
    void showTable(final Property[] properties, final TableCellEditor[] editors) throws Exception {
        onEdt(new Step() {
            public void run() throws Exception {
                // Copied into an ArrayList, so the model gets a resizable list rather than the
                // fixed-size Arrays.asList view.
                List list = new ArrayList(Arrays.asList(properties));
                // Editors are registered before the table is built, each under its row's type and
                // editor context; two String rows get separate editors only because their editor
                // contexts differ.
                for (int i = 0; i < properties.length; i++) {
                    CellEditorManager.registerEditor(properties[i].getType(), editors[i],
                            properties[i].getEditorContext());
                }
                table = new PropertyTable(new PropertyTableModel(list));
                frame = new JFrame("editors");
                frame.getContentPane().add(new JScrollPane(table));
                frame.setSize(500, 300);
                frame.setVisible(true);
            }
        });
    }

    @After
    public void closeFrame() throws Exception {
        onEdt(new Step() {
            public void run() throws Exception {
                for (Window window : Window.getWindows()) {
                    window.dispose();
                }
            }
        });
    }

    /** Starts editing the value of a row and opens the editor's popup (on the event thread). */
    AbstractComboBox startEdit(int row) {
        // Column 1 holds the value; column 0 holds the property name.
        assertTrue(table.editCellAt(row, 1));
        AbstractComboBox combo = (AbstractComboBox) table.getEditorComponent();
        // Lays out the freshly installed editor component before its popup is shown.
        table.validate();
        combo.showPopup();
        return combo;
    }

    /**
     * Text of the rendered value cell, which goes through the converter of the row's context; the
     * cast expects a JLabel-based renderer.
     */
    String cellText(int row) {
        Component c = table.prepareRenderer(table.getCellRenderer(row, 1), row, 1);
        return ((JLabel) c).getText();
    }

    /**
     * Depth-first search that adds each descendant of container that is an instance of type to
     * found, in component order; the tests' button indexes rely on that order.
     */
    static List find(Container container, Class type, List found) {
        for (Component c : container.getComponents()) {
            if (type.isInstance(c)) {
                found.add(c);
            }
            if (c instanceof Container) {
                find((Container) c, type, found);
            }
        }
        return found;
    }

    /**
     * Returns the first AbstractButton under container whose text equals text exactly, or null if
     * there is none.
     */
    static AbstractButton button(Container container, String text) {
        for (Object b : find(container, AbstractButton.class, new ArrayList())) {
            if (text.equals(((AbstractButton) b).getText())) {
                return (AbstractButton) b;
            }
        }
        return null;
    }

    /**
     * Dispatches a bare MOUSE_RELEASED at (x, y) straight to c, with no press before it; the day
     * labels and tree rows tested here act on the release alone.
     */
    static void release(Component c, int x, int y) {
        c.dispatchEvent(new MouseEvent(c, MouseEvent.MOUSE_RELEASED, 0, 0, x, y, 1, false));
    }

    @Test
    public void datePickerChoosesDayTypesTextAndKeepsEndOfDay() throws Exception {
        // The converter and the row both use this context, so rendering and editing of the cell
        // share the END_OPTION setting.
        ConverterContext end = new ConverterContext("JDateTimePickerEnd", Integer.valueOf(JDateTimePickerCombox.END_OPTION));
        ObjectConverterManager.registerConverter(Date.class, new JDateTimePickerConverter(), end);
        showTable(new Property[] {new ValueProperty("until", Date.class, null, end, JDateTimePickerCellEditor.CONTEXT)},
                new TableCellEditor[] {new JDateTimePickerCellEditor()});
        onEdt(new Step() {
            public void run() throws Exception {
                final JDateTimePickerCombox combo = (JDateTimePickerCombox) startEdit(0);
                // An empty end-of-day cell starts at 23:59:59 today.
                assertTrue(combo.getSelectedText().endsWith(" 23:59:59"));
                // Changing the today icon and the colour style on an open combo must leave the
                // popup open.
                combo.setShowTodayIcon(false);
                assertFalse(combo.isShowTodayIcon());
                combo.setColorStyle(JColorStyle.CLEANLILY_STYLE);
                assertTrue(combo.isPopupVisible());
                JLabel day = null;
                // Only enabled labels count, so a disabled label with the same text is never
                // picked; the last match found wins.
                for (Object o : find(combo.getPopupPanel(), JLabel.class, new ArrayList())) {
                    JLabel label = (JLabel) o;
                    if ("15".equals(label.getText()) && label.isEnabled()) {
                        day = label;
                    }
                }
                // A release on a day commits at once: editing stops and the popup closes without
                // any OK.
                release(day, 1, 1);
                assertFalse(table.isEditing());
                assertFalse(combo.isPopupVisible());
                Date value = (Date) table.getValueAt(0, 1);
                // From index 8, "yyyy-MM-dd HH:mm:ss" gives the day and the time, so the chosen
                // day keeps the end-of-day time 23:59:59; the year and month are not checked.
                assertEquals(FORMAT.format(value).substring(8), "15 23:59:59");
                assertEquals(FORMAT.format(value), cellText(0));
            }
        });
        onEdt(new Step() {
            public void run() throws Exception {
                assertTrue(table.editCellAt(0, 1));
                AbstractComboBox combo = (AbstractComboBox) table.getEditorComponent();
                ((JTextField) find(combo.getEditor(), JTextField.class, new ArrayList()).get(0)).setText("2020-01-02 03:04:05");
                // Stopping the edit parses the typed text with the row's converter.
                assertTrue(table.getCellEditor().stopCellEditing());
                assertEquals(FORMAT.parse("2020-01-02 03:04:05"), table.getValueAt(0, 1));
                assertEquals("2020-01-02 03:04:05", cellText(0));
            }
        });
    }

    @Test
    public void portPickerSingleClickAndMultipleOk() throws Exception {
        // Two converter contexts for the same String type keep the texts of the two rows apart.
        ConverterContext single = new ConverterContext("SinglePort", Integer.valueOf(1));
        ConverterContext multiple = new ConverterContext("MultiPort", Integer.valueOf(2));
        ObjectConverterManager.registerConverter(String.class, new EMSPortChooserConverter(), single);
        ObjectConverterManager.registerConverter(String.class, new EMSPortChooserConverter(), multiple);
        showTable(new Property[] {
                new ValueProperty("port", String.class, "2", single, EMSPortChooserCellEditor.SINGLECONTEXT),
                new ValueProperty("ports", String.class, "3,5", multiple, EMSPortChooserCellEditor.MULTICONTEXT)},
                new TableCellEditor[] {new EMSPortChooserCellEditor(), new EMSPortChooserCellEditor()});
        onEdt(new Step() {
            public void run() throws Exception {
                final AbstractComboBox first = startEdit(0);
                // Single mode hides OK, so a port click alone must commit; button index 3 in popup
                // order is port 4, as the committed value shows.
                assertFalse(button(first.getPopupPanel(), "OK").isVisible());
                ((AbstractButton) find(first.getPopupPanel(), AbstractButton.class, new ArrayList()).get(3)).doClick();
                assertFalse(table.isEditing());
                assertEquals("4", table.getValueAt(0, 1));
            }
        });
        onEdt(new Step() {
            public void run() throws Exception {
                final AbstractComboBox second = startEdit(1);
                List buttons = find(second.getPopupPanel(), AbstractButton.class, new ArrayList());
                // Buttons 2 and 4 in popup order, ports 3 and 5, start selected from the cell's
                // "3,5".
                assertTrue(((AbstractButton) buttons.get(2)).isSelected());
                assertTrue(((AbstractButton) buttons.get(4)).isSelected());
                ((AbstractButton) buttons.get(6)).doClick();
                // In multiple mode a click only toggles a port, and editing goes on until OK.
                assertTrue(table.isEditing());
                button(second.getPopupPanel(), "OK").doClick();
                assertFalse(table.isEditing());
                // OK joins the selected ports with commas, and the renderer shows the same text.
                assertEquals("3,5,7", table.getValueAt(1, 1));
                assertEquals("3,5,7", cellText(1));
            }
        });
    }

    /** Clicks the middle of a shown component with the mouse and waits for its events. */
    static void click(final Component c) throws Exception {
        final Point[] p = new Point[1];
        onEdt(new Step() {
            public void run() throws Exception {
                // The screen location is read on the event thread, while the Robot runs on the
                // test thread, because waitForIdle may not be called on the event dispatch thread.
                p[0] = c.getLocationOnScreen();
            }
        });
        Robot robot = new Robot();
        robot.mouseMove(p[0].x + c.getWidth() / 2, p[0].y + c.getHeight() / 2);
        robot.mousePress(InputEvent.BUTTON1_DOWN_MASK);
        robot.mouseRelease(InputEvent.BUTTON1_DOWN_MASK);
        // Returns once the event queue has processed the press and release, so the next step sees
        // their effect.
        robot.waitForIdle();
    }

    @Test
    public void portPickerTakesMouseClicksOnOkAndCancel() throws Exception {
        ConverterContext multiple = new ConverterContext("MultiPort", Integer.valueOf(2));
        ObjectConverterManager.registerConverter(String.class, new EMSPortChooserConverter(), multiple);
        showTable(new Property[] {new ValueProperty("ports", String.class, "3", multiple, EMSPortChooserCellEditor.MULTICONTEXT)},
                new TableCellEditor[] {new EMSPortChooserCellEditor()});
        // Waits until the frame is shown and laid out before any screen coordinates are read.
        new Robot().waitForIdle();
        final AbstractComboBox[] combo = new AbstractComboBox[1];
        final List[] ports = new List[1];
        // Reads the combo and its buttons again on every opening, so later clicks act on the
        // buttons of the current popup.
        Step open = new Step() {
            public void run() throws Exception {
                combo[0] = startEdit(0);
                ports[0] = find(combo[0].getPopupPanel(), AbstractButton.class, new ArrayList());
            }
        };
        onEdt(open);
        // Real mouse clicks on ports 5 and 12, followed by OK, add them to the existing 3.
        click((Component) ports[0].get(4));
        click((Component) ports[0].get(11));
        click(button(combo[0].getPopupPanel(), "OK"));
        assertEquals("3,5,12", table.getValueAt(0, 1));
        onEdt(open);
        // Port 7 is toggled and then Cancel is pressed; after reopening it is unselected and OK
        // keeps the earlier value, so Cancel discarded the toggle.
        click((Component) ports[0].get(6));
        click(button(combo[0].getPopupPanel(), "Cancel"));
        onEdt(open);
        assertFalse(((AbstractButton) ports[0].get(6)).isSelected());
        click(button(combo[0].getPopupPanel(), "OK"));
        assertEquals("3,5,12", table.getValueAt(0, 1));
    }

    @Test
    public void checkBoxListJoinsCheckedItemsWhenPopupCloses() throws Exception {
        // The map gives the check-box list its title, its separator and its items, joined with
        // that separator.
        LinkedHashMap map = new LinkedHashMap();
        map.put("title", "Days");
        map.put("split", ";");
        map.put("list", "mon;tue;wed");
        ConverterContext context = new ConverterContext("Days", map);
        ObjectConverterManager.registerConverter(String.class, new CheckBoxListConverter(), context);
        EditorContext editorContext = new EditorContext("CheckBoxList");
        showTable(new Property[] {new ValueProperty("days", String.class, "tue", context, editorContext)},
                new TableCellEditor[] {new CheckBoxListCellEditor()});
        onEdt(new Step() {
            public void run() throws Exception {
                final AbstractComboBox combo = startEdit(0);
                JList list = (JList) find(combo.getPopupPanel(), JList.class, new ArrayList()).get(0);
                assertEquals(3, list.getModel().getSize());
                // The popup preselects the items of the cell's current value.
                assertEquals("tue", combo.getPopupPanel().getSelectedObject());
                Rectangle cell = list.getCellBounds(2, 2);
                // A click on the third item checks wed; OK then joins the checked items with the
                // separator into "tue;wed".
                list.dispatchEvent(new MouseEvent(list, MouseEvent.MOUSE_CLICKED, 0, 0, cell.x + 2, cell.y + 2, 1, false));
                // The OK button is looked up in the popup's top-level window.
                Container dialog = combo.getPopupPanel().getTopLevelAncestor();
                button(dialog, "OK").doClick();
                assertFalse(table.isEditing());
                assertEquals("tue;wed", table.getValueAt(0, 1));
            }
        });
    }

    @Test
    public void treeComboBoxTakesTheClickedNodeOfTheContextTree() throws Exception {
        DefaultMutableTreeNode root = new DefaultMutableTreeNode("Network");
        final DefaultMutableTreeNode node = new DefaultMutableTreeNode("DSLAM-1");
        root.add(node);
        // The tree to choose from is the editor context's user object; the row has no converter
        // context.
        EditorContext context = new EditorContext("Devices", root);
        ConverterContext names = new ConverterContext("DeviceNames");
        ObjectConverterManager.registerConverter(String.class, new TreeComboBoxConverter(), names);
        // Before any editing, the registered converter turns null into an empty string.
        assertEquals("", ObjectConverterManager.toString(null, String.class, names));
        showTable(new Property[] {new ValueProperty("device", Object.class, null, null, context)},
                new TableCellEditor[] {new TreeComboBoxCellEditor()});
        onEdt(new Step() {
            public void run() throws Exception {
                final AbstractComboBox combo = startEdit(0);
                JTree tree = (JTree) find(combo.getPopupPanel(), JTree.class, new ArrayList()).get(0);
                // Row 1 is the only child under the root, node.
                Rectangle row = tree.getRowBounds(1);
                release(tree, row.x + 2, row.y + 2);
                assertFalse(table.isEditing());
                // The committed value is the tree node object itself, and the cell renders its
                // text.
                assertSame(node, table.getValueAt(0, 1));
                assertEquals("DSLAM-1", cellText(0));
            }
        });
    }

    /** The javabean twins' port and date converters, under the given contexts. */
    static void registerBeanConverters(ConverterContext ports, ConverterContext date) {
        ObjectConverterManager.registerConverter(String.class,
                new tw.com.altabex.framework.javabean.portpicker.EMSPortChooserConverter(), ports);
        // The date converter is the propertytable one; only the port converter comes from the
        // javabean package.
        ObjectConverterManager.registerConverter(Date.class, new JDateTimePickerConverter(), date);
    }

    @Test
    public void javabeanTwinsTakeTypedTextAndTheEarlyPanelJoinsPorts() throws Exception {
        ConverterContext ports = new ConverterContext("BeanPorts");
        ConverterContext date = new ConverterContext("BeanDate");
        registerBeanConverters(ports, date);
        // The javabean editors get their mode as a constructor argument, 1 for the port chooser
        // and START_OPTION for the date picker, and the rows' editor contexts are fresh ones.
        showTable(new Property[] {
                new ValueProperty("ports", String.class, "1", ports, new EditorContext("BeanPorts")),
                new ValueProperty("from", Date.class, null, date, new EditorContext("BeanDate"))},
                new TableCellEditor[] {new tw.com.altabex.framework.javabean.portpicker.EMSPortChooserCellEditor(1),
                        new tw.com.altabex.framework.javabean.datetimepicker.JDateTimePickerCellEditor(JDateTimePickerCombox.START_OPTION)});
        onEdt(new Step() {
            public void run() throws Exception {
                assertTrue(table.editCellAt(0, 1));
                AbstractComboBox combo = (AbstractComboBox) table.getEditorComponent();
                ((JTextField) find(combo.getEditor(), JTextField.class, new ArrayList()).get(0)).setText("7,3,30,3");
                // The typed "7,3,30,3" is stored as "3,7": the converter sorts the ports and drops
                // the repeat and the 30.
                assertTrue(table.getCellEditor().stopCellEditing());
                assertEquals("3,7", table.getValueAt(0, 1));

                assertTrue(table.editCellAt(1, 1));
                combo = (AbstractComboBox) table.getEditorComponent();
                // START_OPTION starts an empty date at midnight.
                assertTrue(((JTextField) find(combo.getEditor(), JTextField.class, new ArrayList()).get(0)).getText().endsWith(" 00:00:00"));
                ((JTextField) find(combo.getEditor(), JTextField.class, new ArrayList()).get(0)).setText("2021-05-06 07:08:09");
                assertTrue(table.getCellEditor().stopCellEditing());
                assertEquals(FORMAT.parse("2021-05-06 07:08:09"), table.getValueAt(1, 1));

                // This EMSPortChooserPanel, from the datetimepicker package, is used on its own
                // without a table.
                tw.com.altabex.framework.javabean.datetimepicker.EMSPortChooserPanel panel =
                        new tw.com.altabex.framework.javabean.datetimepicker.EMSPortChooserPanel(2);
                List buttons = find(panel, AbstractButton.class, new ArrayList());
                // Buttons are counted from the end of the found list: size minus 23 is port 2 and
                // size minus 16 is port 9.
                AbstractButton port2 = (AbstractButton) buttons.get(buttons.size() - 23);
                assertEquals(20, port2.getIcon().getIconWidth());
                port2.doClick();
                ((AbstractButton) buttons.get(buttons.size() - 16)).doClick();
                // OK joins the clicked ports, and getSelectedObject reports "2,9".
                button(panel, "OK").doClick();
                assertEquals("2,9", panel.getSelectedObject());
            }
        });
    }

    @Test
    public void javabeanTwinsStartEachEditFromItsOwnCell() throws Exception {
        ConverterContext ports = new ConverterContext("BeanPorts");
        ConverterContext date = new ConverterContext("BeanDate");
        registerBeanConverters(ports, date);
        final tw.com.altabex.framework.javabean.portpicker.EMSPortChooserCellEditor portEditor =
                new tw.com.altabex.framework.javabean.portpicker.EMSPortChooserCellEditor(1);
        TableCellEditor dateEditor = new tw.com.altabex.framework.javabean.datetimepicker.JDateTimePickerCellEditor(JDateTimePickerCombox.START_OPTION);
        showTable(new Property[] {
                new ValueProperty("ports", String.class, "1", ports, new EditorContext("BeanPorts")),
                new ValueProperty("set", Date.class, FORMAT.parse("2021-05-06 07:08:09"), date, new EditorContext("BeanDate")),
                new ValueProperty("unset", Date.class, null, date, new EditorContext("BeanDate"))},
                new TableCellEditor[] {portEditor, dateEditor, dateEditor});
        onEdt(new Step() {
            public void run() throws Exception {
                // A cancelled edit followed by a new start on the same cell must leave exactly one
                // ItemListener on the reused combo box.
                assertTrue(table.editCellAt(0, 1));
                table.getCellEditor().cancelCellEditing();
                assertTrue(table.editCellAt(0, 1));
                assertEquals(1, portEditor.getComboBox().getListeners(java.awt.event.ItemListener.class).length);
                ((JTextField) find(portEditor.getComboBox().getEditor(), JTextField.class, new ArrayList()).get(0)).setText("2, 4,x");
                // Spaces are trimmed and the non-number x is dropped, leaving "2,4".
                assertTrue(table.getCellEditor().stopCellEditing());
                assertEquals("2,4", table.getValueAt(0, 1));

                // The shared date editor commits row 1's set date and must then start row 2 from
                // that row's empty value, not from row 1's date.
                assertTrue(table.editCellAt(1, 1));
                assertTrue(table.getCellEditor().stopCellEditing());
                assertTrue(table.editCellAt(2, 1));
                // An empty START_OPTION cell opens at midnight today, compared as text built with
                // the same pattern.
                String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date()) + " 00:00:00";
                AbstractComboBox combo = (AbstractComboBox) table.getEditorComponent();
                assertEquals(today, ((JTextField) find(combo.getEditor(), JTextField.class, new ArrayList()).get(0)).getText());
                assertTrue(table.getCellEditor().stopCellEditing());
                assertEquals(FORMAT.parse(today), table.getValueAt(2, 1));
            }
        });
    }
}
