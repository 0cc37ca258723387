/*
 * Holds a date-time in the fixed 19-character form yyyy-MM-dd HH:mm:ss and lets the user edit it
 * by overwriting one digit at a time. The constructor fills it with the current time. insertString
 * accepts either a single digit, which replaces the character at its offset, or a whole
 * 19-character string, and each candidate text must pass isValidate before the content changes.
 * When a field is out of range, isValidate writes a clamped value into the component itself and
 * returns false. remove deletes nothing and only moves the caret, so the text keeps its length.
 */
package tw.com.altabex.framework.javabean.datetimepicker;

import java.text.SimpleDateFormat;
import java.util.Date;

import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.JTextComponent;
import javax.swing.text.PlainDocument;

public class JDateTimeDocument  extends PlainDocument {
	/**
	 * Builds a date-picker document.
	 * @param txtComponent a component on which to install this
	 * 						date-picker document.
	 */
	public JDateTimeDocument(JTextComponent txtComponent) {
		// Must be set before the insert below, because isValidate reads the caret from this
		// component.
		this.txtComponent = txtComponent;
		String strCurrentDate = getCurrentDate();
		try {
			// The current time is 19 characters long, so it takes the whole-string branch of
			// insertString.
			this.insertString(0,strCurrentDate,null);
		} catch(Exception ex) { 
			ex.printStackTrace();

		}
	}

	/**
	 * Checks one field against min..max. When the value is out of range, it writes the clamped
	 * value between the given prefix and suffix into the component, places the caret and returns
	 * false so the caller skips its insert. Month 13 becomes 12, and month 0 becomes "0" + 1,
	 * giving 01. Every max passed here has two digits, so that branch needs no padding.
	 */
	private boolean correctValidate(String textBefore, String textAfter,
									  int dayORmonth, int max, int min,
									  int caretPosition) {
		if(dayORmonth > max) {
			txtComponent.setText(textBefore + String.valueOf(max) + textAfter);
			txtComponent.setCaretPosition(caretPosition);
			return false;
		} else if(dayORmonth < min) {
			txtComponent.setText(textBefore + "0" + String.valueOf(min) + textAfter);
			txtComponent.setCaretPosition(caretPosition);
			return false;
		} else {
			return true;
		}
	}
	private JTextComponent txtComponent;
	public static String getCurrentDate(){
		return (new SimpleDateFormat("yyyy-MM-dd HH:mm:ss"))
		.format(new Date());
	}

	public void insertString(int offset, String str,
							AttributeSet attributeSet)
	                        throws BadLocationException {
		// Non-digit single characters, and strings of any length other than 1 or 19, are ignored.
		if (str.length() == 1) {
			try {
				Integer.parseInt(str);
			} catch (Exception ex){
				return;
			}
						
			newOffset = offset;
			// Offsets 4, 7, 10, 13 and 16 hold the separators, so a digit typed there lands one
			// place to the right; typing at 4 writes the first month digit at 5.
			if((offset == 4) || (offset == 7) || (offset == 10)
			|| (offset == 13) || (offset == 16)) {
				newOffset ++;
				txtComponent.setCaretPosition(newOffset);
			}
			// Offset 19 is past the last seconds digit, so nothing is appended.
			if (offset == 19) {
				return;
			}
			String temp = txtComponent.getText();
			// Overwrites exactly one character, so the candidate text stays 19 long.
			temp = temp.substring(0, newOffset) + str + 
				   temp.substring(newOffset+1);
			
			if (isValidate(temp)) {
				// Calls go to super here, because the overridden remove deletes nothing.
				super.remove(newOffset, 1);
				super.insertString(newOffset, str, attributeSet);
			}
		}
		else if (str.length() == 19) {
			if (isValidate(str)) {
				super.remove(0, this.getLength());
				super.insertString(0, str, attributeSet);
			}
		}
	}
	
	public boolean isValidate(String date) {
		int year;
		int month;
		int day;
		int hour;
		int min;
		int sec;
		int caretPosition;
		date = date.trim();
		if(date == null || date.trim().equals("")
		 || date.trim().length() != 19)
			return false;

		for(int i=0 ;i < 18 ;i ++) {
			if (date.charAt(i) > 255) {
				return false;
			}
		}
		
		try {
			year = Integer.parseInt(date.substring(0,4));
			month = Integer.parseInt(date.substring(5,7));
			day = Integer.parseInt(date.substring(8,10));
			hour = Integer.parseInt(date.substring(11,13));
			min = Integer.parseInt(date.substring(14,16));			
			sec = Integer.parseInt(date.substring(17));
		} catch(Exception e) {
			return false;
		}
		// One past the current caret; a clamped rewrite places the caret there.
		caretPosition = txtComponent.getCaretPosition()+1;
		
		
		if(!correctValidate(date.substring(0,5), date.substring(7),
							month, 12, 1, caretPosition)) {
			return false;
		}
		else {
			// Hours, minutes and seconds are capped from above only: hour 24 becomes 23, and
			// minute or second 60 or more becomes 59.
			if (hour >= 24) {
				txtComponent.setText(date.substring(0,11) + "23" + date.substring(13));
				txtComponent.setCaretPosition(caretPosition);
				return false;
			}
			if (min >= 60) {
				txtComponent.setText(date.substring(0,14) + "59" + date.substring(16));
				txtComponent.setCaretPosition(caretPosition);
				return false;
			}
			if (sec >= 60) {
				txtComponent.setText(date.substring(0,17) + "59");
				txtComponent.setCaretPosition(caretPosition);
				return false;
			}
		}
		// The day limit depends on the month. February uses the leap rule, so year 8 and year 400
		// allow 29 days while year 100 allows 28.
		switch(month) {
			case 1:
			case 3:
			case 5:
			case 7:
			case 8:
			case 10:
			case 12:
				return correctValidate(date.substring(0,8), date.substring(10),
									   day, 31, 1, caretPosition);
			case 2:
				if( (year %4 == 0 && year %100 != 0)
					||(year %400 == 0) ) {
					return correctValidate(date.substring(0,8), date.substring(10),
										   day,29,1, caretPosition);
				} else {
					return correctValidate(date.substring(0,8), date.substring(10),
										   day,28,1, caretPosition);
				}
			case 4:
			case 6:
			case 9:
			case 11:
				return correctValidate(date.substring(0,8), date.substring(10),
									   day, 30, 1, caretPosition);
			default:
				return false;
		}
	}
	/**
	 * Deletes nothing: backspace or delete only moves the caret, one further back when the offset
	 * is a separator, so the fixed layout is kept.
	 */
	public void remove(int offset, int length) throws BadLocationException {

		if ((offset == 4) || (offset == 7) || (offset == 10) || (offset == 13) 
		|| (offset == 16)) {
			// step back over the separator
			txtComponent.setCaretPosition(offset -1);
		} else {
			txtComponent.setCaretPosition(offset);
		}
	}
	private int newOffset;
}
