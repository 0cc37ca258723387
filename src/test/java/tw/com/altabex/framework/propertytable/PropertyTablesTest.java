/*
 * Drives the property-table factory's dialogs, panels and models with real Swing windows. Covered
 * are PropertyTableDialog.main, the PortSchedule dialog, a DataGrid loaded from a CSV file and an
 * XML column file, the StandardPropertyTableDialog name check, and the models behind
 * PropertyTablePanel and getTableScrollPane. Buttons whose action opens a modal box are clicked
 * through invokeLater, and waitFor polls the open windows until the expected component shows, so
 * the test thread is never blocked inside a dialog. The helpers come from CellEditorsTest.
 */
package tw.com.altabex.framework.propertytable;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static tw.com.altabex.framework.propertytable.CellEditorsTest.button;
import static tw.com.altabex.framework.propertytable.CellEditorsTest.find;
import static tw.com.altabex.framework.propertytable.CellEditorsTest.onEdt;
import static tw.com.altabex.framework.propertytable.CellEditorsTest.release;

import java.awt.Component;
import java.awt.Rectangle;
import java.awt.Window;
import java.awt.event.MouseEvent;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.table.DefaultTableModel;

import org.junit.After;
import org.junit.Test;

import com.jidesoft.combobox.AbstractComboBox;
import com.jidesoft.converter.ConverterContext;
import com.jidesoft.converter.ObjectConverterManager;
import com.jidesoft.grid.JideTable;
import com.jidesoft.grid.PropertyPane;
import com.jidesoft.grid.TableScrollPane;
import com.jidesoft.grid.PropertyTable;

import tw.com.altabex.framework.lisener.CallBackEvent;
import tw.com.altabex.framework.lisener.CallBackListener;
import tw.com.altabex.framework.propertytable.CellEditorsTest.Step;
import tw.com.altabex.framework.propertytable.converter.GenericListConverter;
import tw.com.altabex.framework.propertytable.converter.StringListConverter;
import tw.com.altabex.framework.propertytable.ui.PropertyTableDialog;
import tw.com.altabex.framework.propertytable.ui.PropertyTablePanel;
import tw.com.altabex.framework.propertytable.ui.StandardPropertyTableDialog;
import tw.com.altabex.framework.tablemodel.column.Generic;

/**
 * Property tables from the factory's shipped definitions, in their dialog, and the data grid
 * (needs a display).
 */
public class PropertyTablesTest {
    /**
     * Also disposes the JFrame owners passed to dialogs and any message box left open.
     */
    @After
    public void closeWindows() throws Exception {
        onEdt(new Step() {
            public void run() {
                for (Window window : Window.getWindows()) {
                    window.dispose();
                }
            }
        });
    }

    /** Waits for a shown window holding a component of the given class. */
    static Component waitFor(final Class type) throws Exception {
        // Checks up to 100 times, 100 ms apart (about ten seconds), and then fails with the class
        // name.
        for (int i = 0; i < 100; i++) {
            final Component[] found = new Component[1];
            onEdt(new Step() {
                public void run() {
                    // A window of the type itself counts, and a match in a later window overwrites
                    // an earlier one.
                    for (Window window : Window.getWindows()) {
                        if (window.isShowing() && type.isInstance(window)) {
                            found[0] = window;
                        }
                        // Only windows being shown are searched.
                        List list = window.isShowing() ? find(window, type, new ArrayList()) : new ArrayList();
                        if (!list.isEmpty()) {
                            found[0] = (Component) list.get(0);
                        }
                    }
                }
            });
            if (found[0] != null) {
                return found[0];
            }
            Thread.sleep(100);
        }
        throw new AssertionError("no " + type.getName() + " shown");
    }

    /**
     * Clicks later on the event thread without waiting, for buttons whose action opens a modal
     * message box that would otherwise block onEdt.
     */
    static void later(final AbstractButton button) {
        SwingUtilities.invokeLater(new Runnable() {
            public void run() {
                button.doClick();
            }
        });
    }

    @Test
    public void mainShowsSlaveFirmwareRebootWithReboot() throws Exception {
        // main runs on its own thread so the test can find and drive its window; after Cancel that
        // thread must end within five seconds.
        Thread main = new Thread(new Runnable() {
            public void run() {
                PropertyTableDialog.main(new String[0]);
            }
        });
        main.start();
        final PropertyTable table = (PropertyTable) waitFor(PropertyTable.class);
        onEdt(new Step() {
            public void run() {
                // The definition that main shows has an Option row preset to Reboot.
                assertEquals("Option", table.getValueAt(0, 0));
                assertEquals("Reboot", table.getValueAt(0, 1));
                assertTrue(table.editCellAt(0, 1));
                JComboBox combo = (JComboBox) table.getEditorComponent();
                assertEquals(2, combo.getItemCount());
                // Choosing the second of the two items commits at once, with no OK.
                combo.setSelectedIndex(1);
                assertFalse(table.isEditing());
                assertEquals("Reset to default", table.getValueAt(0, 1));
                button(table.getTopLevelAncestor(), "Cancel").doClick();
            }
        });
        main.join(5000);
        assertFalse(main.isAlive());
    }

    @Test
    public void dialogEditsEachKindRefusesOutOfRangeAndCallsBackWithStrings() throws Exception {
        final CallBackEvent[] received = new CallBackEvent[1];
        final PropertyTableDialog[] dialog = new PropertyTableDialog[1];
        onEdt(new Step() {
            public void run() {
                // The PortSchedule rows are date, ports, days, retries and profile, in that order,
                // as the initial string values show.
                dialog[0] = new PropertyTableDialog("PortSchedule", 500, 300, new JFrame(), "Schedule", false);
                dialog[0].setCallBackListener(new CallBackListener() {
                    public void callBackPerformed(CallBackEvent event) {
                        received[0] = event;
                    }
                });
                dialog[0].setVisible(true);
            }
        });
        final PropertyTable table = (PropertyTable) waitFor(PropertyTable.class);
        final PropertyTableFactory factory = PropertyTableFactory.getInstance();
        onEdt(new Step() {
            public void run() throws Exception {
                // getStringValue turns each row's value back into text through its converter.
                assertArrayEquals(new String[] {"2024-01-01 23:59:59", "1,2", "mon", "3", "1"}, factory.getStringValue(table));
                // date: a day of the calendar
                assertTrue(table.editCellAt(0, 1));
                AbstractComboBox date = (AbstractComboBox) table.getEditorComponent();
                date.showPopup();
                for (Object o : find(date.getPopupPanel(), JLabel.class, new ArrayList())) {
                    if ("20".equals(((JLabel) o).getText()) && ((JLabel) o).isEnabled()) {
                        release((JLabel) o, 1, 1);
                    }
                }
                // ports: one more port, then OK
                assertTrue(table.editCellAt(1, 1));
                AbstractComboBox ports = (AbstractComboBox) table.getEditorComponent();
                ports.showPopup();
                ((AbstractButton) find(ports.getPopupPanel(), AbstractButton.class, new ArrayList()).get(6)).doClick();
                // Popup button 6 adds port 7 to the ports 1,2.
                button(ports.getPopupPanel(), "OK").doClick();
                // days: check wednesday, then OK
                assertTrue(table.editCellAt(2, 1));
                AbstractComboBox days = (AbstractComboBox) table.getEditorComponent();
                days.showPopup();
                JList list = (JList) find(days.getPopupPanel(), JList.class, new ArrayList()).get(0);
                Rectangle cell = list.getCellBounds(2, 2);
                list.dispatchEvent(new MouseEvent(list, MouseEvent.MOUSE_CLICKED, 0, 0, cell.x + 2, cell.y + 2, 1, false));
                button(days.getPopupPanel().getTopLevelAncestor(), "OK").doClick();
                // retries: typed text out of range
                assertTrue(table.editCellAt(3, 1));
                ((JTextField) table.getEditorComponent()).setText("500");
                // The cell accepts out-of-range text; the check only comes when the dialog's OK is
                // pressed.
                assertTrue(table.getCellEditor().stopCellEditing());
                // profile: code:text choice
                assertTrue(table.editCellAt(4, 1));
                ((JComboBox) table.getEditorComponent()).setSelectedIndex(1);
                assertFalse(table.isEditing());
                assertArrayEquals(new String[] {"2024-01-20 23:59:59", "1,2,7", "mon;wed", "500", "2"}, factory.getStringValue(table));
            }
        });
        // The refusal message names the Retries row.
        later(button(dialog[0], "OK"));
        final JOptionPane refusal = (JOptionPane) waitFor(JOptionPane.class);
        onEdt(new Step() {
            public void run() {
                assertTrue(String.valueOf(refusal.getMessage()).startsWith("Retries"));
                SwingUtilities.getWindowAncestor(refusal).dispose();
            }
        });
        onEdt(new Step() {
            public void run() {
                // A refusal sends no callback and keeps the dialog open.
                assertNull(received[0]);
                assertTrue(dialog[0].isVisible());
                // With 5 in the retries row, the same OK passes, calls back once and hides the
                // dialog.
                table.setValueAt("5", 3, 1);
                button(dialog[0], "OK").doClick();
                assertNotNull(received[0]);
                // The event carries the edited table under the key PROPERTY_TABLE.
                PropertyTable sent = (PropertyTable) received[0].getParemeter("PROPERTY_TABLE");
                assertArrayEquals(new String[] {"2024-01-20 23:59:59", "1,2,7", "mon;wed", "5", "2"},
                        factory.getStringValue(sent));
                assertFalse(dialog[0].isVisible());
            }
        });
    }

    @Test
    public void dataGridLoadsColumnsAndCsvSortsAndExportsTheSameCsv() throws Exception {
        // ports.csv and ports-columns.xml are test resources next to this class.
        final File csv = new File(getClass().getResource("ports.csv").toURI());
        final File columns = new File(getClass().getResource("ports-columns.xml").toURI());
        final File exported = File.createTempFile("export", ".csv");
        exported.deleteOnExit();
        final DataGrid[] grid = new DataGrid[1];
        onEdt(new Step() {
            public void run() {
                grid[0] = new DataGrid();
                // retrieveData reads the CSV rows using the column definitions and must give a
                // non-null result.
                assertNotNull(grid[0].retrieveData(csv.getPath(), columns.getPath()));
                JFrame frame = new JFrame("grid");
                frame.getContentPane().add(grid[0]);
                frame.setSize(400, 200);
                frame.setVisible(true);
                JTable table = grid[0].getTable();
                assertEquals(3, table.getRowCount());
                assertEquals(100, table.getColumnModel().getColumn(2).getWidth());
                assertFalse(table.isCellEditable(0, 0));
                assertTrue(table.editCellAt(0, 2));
                JComboBox choices = (JComboBox) table.getEditorComponent();
                assertEquals(2, choices.getItemCount());
                assertFalse(choices.isEditable());
                table.getCellEditor().cancelCellEditing();
                // A right-button press flagged as popup trigger opens the grid's context menu, and
                // the first menu item found is then clicked as the export action.
                table.dispatchEvent(new MouseEvent(table, MouseEvent.MOUSE_PRESSED, 0, MouseEvent.BUTTON3_DOWN_MASK, 5, 5, 1, true, MouseEvent.BUTTON3));
            }
        });
        final JMenuItem export = (JMenuItem) waitFor(JMenuItem.class);
        // Clicked later because it opens a modal file chooser.
        later(export);
        final JFileChooser chooser = (JFileChooser) waitFor(JFileChooser.class);
        onEdt(new Step() {
            public void run() {
                // Accepts the chosen file as if the user had approved it.
                chooser.setSelectedFile(exported);
                chooser.approveSelection();
            }
        });
        onEdt(new Step() {
            public void run() throws Exception {
                // The export must match the loaded CSV byte for byte.
                assertArrayEquals(Files.readAllBytes(csv.toPath()), Files.readAllBytes(exported.toPath()));
                // After an ascending sort, view row 0 shows "1", yet selecting it gives
                // getSelectedRow 1, so the grid reports the model index and not the view index.
                grid[0].sortColumn(0, true);
                assertEquals("1", grid[0].getTable().getValueAt(0, 0));
                grid[0].getTable().setRowSelectionInterval(0, 0);
                assertEquals(1, grid[0].getSelectedRow());
            }
        });
    }

    @Test
    public void standardDialogRefusesARepeatedNameAndAppliesToTheCaller() throws Exception {
        final CallBackEvent[] received = new CallBackEvent[1];
        final StandardPropertyTableDialog[] dialog = new StandardPropertyTableDialog[1];
        final DefaultTableModel names = new DefaultTableModel(new Object[][] {{"Port 1", "2024-01-01 23:59:59"}}, new Object[] {"Port", "Until"});
        onEdt(new Step() {
            public void run() {
                dialog[0] = new StandardPropertyTableDialog("PortSchedule", 500, 300, new JFrame(), "Schedule", false);
                dialog[0].setActiveApplyButton(true);
                dialog[0].setCheckNameRepeat(true);
                dialog[0].setTableModel(names);
                // Column 1 of names is compared with the dialog's value; its "2024-01-01 23:59:59"
                // equals the PortSchedule default date, so OK is refused as a repeat.
                dialog[0].setModelIndex(new int[] {1});
                dialog[0].setCallBackListener(new CallBackListener() {
                    public void callBackPerformed(CallBackEvent event) {
                        received[0] = event;
                    }
                });
                dialog[0].setVisible(true);
            }
        });
        waitFor(PropertyTable.class);
        later(button(dialog[0], "OK"));
        final JOptionPane refusal = (JOptionPane) waitFor(JOptionPane.class);
        onEdt(new Step() {
            public void run() {
                assertEquals("The name is duplicated", refusal.getMessage());
                SwingUtilities.getWindowAncestor(refusal).dispose();
            }
        });
        onEdt(new Step() {
            public void run() {
                assertNull(received[0]);
                // Once the model's date differs, Apply passes the check and calls back but leaves
                // the dialog open.
                names.setValueAt("2023-12-31 23:59:59", 0, 1);
                button(dialog[0], "Apply").doClick();
                assertNotNull(received[0]);
                assertTrue(dialog[0].isVisible());
            }
        });
    }

    @Test
    public void panelAndTableModelsShowThroughTheFactory() throws Exception {
        onEdt(new Step() {
            public void run() {
                // An anonymous PropertyTablePanel supplies the definition name, title, initial
                // values and pane type through overrides; the empty createButtonPanel override
                // adds nothing.
                PropertyTablePanel panel = new PropertyTablePanel() {
                    public void createButtonPanel() {
                    }

                    public String getContentPanelTitle() {
                        return "Reboot";
                    }

                    public Object[] getInitValue() {
                        return new Object[] {"Reset to default"};
                    }

                    public int getPaneType() {
                        return PropertyTableDialog.PROPERTY_PANE;
                    }

                    public String getPropertyTableName() {
                        return "SlaveFirmwareReboot";
                    }
                };
                // PROPERTY_PANE puts exactly one PropertyPane in the panel, and the initial value
                // replaces the definition's default of Reboot.
                assertEquals(1, find(panel, PropertyPane.class, new ArrayList()).size());
                PropertyTable table = (PropertyTable) find(panel, PropertyTable.class, new ArrayList()).get(0);
                assertEquals("Reset to default", table.getValueAt(0, 1));

                // code:text lists
                ConverterContext codes = new ConverterContext("ProfileCodes", new String[] {"1:Fast", "2:Interleaved"});
                ObjectConverterManager.registerConverter(String.class, new StringListConverter(), codes);
                // StringListConverter maps code "2" to the text "Interleaved" and back;
                // GenericListConverter wraps the code in a Generic whose hidden value is the text.
                assertEquals("Interleaved", new StringListConverter().fromString("2", codes));
                assertEquals("2", new StringListConverter().toString("Interleaved", codes));
                Generic generic = (Generic) new GenericListConverter().fromString("2", codes);
                assertEquals("2", new GenericListConverter().toString(generic, codes));
                assertEquals("Interleaved", generic.getHiddenValue());

                GeneralTableModel header = new GeneralTableModel(new Object[] {
                        new GeneralTableColumn("Port", false, 50, null, null, String.class)});
                GeneralTableModel main = new GeneralTableModel(new Object[] {
                        new GeneralTableColumn("Profile", true, 80, codes, null, String.class),
                        new GeneralTableColumn("Rate", true, 80, null, null, String.class)});
                // ScrollTableModel joins a row-header model and a main model; addRow gives "7" to
                // the header and "2" and "512" to the main model's two columns.
                ScrollTableModel model = new ScrollTableModel(header, main);
                model.addRow(new String[] {"7", "2", "512"});
                // The main model returns the converter's text, while getStringValueAt returns the
                // stored codes.
                assertEquals("Interleaved", main.getValueAt(0, 0));
                assertArrayEquals(new String[] {"7", "2", "512"}, model.getStringValueAt(0));
                TableScrollPane pane = PropertyTableFactory.getInstance().getTableScrollPane(model);
                JideTable shown = (JideTable) pane.getViewport().getView();
                assertEquals(1, ((JideTable) pane.getRowHeader().getView()).getRowCount());
                // The table in the scroll pane renders the code "2" for a cell whose model value
                // is "Interleaved".
                assertEquals("2", ((JLabel) shown.prepareRenderer(shown.getCellRenderer(0, 0), 0, 0)).getText());

                MultiDefaultProperty row = new MultiDefaultProperty("Port 1");
                // Column 0 shows the row name, so the first part "-" is not displayed, and columns
                // 1 and 2 show the second and third parts.
                row.setConverterValue("-,Up,512");
                MultiPropertyTableModel multi = new MultiPropertyTableModel(new MultiPropertyTableColumn[] {
                        new MultiPropertyTableColumn("Port", false), new MultiPropertyTableColumn("Status", false),
                        new MultiPropertyTableColumn("Rate", true)}, new ArrayList(java.util.Arrays.asList(row)));
                assertEquals("Port 1", multi.getValueAt(0, 0));
                assertEquals("Up", multi.getValueAt(0, 1));
                assertFalse(multi.isCellEditable(0, 1));
                assertTrue(multi.isCellEditable(0, 2));
                // Editing column 2 writes into the third part, as getStringValue shows.
                multi.setValueAt("1024", 0, 2);
                assertArrayEquals(new String[] {"-", "Up", "1024"}, (String[]) row.getStringValue());
                // An empty converter value leaves each part empty, and setting a value afterwards
                // must still work.
                row.setConverterValue("");
                assertEquals("", multi.getValueAt(0, 1));
                assertEquals("", row.getConverterValueAt(1));
                multi.setValueAt("1024", 0, 2);
                // Column 0 reports MultiPropertyTableColumn as its class rather than the type of
                // its value.
                assertEquals(MultiPropertyTableColumn.class, multi.getColumnClass(0));
            }
        });
    }
}
