/*
 * An editable combo box for picking a date-time: its editor field runs on JDateTimeDocument and
 * its popup is a JDateTimePopupPanel. updateUI installs a look-and-feel subclass whose createPopup
 * builds that panel and stores it in popupPanel. The today-icon and color methods then delegate to
 * that panel. The value lives as the one formatted string in the model. setSelectedDate moves a
 * date to the start or end of its day and passes the text to setSelectedItem, and getSelectedDate
 * parses it back.
 */
package tw.com.altabex.framework.propertytable.datetimepicker;

import com.sun.java.swing.plaf.motif.MotifComboBoxUI;
import com.sun.java.swing.plaf.windows.WindowsComboBoxUI;

import java.awt.Color;
import java.io.Serializable;
import java.util.Calendar;
import java.util.Date;

import javax.swing.JComboBox;
import javax.swing.JTextField;
import javax.swing.UIManager;
import javax.swing.plaf.ComboBoxUI;
import javax.swing.plaf.basic.ComboPopup;
import javax.swing.plaf.metal.MetalComboBoxUI;

import tw.com.altabex.framework.javabean.datetimepicker.JDateTimePopupPanel;

public class JDateTimePicker extends JComboBox implements Serializable
{
    /**
     * Option values for setSelectedDate: START_OPTION gives 00:00:00, and any other value gives
     * 23:59:59.
     */
    public static int START_OPTION = 0;
    public static int END_OPTION = 1;
    private JDateTimePopupPanel popupPanel;

    public JDateTimePicker(int option)
    {
        this(new Date(), option);
    }

    public JDateTimePicker()
    {
        //default start option (start date)
        this(new Date(), START_OPTION);
    }

    public JDateTimePicker(Date date, int option)
    {
        super();
        setEditable(true);
        // The cast relies on the editable combo's editor component being a JTextField.
        JTextField textField = (JTextField) getEditor().getEditorComponent();
        textField.setDocument(new JDateTimeDocument(textField));
        setSelectedDate(date, option);
    }

    public Date getSelectedDate()
    {
        try
        {
            // Parses the model item. If it doesn't parse, or there is no item, the current time is
            // returned instead.
            return JDateTimePopupPanel.DATE_FORMAT.parse(getSelectedItem().toString());
        }
        catch (Exception ex)
        {
            return new Date();
        }
    }

    public String getSelectedText()
    {
        return JDateTimePopupPanel.DATE_FORMAT.format(getSelectedDate()).toString();
    }

    public boolean isShowTodayIcon()
    {
        return popupPanel.isShowTodayIcon();
    }

    public void setColorStyle(Color[] colors)
    {
        popupPanel.setColorStyle(colors);
    }

    public void setSelectedDate(Date date, int option)
    {
        // Cloned so the caller's Date is left unchanged; e.g. 14:30:05 becomes 00:00:00 with
        // START_OPTION, or 23:59:59 otherwise, on the same day.
        Date aDate = (Date) date.clone();
        Calendar aCalendar = Calendar.getInstance();

        if (option == START_OPTION)
        {
            aCalendar.setTime(aDate);
            aCalendar.set(Calendar.HOUR_OF_DAY, 0);
            aCalendar.set(Calendar.MINUTE, 0);
            aCalendar.set(Calendar.SECOND, 0);
        }
        else
        {
            aCalendar.setTime(aDate);
            aCalendar.set(Calendar.HOUR_OF_DAY, 23);
            aCalendar.set(Calendar.MINUTE, 59);
            aCalendar.set(Calendar.SECOND, 59);
        }
        aDate.setTime(aCalendar.getTimeInMillis());
        setSelectedItem(JDateTimePopupPanel.DATE_FORMAT.format(aDate));
    }

    public void setSelectedItem(Object item)
    {
        // Keeps the model at exactly one item, the one being selected.
        this.removeAllItems();
        this.addItem(item);
        super.setSelectedItem(item);
    }

    public void setShowTodayIcon(boolean showTodayIcon)
    {
        popupPanel.setShowTodayIcon(showTodayIcon);
    }

    /**
     * Falls back to the Metal subclass when the current look and feel is none of Metal, Motif or
     * Windows.
     */
    public void updateUI()
    {
        ComboBoxUI dateUI;

        ComboBoxUI lookAndFeelUI = (ComboBoxUI) UIManager.getUI(this);
        if (lookAndFeelUI instanceof MetalComboBoxUI)
        {
            dateUI = new MetalDateComboBoxUI(this);
        }
        else if (lookAndFeelUI instanceof MotifComboBoxUI)
        {
            dateUI = new MotifDateComboBoxUI(this);
        }
        else if (lookAndFeelUI instanceof WindowsComboBoxUI)
        {
            dateUI = new WindowsDateComboBoxUI(this);
        }
        else
        {
            dateUI = new MetalDateComboBoxUI(this);
        }
        setUI(dateUI);
    }

    static class MotifDateComboBoxUI extends MotifComboBoxUI
    {
        private final JDateTimePicker picker;

        MotifDateComboBoxUI(JDateTimePicker picker)
        {
            this.picker = picker;
        }

        protected ComboPopup createPopup()
        {
            // Storing the panel in the picker is what lets the delegating methods reach it.
            return (picker.popupPanel = new JDateTimePopupPanel(comboBox));
        }
    }

    static class WindowsDateComboBoxUI extends WindowsComboBoxUI
    {

        private final JDateTimePicker picker;

        WindowsDateComboBoxUI(JDateTimePicker picker)
        {
            this.picker = picker;
        }

        protected ComboPopup createPopup()
        {
            return (picker.popupPanel = new JDateTimePopupPanel(comboBox));
        }
    }

    static class MetalDateComboBoxUI extends MetalComboBoxUI
    {

        private final JDateTimePicker picker;

        MetalDateComboBoxUI(JDateTimePicker picker)
        {
            this.picker = picker;
        }

        protected ComboPopup createPopup()
        {
            return (picker.popupPanel = new JDateTimePopupPanel(comboBox));
        }
    }
}
