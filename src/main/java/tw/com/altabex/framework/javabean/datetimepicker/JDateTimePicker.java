/*
 * An editable combo box whose editor field uses JDateTimeDocument and whose only item is the
 * formatted date-time string. setSelectedDate moves a date to the start (00:00:00) or end
 * (23:59:59) of its day, formats it with JDateTimePopupPanel.DATE_FORMAT and makes that string the
 * single item. getSelectedDate parses the selected item back into a Date. updateUI picks a Metal,
 * Motif or Windows combo UI subclass whose createPopup builds a JDateTimePopupPanel and stores it
 * in popupPanel, and the today-icon and color-style methods forward to that panel.
 */
package tw.com.altabex.framework.javabean.datetimepicker;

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

public class JDateTimePicker extends JComboBox implements Serializable {
	/**
	 * Option values for setSelectedDate; any value other than START_OPTION is treated as end of
	 * day.
	 */
	public static int START_OPTION = 0;
	public static int END_OPTION = 1;
	
	
	/**
	 * Constructs a local date picker.
	 */
	public JDateTimePicker(int option) {
		this(new Date(),option);
	}


	
	/**
	 * Constructs a date picker for the current date.
	 */
	
	public JDateTimePicker() {
		this(new Date(),START_OPTION);
	}
	
	
	
	/**
	 * Constructs a date picker specified an initial
	 * date.
	 */
	
	public JDateTimePicker(Date date,int option) {
		this.setEditable(true);
		JTextField textField = 
			(JTextField)this.getEditor().getEditorComponent();
		// Installed before the first date is set, so the editor text is held by the date-time
		// document from the start.
		textField.setDocument(new JDateTimeDocument(textField));
		setSelectedDate(date,option);
	}
	
	
	/**
	 * Gets the selected date.
	 */
	public Date getSelectedDate() {
		try {		
			// Returns the current time when there is no item or its text does not parse.
			return JDateTimePopupPanel.DATE_FORMAT.parse(this.getSelectedItem().toString());
		} catch(Exception ex) {
			return new Date();
		}
	}

	public String getSelectedText() {
		// Goes through getSelectedDate, so text that cannot be parsed comes back as the current
		// time in DATE_FORMAT.
		return JDateTimePopupPanel.DATE_FORMAT.format(getSelectedDate()).toString();
	}
	
	public boolean isShowTodayIcon() {
		// popupPanel is set only once the UI has created its popup.
		return popupPanel.isShowTodayIcon();
	}
	
	public void setColorStyle(Color[] colors) {
		popupPanel.setColorStyle(colors);
	}
	
	/**
	 * Sets the selected date.
	 */
	public void setSelectedDate(Date date,int option) {
		// Works on a clone, so the caller's Date is left unchanged. With END_OPTION a time of
		// 10:15 becomes 23:59:59 of the same day in the default time zone.
		Date aDate = (Date)date.clone();
		Calendar calendar = Calendar.getInstance();
		if (option == START_OPTION) {
				calendar.setTime(aDate);
				calendar.set(Calendar.HOUR_OF_DAY,0);
				calendar.set(Calendar.MINUTE, 0);
				calendar.set(Calendar.SECOND, 0);
		}
		else {
			calendar.setTime(aDate);
			calendar.set(Calendar.HOUR_OF_DAY,23);
			calendar.set(Calendar.MINUTE, 59);
			calendar.set(Calendar.SECOND, 59);
		}
		
		
		aDate.setTime(calendar.getTimeInMillis());
		
		setSelectedItem(JDateTimePopupPanel.DATE_FORMAT.format(aDate));
	}
	
	public void setSelectedItem(Object item) {
		// Keeps exactly one item, so earlier values never pile up in the list.
		removeAllItems();
		addItem(item);
		super.setSelectedItem(item);
	}
	
	
	
	/**
	 * Sets whether or not to show the 'Today' icon panel.
	 * @param showTodayIcon whether to show the 'Today' icon panel.
	 */
	public void setShowTodayIcon(boolean showTodayIcon) {
		popupPanel.setShowTodayIcon(showTodayIcon);
	}
	
	/**
	 * Installs the user interface.
	 */
	public void updateUI() {
		// Any look and feel other than Motif or Windows falls back to the Metal subclass, so each
		// branch installs a UI whose popup is a JDateTimePopupPanel.
		ComboBoxUI cui = (ComboBoxUI)UIManager.getUI(this);

		ComboBoxUI ui;
		if(cui instanceof MetalComboBoxUI) {
			ui = new MetalDateComboBoxUI(this);
		} else if(cui instanceof MotifComboBoxUI) {
			ui =  new MotifDateComboBoxUI(this);
		} else if(cui instanceof WindowsComboBoxUI) {
			ui =  new WindowsDateComboBoxUI(this);
		} else {
			ui =  new MetalDateComboBoxUI(this);
		}
		setUI(ui);
	}


	static class MetalDateComboBoxUI extends MetalComboBoxUI {
	   private final JDateTimePicker picker;
	   MetalDateComboBoxUI(JDateTimePicker picker) {
	      this.picker = picker;
	   }
	   
	   protected ComboPopup createPopup() {
	      // Replaces the picker's popupPanel each time this UI is installed.
	      picker.popupPanel = new JDateTimePopupPanel(comboBox);
	      return picker.popupPanel;
	   }
	}
	
	static class MotifDateComboBoxUI extends MotifComboBoxUI {
	   private final JDateTimePicker picker;
	
	   MotifDateComboBoxUI(JDateTimePicker picker) {
	      this.picker = picker;
	   }
	   
	   protected ComboPopup createPopup() {
	      picker.popupPanel = new JDateTimePopupPanel(comboBox);
	      return picker.popupPanel;
	   }
	}
	
	static class WindowsDateComboBoxUI extends WindowsComboBoxUI {
	   private final JDateTimePicker picker;
	
	   WindowsDateComboBoxUI(JDateTimePicker picker) {
	      this.picker = picker;
	   }
	   
	   protected ComboPopup createPopup() {
	      picker.popupPanel = new JDateTimePopupPanel(comboBox);
	      return picker.popupPanel;
	   }
	}
	
	
	private JDateTimePopupPanel popupPanel; 
}
