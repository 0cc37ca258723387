/*
 * Keeps a date-time text well formed while the user types. The constructor fills it with the
 * current time through the overridden insertString, so that text is checked by isValidate like any
 * other whole string. A typed digit is first tried on a copy of the text. isValidate either
 * accepts it, or writes a clamped text straight into txtComponent and returns false, and the typed
 * digit is then dropped. Because remove only moves the caret, the text changes only through
 * insertString.
 */
package tw.com.altabex.framework.propertytable.datetimepicker;

import java.text.SimpleDateFormat;
import java.util.Date;

import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.JTextComponent;
import javax.swing.text.PlainDocument;

/**
 * Document for a fixed-width "yyyy-MM-dd HH:mm:ss" text of 19 chars. Only single typed digits,
 * which overwrite one position, or whole 19-char strings get in. Any other insert is silently
 * dropped.
 */
public class JDateTimeDocument extends PlainDocument
{
    /**
     * Position that a single-digit insert is written to. It equals the requested offset, or is one
     * past it when that offset is a separator.
     */
    private int newOffset;
    private JTextComponent txtComponent;

    public JDateTimeDocument(JTextComponent txtComponent)
    {
        super();
        this.txtComponent = txtComponent;
        String strCurrentDate = getCurrentDate();
        try
        {
            insertString(0, strCurrentDate, null);
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }
    }

    /**
     * Clamps one two-digit field, where date1 is the text before it and date2 the text after it.
     * Above max the field becomes max, e.g. month 13 with max 12 becomes "12". Below min it
     * becomes "0" plus min, e.g. day 00 becomes "01". A false result tells the caller the text was
     * already rewritten, so its own insert must be dropped.
     */
    private boolean correctValidate(String date1, String date2, int dayORmonth, int max, int min, int caretPosition)
    {
        if (dayORmonth > max)
        {
            txtComponent.setText(date1 + String.valueOf(max) + date2);
            txtComponent.setCaretPosition(caretPosition);
            return false;
        }
        if (dayORmonth < min)
        {
            txtComponent.setText(date1 + "0" + String.valueOf(min) + date2);
            txtComponent.setCaretPosition(caretPosition);
            return false;
        }
        return true;
    }

    public static String getCurrentDate()
    {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    public void insertString(int offset, String str, AttributeSet attributeSet) throws BadLocationException
    {
        if (str.length() == 1)
        {
            try
            {
                // Only a string that Integer.parseInt accepts gets through, so a typed letter or
                // separator is ignored.
                Integer.parseInt(str);
            }
            catch (Exception ex)
            {
                return;
            }

            newOffset = offset;
            //Format is "yyyy-MM-dd HH:mm:ss" so prevent adding on a separator and force add
            //after the separator if the cursor is next to it
            if (offset == 4 || offset == 7 || offset == 10 || offset == 13 || offset == 16)
            {
                newOffset += 1;
                txtComponent.setCaretPosition(newOffset);
            }
            //Stop inserting past the end of the text
            if (offset == 19)
            {
                return;
            }

            // The candidate is built from the component's current text, so the check sees the text
            // as it would look after the keystroke.
            String temp = txtComponent.getText();

            //Overwrite the digit at the position so the separators keep their place
            temp = temp.substring(0, newOffset) + str + temp.substring(newOffset + 1);

            if (!isValidate(temp))
            {
                return;
            }
            // Uses super.remove because this class's remove only moves the caret. Removing one
            // char and inserting one keeps the length at 19.
            super.remove(newOffset, 1);
            super.insertString(newOffset, str, attributeSet);
        }
        else if (str.length() == 19)
        {
            if (!isValidate(str))
            {
                return;
            }
            super.remove(0, getLength());//remove current data
            super.insertString(0, str, attributeSet);
        }
    }

    /**
     * Besides checking, this clamps: an out-of-range month, hour, minute, second or day is
     * replaced in txtComponent, and false is returned. Fields are checked in that order and only
     * the first bad one is clamped per call. setText sends the clamped text back through the
     * 19-char branch of insertString, where the next field gets checked.
     */
    public boolean isValidate(String date)
    {
        date = date.trim();
        if (date == null || date.trim().equals("") || date.trim().length() != 19)
        {
            return false;
        }

        //make sure the chars are in the Latin-1 range
        for (int i = 0; i < 18; i++)
        {
            if (date.charAt(i) > 255)
            {
                return false;
            }
        }

        //get the year,month,day,hour,minute,second
        int year, month, day, hour, min, sec;
        try
        {
            year = Integer.parseInt(date.substring(0, 4));
            month = Integer.parseInt(date.substring(5, 7));
            day = Integer.parseInt(date.substring(8, 10));
            hour = Integer.parseInt(date.substring(11, 13));
            min = Integer.parseInt(date.substring(14, 16));
            sec = Integer.parseInt(date.substring(17));
        }
        catch (Exception e)
        {
            return false;
        }
        //get the position of the caret
        int caretPosition = txtComponent.getCaretPosition() + 1;

        //first correct the month 
        if (!correctValidate(date.substring(0, 5), date.substring(7), month, 12, 1, caretPosition))
        {
            return false;
        }
        //correct the hour
        if (hour >= 24)
        {
            txtComponent.setText(date.substring(0, 11) + "23" + date.substring(13));
            txtComponent.setCaretPosition(caretPosition);
            return false;
        }
        //correct the minute
        if (min >= 60)
        {
            txtComponent.setText(date.substring(0, 14) + "59" + date.substring(16));
            txtComponent.setCaretPosition(caretPosition);
            return false;
        }
        //correct the second
        if (sec >= 60)
        {
            txtComponent.setText(date.substring(0, 17) + "59");
            txtComponent.setCaretPosition(caretPosition);
            return false;
        }
        //correct the day
        switch (month)
        {
            case 1:
            case 3:
            case 5:
            case 7:
            case 8:
            case 10:
            case 12:
                return correctValidate(date.substring(0, 8), date.substring(10), day, 31, 1, caretPosition);
            case 4:
            case 6:
            case 9:
            case 11:
                return correctValidate(date.substring(0, 8), date.substring(10), day, 30, 1, caretPosition);
            // In a leap year (divisible by 4 but not by 100, or divisible by 400), 2000 allows day
            // 29, while 1900 clamps 29 to 28.
            case 2:
                //Calc leap year
                if (((year % 4 == 0) && (year % 100 != 0))
                        || (year % 400 == 0))
                {
                    return correctValidate(date.substring(0, 8), date.substring(10), day, 29, 1, caretPosition);
                }
                else
                {
                    return correctValidate(date.substring(0, 8), date.substring(10), day, 28, 1, caretPosition);
                }
            default:
                return false;
        }
    }

    /**
     * Never deletes text, so backspace and delete keep all 19 chars and only move the caret;
     * digits are changed by typing over them. At a separator offset the caret goes one further
     * left, e.g. offset 10 leaves it at 9.
     */
    public void remove(int offset, int length) throws BadLocationException
    {
        if (offset == 4 || offset == 7 || offset == 10 || offset == 13 || offset == 16)
        {
            txtComponent.setCaretPosition(offset - 1);
        }
        else
        {
            txtComponent.setCaretPosition(offset);
        }
    }
}
