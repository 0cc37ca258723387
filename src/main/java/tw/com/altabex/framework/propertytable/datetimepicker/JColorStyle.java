package tw.com.altabex.framework.propertytable.datetimepicker;

import java.awt.Color;

/**
 * Colour schemes of the calendar popup, in the order JDateTimePickerChoosePanel.setColorStyle reads
 * them: month background and font, month buttons, weekday background and font, day background and
 * font, chosen day background and font.
 */
public class JColorStyle {
    public static final Color[] CLEANLILY_STYLE = {new Color(160, 185, 215),
            Color.white, new Color(160, 185, 215), new Color(235, 235, 235),
            Color.black, Color.white, Color.black, new Color(100, 140, 200),
            Color.white};
}
