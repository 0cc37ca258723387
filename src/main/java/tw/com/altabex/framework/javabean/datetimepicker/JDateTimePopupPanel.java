/*
 * Replaces the combo box's list popup with a calendar: a header to step months and years, a
 * seven-column grid of 42 day cells, and hour, minute and second spinners. The calendar field is
 * the shared state. show loads it from the combo's text, and the header buttons shift it.
 * updateDatePanel redraws the month label, spinners and grid from it. A cell's select writes the
 * chosen day and time back into it and into the combo. setColorStyle builds the labels, spinners
 * and grid that updateDatePanel fills, so it must run first.
 */
package tw.com.altabex.framework.javabean.datetimepicker;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Graphics;
import java.awt.GridLayout;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.text.DateFormatSymbols;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.ImageIcon;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSpinner;
import javax.swing.SpinnerNumberModel;
import javax.swing.SwingConstants;
import javax.swing.border.Border;
import javax.swing.border.EmptyBorder;
import javax.swing.border.LineBorder;
import javax.swing.plaf.basic.BasicComboPopup;

/**
 * The calendar drop-down of JDateTimePicker: month header, day grid and time spinners in place of
 * the combo's list. A click on a day puts that day, at the spinners' time, into the combo as
 * DATE_FORMAT text and closes the popup.
 */
public class JDateTimePopupPanel extends BasicComboPopup {
    /**
     * show parses and select formats with this same pattern, so the combo's text converts back and
     * forth without loss at second precision.
     */
    public static final SimpleDateFormat DATE_FORMAT = new SimpleDateFormat(
            "yyyy-MM-dd HH:mm:ss");
    /**
     * The day is not zero-padded, so the first of each month formats as "1"; updateDatePanel
     * watches for that text.
     */
    public static final SimpleDateFormat DAY_FORMAT = new SimpleDateFormat("d");
    public static final SimpleDateFormat MONTH_FORMAT = new SimpleDateFormat(
            "yyyy-MM");
    /**
     * Compares only year, month and day, so a cell counts as today whatever its time of day.
     */
    public static final SimpleDateFormat TODAY_FORMAT = new SimpleDateFormat(
            "yyyy-MM-dd");

    /**
     * The colours used until setColorStyle is called, in the order setColorStyle reads them.
     */
    public static final Color[] DEFAULT_STYLE = {new Color(160, 185, 215),
            Color.black, new Color(160, 185, 215), new Color(235, 235, 235),
            Color.black, Color.white, Color.black, new Color(160, 185, 215),
            Color.white};

    /**
     * Holds both the month on show and the selected date and time; the header, grid, spinners and
     * combo text are all read from or written to it.
     */
    protected Calendar calendar = Calendar.getInstance();
    /**
     * Both are replaced whenever setColorStyle rebuilds the panel; updateDatePanel fills them.
     */
    protected JLabel labMonth;
    protected JPanel tempPanel;
    private ImageIcon todayIcon;

    private Color titleBackground;
    private Color titleFontColor;
    private Color updateButtonColor;
    private Color weeksBackground;
    private Color weeksFontColor;
    private Color datePanelBackground;
    private Color datePanelFontColor;
    private Color selectDateBackground;
    private Color selectDateFontColor;

    /**
     * The today icon is drawn by default.
     */
    private boolean showTodayIcon = true;

    /**
     * Created again on each rebuild; updateDatePanel sets them from calendar, and select reads
     * them back.
     */
    protected SpinnerNumberModel hour;
    protected SpinnerNumberModel min;
    protected SpinnerNumberModel sec;

    public JDateTimePopupPanel(JComboBox comboBox) {
        super(comboBox);
        // Loaded as a resource from the package of this class.
        todayIcon = new ImageIcon(JDateTimePopupPanel.class
                .getResource("today.gif"));
        // The calendar replaces the list the basic popup was built with.
        removeAll();
        // BorderLayout, so that setColorStyle can put the calendar in the CENTER slot.
        setLayout(new BorderLayout());
        // Builds the calendar panel now, so labMonth, the spinners and tempPanel exist before
        // updateDatePanel or show first uses them.
        setColorStyle(DEFAULT_STYLE);
    }

    public boolean isShowTodayIcon() {
        return showTodayIcon;
    }

    public void setShowTodayIcon(boolean showTodayIcon) {
        this.showTodayIcon = showTodayIcon;
        // The repaint makes each day cell's paint check the flag again.
        repaint();
    }

    /**
     * colors[0..8]: month title background and font, month buttons, weekday row background and
     * font, day grid background and font, selected day background and font.
     */
    public void setColorStyle(Color[] colors) {
        // The colours are stored before the rebuild because each builder reads them as it creates
        // its part; an array shorter than 9 throws ArrayIndexOutOfBoundsException.
        titleBackground = colors[0];
        titleFontColor = colors[1];
        updateButtonColor = colors[2];
        weeksBackground = colors[3];
        weeksFontColor = colors[4];
        datePanelBackground = colors[5];
        datePanelFontColor = colors[6];
        selectDateBackground = colors[7];
        selectDateFontColor = colors[8];
        // Drops the old calendar so that new labels, spinners and grid take the new colours;
        // updateDatePanel then sets the new spinners from calendar.
        removeAll();
        add(createDisplayLocationPanel(), BorderLayout.CENTER);
        updateDatePanel();
    }

    /**
     * Shows the month of the combo's date, read back from its text; text that does not parse
     * shows the current time.
     */
    public void show() {
        Date setDate;
        try {
            // A null selection also throws here, through toString, and falls back to the current
            // time as well.
            setDate = DATE_FORMAT.parse(comboBox.getSelectedItem().toString());
        } catch (Exception ex) {
            setDate = new Date();
        }
        // The parsed time of day stays in calendar, so the spinners open showing that time.
        calendar.setTime(setDate);
        updateDatePanel();
        super.show();
    }

    private JComponent createDisplayLocationPanel() {
        JPanel panel = new JPanel(new BorderLayout());
        panel.setBorder(BorderFactory.createLineBorder(Color.black));
        panel.add(headerPanel(), BorderLayout.NORTH);

        // Zero rows and seven columns lets GridLayout add a row for each seven labels added.
        JPanel weeksPanel = new JPanel(new GridLayout(0, 7));
        weeksPanel.setBackground(weeksBackground);
        // getShortWeekdays is indexed from Calendar.SUNDAY (1) to SATURDAY (7), with an unused
        // entry at 0, so the header runs Sunday to Saturday, like the grid.
        String[] strWeeks = new DateFormatSymbols(Locale.getDefault()).getShortWeekdays();
        for (int i = 1; i <= 7; i++) {
            JLabel label = new JLabel(strWeeks[i], SwingConstants.CENTER);
            label.setForeground(weeksFontColor);
            weeksPanel.add(label);
        }
        // Holds the day cells; updateDatePanel empties and refills it on every redraw.
        tempPanel = new JPanel(new GridLayout(0, 7));
        tempPanel.setBorder(BorderFactory.createEmptyBorder(1, 0, 1, 0));
        tempPanel.setBackground(datePanelBackground);
        JPanel daysPanel = new JPanel(new BorderLayout());
        daysPanel.setBackground(datePanelBackground);
        daysPanel.add(weeksPanel, BorderLayout.NORTH);
        daysPanel.add(tempPanel, BorderLayout.CENTER);
        panel.add(daysPanel, BorderLayout.CENTER);

        JPanel timePanel = new JPanel(new FlowLayout(FlowLayout.CENTER));
        timePanel.setBackground(datePanelBackground);
        // The ranges match HOUR_OF_DAY (0 to 23) and MINUTE and SECOND (0 to 59); the starting 0
        // is replaced by updateDatePanel.
        hour = new SpinnerNumberModel(0, 0, 23, 1);
        min = new SpinnerNumberModel(0, 0, 59, 1);
        sec = new SpinnerNumberModel(0, 0, 59, 1);
        timePanel.add(new JLabel("Time "));
        timePanel.add(new JSpinner(hour));
        timePanel.add(new JLabel(" : "));
        timePanel.add(new JSpinner(min));
        timePanel.add(new JLabel(" : "));
        timePanel.add(new JSpinner(sec));
        panel.add(timePanel, BorderLayout.SOUTH);
        return panel;
    }

    private JPanel headerPanel() {
        JPanel headerPanel = new JPanel();
        headerPanel.setLayout(new BoxLayout(headerPanel, BoxLayout.X_AXIS));
        headerPanel.setBackground(titleBackground);
        // In the NORTH slot the width is stretched anyway, so only the 25-pixel height has an
        // effect.
        headerPanel.setPreferredSize(new Dimension(1, 25));
        labMonth = new JLabel("", SwingConstants.CENTER);
        labMonth.setForeground(titleFontColor);
        headerPanel.add(Box.createHorizontalStrut(12));
        // "<<" and ">>" move by one year and "<" and ">" by one month; Calendar.add carries across
        // years, so one month back from January gives December of the year before.
        headerPanel.add(createUpdateButton(Calendar.YEAR, -1, "<<"));
        headerPanel.add(Box.createHorizontalStrut(12));
        headerPanel.add(createUpdateButton(Calendar.MONTH, -1, "< "));
        // Glue on both sides keeps the month label centred between the buttons.
        headerPanel.add(Box.createHorizontalGlue());
        headerPanel.add(labMonth);
        headerPanel.add(Box.createHorizontalGlue());
        headerPanel.add(createUpdateButton(Calendar.MONTH, 1, " >"));
        headerPanel.add(Box.createHorizontalStrut(12));
        headerPanel.add(createUpdateButton(Calendar.YEAR, 1, ">>"));
        headerPanel.add(Box.createHorizontalStrut(12));
        return headerPanel;
    }

    /**
     * A label used as a button: on release it moves the shown month by amount of field.
     */
    protected JLabel createUpdateButton(final int field, final int amount, String text) {
        final JLabel button = new JLabel(text);
        // Both borders have the same insets, so swapping them on hover does not move the text.
        final Border selectedBorder = new LineBorder(updateButtonColor);
        final Border unselectedBorder = new EmptyBorder(selectedBorder
                .getBorderInsets(button));
        button.setForeground(titleFontColor);
        button.setBorder(unselectedBorder);
        button.addMouseListener(new MouseAdapter() {
            public void mouseEntered(MouseEvent e) {
                button.setBorder(selectedBorder);
            }

            public void mouseExited(MouseEvent e) {
                button.setBorder(unselectedBorder);
            }

            public void mouseReleased(MouseEvent e) {
                // Calendar.add keeps the day valid: one month forward from day 31 lands on the
                // last day of a 30-day month.
                calendar.add(field, amount);
                updateDatePanel();
            }
        });
        return button;
    }

    /**
     * Redraws six weeks from the Sunday before the first of calendar's month; days of the
     * neighbouring months are disabled.
     */
    protected void updateDatePanel() {
        labMonth.setText(MONTH_FORMAT.format(calendar.getTime()));
        // The spinners follow calendar's time, so stepping months keeps the time already chosen.
        hour.setValue(new Integer(calendar.get(Calendar.HOUR_OF_DAY)));
        min.setValue(new Integer(calendar.get(Calendar.MINUTE)));
        sec.setValue(new Integer(calendar.get(Calendar.SECOND)));

        tempPanel.removeAll();
        // Works on a clone, so the date on show in calendar is left unchanged.
        Calendar setupCalendar = (Calendar) calendar.clone();
        setupCalendar.set(Calendar.DAY_OF_MONTH, 1);
        // Going back DAY_OF_WEEK days lands on the Saturday before the first, and the loop's first
        // add moves to Sunday. If the first is a Wednesday (4), the grid starts three days
        // earlier. If it is a Sunday (1), the grid starts on the first itself.
        setupCalendar.add(Calendar.DAY_OF_MONTH, -setupCalendar.get(Calendar.DAY_OF_WEEK));
        // Cells start as another month's. Each "1" flips the flag: the first "1" enables this
        // month's days, and the next one disables the following month's days. 42 days can hold at
        // most these two firsts.
        boolean otherMonth = true;
        // Six rows of seven cells always fit a month: at most 6 leading days plus 31 days is 37
        // cells.
        for (int i = 0; i < 42; i++) {
            setupCalendar.add(Calendar.DAY_OF_MONTH, 1);
            Date date = setupCalendar.getTime();
            String strDay = DAY_FORMAT.format(date);
            // setupCalendar is a clone to which only days are added, so each cell's Date keeps
            // calendar's time of day.
            JLabel labDay = new JDayLable(date, strDay);
            tempPanel.add(labDay);
            if (strDay.equals("1")) {
                otherMonth = !otherMonth;
            }
            if (otherMonth) {
                labDay.setEnabled(false);
            }
        }
        // revalidate lays out the new cells, and repaint clears the old ones from the screen.
        tempPanel.revalidate();
        tempPanel.repaint();
    }

    /**
     * One day of the grid; its date carries calendar's time of day, so only the selected day's
     * cell equals calendar and gets the selection border.
     */
    class JDayLable extends JLabel {
        Date date;
        boolean isToday;

        JDayLable(Date date, String text) {
            super(text, SwingConstants.CENTER);
            this.date = date;
            setForeground(datePanelFontColor);
            // 40 by 20 pixels per cell, which sets the size of the grid and so of the popup.
            setPreferredSize(new Dimension(40, 20));
            setToolTipText(DATE_FORMAT.format(date));
            // Worked out once, when the cell is made; each redraw makes new cells.
            isToday = TODAY_FORMAT.format(date).equals(TODAY_FORMAT.format(new Date()));
            if (calendar.getTime().equals(date)) {
                setBorder(new LineBorder(selectDateBackground, 1));
            }
            addMouseListener(new MouseAdapter() {
                public void mouseEntered(MouseEvent e) {
                    // Disabled cells of the neighbouring months get no hover highlight.
                    if (isEnabled()) {
                        setOpaque(true);
                        setBackground(selectDateBackground);
                        setForeground(selectDateFontColor);
                    }
                }

                public void mouseExited(MouseEvent e) {
                    if (isEnabled()) {
                        // Only the opacity and font colour are reset; the background colour stays
                        // but is not painted while the label is transparent.
                        setOpaque(false);
                        setForeground(datePanelFontColor);
                    }
                }

                public void mouseReleased(MouseEvent e) {
                    select();
                }
            });
        }

        /**
         * The day comes from the cell and the time from the spinners.
         */
        void select() {
            // The cell's date sets the day, and the next three lines then overwrite its hour,
            // minute and second; any milliseconds are dropped by DATE_FORMAT.
            calendar.setTime(date);
            calendar.set(Calendar.HOUR_OF_DAY, hour.getNumber().intValue());
            calendar.set(Calendar.MINUTE, min.getNumber().intValue());
            calendar.set(Calendar.SECOND, sec.getNumber().intValue());
            // Stored as DATE_FORMAT text, the form that show parses back the next time the popup
            // opens.
            comboBox.setSelectedItem(DATE_FORMAT.format(calendar.getTime()));
            comboBox.setPopupVisible(false);
        }

        public void paint(Graphics gc) {
            super.paint(gc);
            // The icon is painted over the day number, centred in the cell, and is left off for
            // disabled cells and when showTodayIcon is false.
            if (showTodayIcon && isToday && todayIcon != null && isEnabled()) {
                todayIcon.paintIcon(this, gc, (getWidth() - todayIcon.getIconWidth()) / 2,
                        (getHeight() - todayIcon.getIconHeight()) / 2);
            }
        }
    }
}
