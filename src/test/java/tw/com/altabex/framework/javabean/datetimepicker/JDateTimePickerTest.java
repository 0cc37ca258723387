/*
 * Runs the same expectations against two parallel copies of the date-time classes, the one in this
 * package and the one under propertytable.datetimepicker. The document keeps a fixed 19-character
 * date-time text: typing overwrites digits in place, and each field is clamped to its valid range.
 * The picker's start and end options set the time to the start or end of the day. The popup
 * calendar shows the month of the selected value, and a released click on a day writes that day
 * back to both the combo and its editor while keeping the time.
 */
package tw.com.altabex.framework.javabean.datetimepicker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.FlowLayout;
import java.awt.event.MouseEvent;
import java.util.Date;

import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.text.Document;

import org.junit.Test;

public class JDateTimePickerTest {
  /**
   * The selection is empty at the caret, so replaceSelection becomes an insert that the document
   * treats as overwriting; the text stays 19 characters long.
   */
  static String type(JTextField f, int offset, String key) {
    f.setCaretPosition(offset);
    f.replaceSelection(key);
    return f.getText();
  }

  /** Runs the typing rules on both copies of the document. */
  @Test
  public void documentTypesOverAndClampsEachField() throws Exception {
    for (int copy = 0; copy < 2; copy++) {
      JTextField f = new JTextField();
      Document doc = copy == 0 ? new JDateTimeDocument(f)
          : new tw.com.altabex.framework.propertytable.datetimepicker.JDateTimeDocument(f);
      f.setDocument(doc);
      f.setText("2024-02-10 10:20:30");
      assertEquals("2024-02-10 10:20:30", f.getText());
      // A non-digit is refused and leaves the text unchanged.
      assertEquals("2024-02-10 10:20:30", type(f, 0, "x"));
      // Offset 8 is the first day digit, so 10 becomes 40; that is clamped to 29 because February
      // 2024 has 29 days.
      assertEquals("2024-02-29 10:20:30", type(f, 8, "4"));
      // Offset 11 turns hour 10 into 30, which is clamped to 23.
      assertEquals("2024-02-29 23:20:30", type(f, 11, "3"));
      // Minute 20 becomes 70 at offset 14 and is clamped to 59; at offset 17, seconds 30 become 90
      // and are clamped to 59 as well.
      assertEquals("2024-02-29 23:59:30", type(f, 14, "7"));
      assertEquals("2024-02-29 23:59:59", type(f, 17, "9"));
      // Offset 5 turns month 02 into 52, which is clamped to 12; day 29 still fits December.
      assertEquals("2024-12-29 23:59:59", type(f, 5, "5"));
      // Offset 4 is the dash, yet the 0 lands on the next digit, turning 12 into 02.
      assertEquals("2024-02-29 23:59:59", type(f, 4, "0"));
      // Changing the year's last digit to 3 gives 2023, which is not a leap year, so day 29 is
      // clamped again to 28.
      assertEquals("2023-02-28 23:59:59", type(f, 3, "3"));
      // Text that does not fit the pattern is refused as a whole, and the previous value stays.
      f.setText("bad");
      assertEquals("2023-02-28 23:59:59", f.getText());
    }
    // Both copies' getCurrentDate must parse with DATE_FORMAT and be within five seconds of the
    // system clock.
    String[] now = {JDateTimeDocument.getCurrentDate(),
        tw.com.altabex.framework.propertytable.datetimepicker.JDateTimeDocument.getCurrentDate()};
    for (String s : now) {
      long diff = JDateTimePopupPanel.DATE_FORMAT.parse(s).getTime() - System.currentTimeMillis();
      assertTrue(s, Math.abs(diff) < 5000);
    }
  }

  @Test
  public void pickerSetsStartOrEndOfDay() throws Exception {
    Date day = JDateTimePopupPanel.DATE_FORMAT.parse("2024-02-10 10:20:30");
    // START_OPTION sets the time to 00:00:00, and END_OPTION sets it to 23:59:59.
    assertEquals("2024-02-10 00:00:00",
        new JDateTimePicker(day, JDateTimePicker.START_OPTION).getSelectedText());
    assertEquals("2024-02-10 23:59:59",
        new JDateTimePicker(day, JDateTimePicker.END_OPTION).getSelectedText());
    // The other copy takes a plain int, and 1 yields the end of the day.
    tw.com.altabex.framework.propertytable.datetimepicker.JDateTimePicker other =
        new tw.com.altabex.framework.propertytable.datetimepicker.JDateTimePicker(day, 1);
    assertEquals("2024-02-10 23:59:59", other.getSelectedText());
    JDateTimePicker picker = new JDateTimePicker(day, JDateTimePicker.START_OPTION);
    // setSelectedItem with date text has to parse back to the same Date in getSelectedDate.
    picker.setSelectedItem("2024-02-10 10:20:30");
    assertEquals(day, picker.getSelectedDate());
  }

  /**
   * Searches the component tree depth-first for an enabled day label with the given text; disabled
   * labels are skipped, so only a selectable day matches.
   */
  static JLabel findDay(Container c, String text) {
    for (Component child : c.getComponents()) {
      if (child instanceof JDateTimePopupPanel.JDayLable && child.isEnabled()
          && text.equals(((JLabel) child).getText())) {
        return (JLabel) child;
      }
      if (child instanceof Container) {
        JLabel found = findDay((Container) child, text);
        if (found != null) {
          return found;
        }
      }
    }
    return null;
  }

  @Test
  public void calendarDropsDownAndPicksADay() throws Exception {
    // Typing both pickers as JComboBox lets one loop drive both copies.
    final JComboBox[] pickers = {new JDateTimePicker(),
        new tw.com.altabex.framework.propertytable.datetimepicker.JDateTimePicker()};
    final JFrame frame = new JFrame();
    try {
      // The frame has to be showing for a popup to become visible.
      SwingUtilities.invokeAndWait(() -> {
        frame.getContentPane().setLayout(new FlowLayout());
        for (JComboBox p : pickers) {
          frame.getContentPane().add(p);
        }
        frame.pack();
        frame.setVisible(true);
      });
      for (final JComboBox picker : pickers) {
        SwingUtilities.invokeAndWait(() -> {
          picker.setSelectedItem("2024-02-10 10:20:30");
          picker.setPopupVisible(true);
        });
        final JDateTimePopupPanel popup =
            (JDateTimePopupPanel) picker.getAccessibleContext().getAccessibleChild(0);
        assertTrue(popup.isVisible());
        assertEquals("2024-02", popup.labMonth.getText());
        final JLabel day = findDay(popup, "15");
        assertNotNull(day);
        // The day label reacts to a mouse release, and it is dispatched on the event thread so the
        // selection is updated before the assertions.
        SwingUtilities.invokeAndWait(() -> day.dispatchEvent(new MouseEvent(day,
            MouseEvent.MOUSE_RELEASED, 0, 0, 5, 5, 1, false, MouseEvent.BUTTON1)));
        assertEquals("2024-02-15 10:20:30", picker.getSelectedItem());
        assertEquals("2024-02-15 10:20:30",
            ((JTextField) picker.getEditor().getEditorComponent()).getText());
        assertFalse(picker.isPopupVisible());
        // Called by reflection because JComboBox does not declare isShowTodayIcon; both picker
        // classes must have it public, and it returns true by default.
        assertTrue((Boolean) picker.getClass().getMethod("isShowTodayIcon").invoke(picker));
      }
    }
    finally {
      SwingUtilities.invokeAndWait(frame::dispose);
    }
  }
}
