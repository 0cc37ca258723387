/*
 * Shows a month calendar in a combo's drop-down popup, with a header that steps by month or year,
 * a six-week grid of day cells, and hour, minute and second spinners below it. One Calendar field
 * holds the date being viewed. The header buttons, incoming item events and day clicks move it and
 * call updateDatePanel to rebuild the grid, while show and a colour change reset it from the
 * combo's selected Date through showDatePanel. A day click merges that day with the spinner time,
 * writes the result into the combo and closes the popup. initComponent creates the grid panel and
 * spinner models, so it must run before either rebuild method.
 */
package tw.com.altabex.framework.propertytable.datetimepicker;

import com.jidesoft.combobox.PopupPanel;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Graphics;
import java.awt.GridLayout;
import java.awt.Image;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.text.DateFormatSymbols;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.ImageIcon;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSpinner;
import javax.swing.SpinnerNumberModel;
import javax.swing.SwingConstants;
import javax.swing.border.Border;
import javax.swing.border.EmptyBorder;
import javax.swing.border.LineBorder;

public class JDateTimePickerChoosePanel extends PopupPanel implements
        ItemListener {
    // 公共常量
    public static final SimpleDateFormat DATE_FORMAT = new SimpleDateFormat(
            "yyyy-MM-dd HH:mm:ss");

    /**
     * Unpadded day of month, so each cell reads 1 to 31 and the first day of any month formats as
     * exactly "1", which the grid loops test for.
     */
    public static final SimpleDateFormat DAY_FORMAT = new SimpleDateFormat("d");
    public static final SimpleDateFormat HOUR_FORMAT = new SimpleDateFormat("HH");
    public static final SimpleDateFormat MIN_FORMAT = new SimpleDateFormat("mm");
    public static final SimpleDateFormat SEC_FORMAT = new SimpleDateFormat("ss");

    public static final SimpleDateFormat MONTH_FORMAT = new SimpleDateFormat(
            "yyyy-MM");
    /**
     * Captured once, when the class is first loaded, and never refreshed; day cells compare
     * against it to decide whether to draw the today icon.
     */
    public static final Date TODAY = new Date();

    protected JComponent _directionPanel;
    /**
     * The date being viewed and, after a click, the chosen date-time; header buttons, item events
     * and day clicks all move this one instance.
     */
    protected Calendar calendar;
    private JPanel headerPanel;

    protected JLabel labMonth;

    protected JDateTimePickerCombox combox = null;
    /**
     * The seven-column day grid; showDatePanel and updateDatePanel clear it and refill it with 42
     * cells; null until initComponent has run.
     */
    protected JPanel tempPanel;
    private ImageIcon todayIcon;

    // 配色信息
    // 月份上边地颜色／字体颜色
    private Color titleBackground;
    private Color titleFontColor;
    // 向前翻月按钮颜色
    private Color updateButton;
    // 星期部分背景颜色
    private Color weeksBackground;
    // 星期部分字体颜色
    private Color weeksFontColor;
    // 日期部分背景颜色
    private Color datePanelBackground;
    // 日期部分字体颜色
    private Color datePanelFontColor;
    // 选择日期部分的背景部分
    private Color selectDateBackground;
    // 选择日期部分的字体部分
    private Color selectDateFontColor;

    private boolean showTodayIcon = true;

    /**
     * Each run of todayPanel replaces these with new models; day clicks read them to set the time
     * of the chosen date.
     */
    protected SpinnerNumberModel hour;
    protected SpinnerNumberModel min;
    protected SpinnerNumberModel sec;


    /**
     * 类构造方法
     */
    public JDateTimePickerChoosePanel(JDateTimePickerCombox combox) {
        this.combox = combox;
        calendar = Calendar.getInstance();
        todayIcon = new ImageIcon(JDateTimePickerChoosePanel.class
                .getResource("today.gif"));
        // 设置使用的风格，如果需要新风格只需要修改此处
        setColorStyle(JColorStyle.CLEANLILY_STYLE);
        // 初始化组建
        initComponent();
        // show fills the grid, month label and spinners, so initComponent must already have
        // created them; before it they are still null.
        show();
        addItemListener(this);
    }

    private JComponent createDisplayLocationPanel() {
        JPanel panel = new JPanel();
        JPanel headerPanel = headerPanel();
        JPanel weeksPanel = weeksPanel();
        JPanel datePanel = datePanel(weeksPanel);
        JPanel todayPanel = todayPanel();

        panel.setBorder(BorderFactory.createLineBorder(Color.black));
        panel.setLayout(new BorderLayout());
        panel.removeAll();
        // BorderLayout gives North and South their preferred heights and the day grid in Center
        // the remaining space.
        panel.add("North", headerPanel);
        panel.add("Center", datePanel);
        panel.add("South", todayPanel);
        return panel;
    }

    protected JLabel createUpdateButton(final int field, final int amount) {
        final JLabel button = new JLabel();
        final Border selectedBorder = new LineBorder(Color.white);
        // Empty border with the same insets as the white line, so hovering swaps the outline
        // without shifting the label's text.
        final Border unselectedBorder = new EmptyBorder(selectedBorder
                .getBorderInsets(button));
        button.setForeground(titleFontColor);
        button.setBorder(unselectedBorder);
        button.setRequestFocusEnabled(false);

        button.addMouseListener(new MouseAdapter() {
            public void mouseEntered(MouseEvent e) {
                button.setBorder(selectedBorder);
            }

            public void mouseExited(MouseEvent e) {
                button.setBorder(unselectedBorder);
            }

            // Calendar.add keeps the day in range: from 31 January, a MONTH step of +1 lands on
            // the last day of February. updateDatePanel, not showDatePanel, is used so the moved
            // calendar is kept instead of being reset to the combo's selection.
            public void mouseReleased(MouseEvent e) {
                calendar.add(field, amount);
                updateDatePanel();
            }
        });
        return button;
    }

    private JPanel datePanel(JPanel weeksPanel) {
        tempPanel = new JPanel(new GridLayout(0, 7));
        tempPanel.setBorder(BorderFactory.createEmptyBorder(1, 0, 1, 0));
        tempPanel.setBackground(datePanelBackground);
        tempPanel.setOpaque(true);

        JPanel daysPanel = new JPanel(new BorderLayout());
        daysPanel.setBackground(datePanelBackground);
        daysPanel.setOpaque(true);
        daysPanel.add(weeksPanel, BorderLayout.NORTH);
        daysPanel.add(tempPanel, BorderLayout.CENTER);
        return daysPanel;
    }

    private JPanel headerPanel() {
        headerPanel = new JPanel();
        headerPanel.setLayout(new BoxLayout(headerPanel, BoxLayout.X_AXIS));
        headerPanel.setBackground(titleBackground);
        // Width 1 is only a placeholder; BorderLayout stretches the North component across the
        // panel and uses only this 25-pixel height.
        headerPanel.setPreferredSize(new Dimension(1, 25));

        // Left to right: year back, month back, the month label centred between two glues, then
        // month forward and year forward.
        JLabel labSelect = createUpdateButton(Calendar.YEAR, -1);
        labSelect.setText("<<");
        headerPanel.add(Box.createHorizontalStrut(12));
        headerPanel.add(labSelect);

        headerPanel.add(Box.createHorizontalStrut(12));
        labSelect = createUpdateButton(Calendar.MONTH, -1);
        labSelect.setText("< ");
        headerPanel.add(labSelect);

        labMonth = new JLabel("", SwingConstants.CENTER);
        labMonth.setForeground(titleFontColor);

        headerPanel.add(Box.createHorizontalGlue());
        headerPanel.add(labMonth);
        headerPanel.add(Box.createHorizontalGlue());

        labSelect = createUpdateButton(Calendar.MONTH, 1);
        labSelect.setText(" >");
        headerPanel.add(labSelect);

        labSelect = createUpdateButton(Calendar.YEAR, 1);
        labSelect.setText(">>");
        headerPanel.add(Box.createHorizontalStrut(12));
        headerPanel.add(labSelect);
        headerPanel.add(Box.createHorizontalStrut(12));

        return headerPanel;
    }

    /**
     * 初始化组建
     */
    protected void initComponent() {
        setLayout(new BorderLayout());
        _directionPanel = createDisplayLocationPanel();
        add(_directionPanel, BorderLayout.CENTER);
        setRequestFocusEnabled(true);
        setFocusable(true);
        setDefaultFocusComponent(this);
    }

    public void itemStateChanged(ItemEvent e) {
        // Only Date items act; SELECTED moves the calendar to that date, time included, and
        // rebuilds the grid.
        if (e.getItem() instanceof Date) {
            if (e.getStateChange() == ItemEvent.SELECTED) {
                Date aDate = (Date) e.getItem();
                calendar.setTime(aDate);
                updateDatePanel();
            } else if (e.getStateChange() == ItemEvent.DESELECTED) {
            }
        }
    }

    public boolean isShowTodayIcon() {
        return showTodayIcon;
    }

    public void setShowTodayIcon(boolean showTodayIcon) {
        this.showTodayIcon = showTodayIcon;
        // Repainting lets each day cell's paint check the flag again; the grid is not rebuilt.
        repaint();
    }

    /**
     * 设置配色风格
     */
    public void setColorStyle(Color[] colors) {
        // colors needs at least nine entries; indices 0 to 8 fill the fields below in this order.
        titleBackground = colors[0];
        titleFontColor = colors[1];
        updateButton = colors[2];
        weeksBackground = colors[3];
        weeksFontColor = colors[4];
        datePanelBackground = colors[5];
        datePanelFontColor = colors[6];
        selectDateBackground = colors[7];
        selectDateFontColor = colors[8];
        // Once shown, the panel is rebuilt in the new colours in place of the old one.
        if (_directionPanel != null) {
            // The old panel goes first because initComponent adds a fresh one to the same CENTER
            // slot; initComponent also makes new spinner models, which showDatePanel then reloads,
            // with the calendar, from the combo's selection.
            remove(_directionPanel);
            initComponent();
            showDatePanel();
        }
    }

    /**
     * Rebuilds from the combo's current selection before the popup appears, so a month browsed
     * with the arrows but left without a click opens back at the selected date next time.
     */
    public void show() {
        showDatePanel();
        super.show();
    }

    /**
     * 显示当前月的日期面板
     */
    protected void showDatePanel() {
        Date setDate = new Date();
        // No selection falls back to now; a non-null selection is cast to Date, so the combo's
        // item must be a Date.
        if (combox.getSelectedItem() != null) {
            setDate = (Date) combox.getSelectedItem();
        }
        calendar.setTime(setDate);

        hour.setValue(new Integer(calendar.get(Calendar.HOUR_OF_DAY)));
        min.setValue(new Integer(calendar.get(Calendar.MINUTE)));
        sec.setValue(new Integer(calendar.get(Calendar.SECOND)));

        labMonth.setText(MONTH_FORMAT.format(calendar.getTime()));
        tempPanel.removeAll();

        // Steps a clone so calendar, and with it the outlined cell and the month label, stays
        // unchanged.
        Calendar setupCalendar = (Calendar) calendar.clone();
        setupCalendar.set(Calendar.DAY_OF_MONTH, 1);

        // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday; stepping back that many days and
        // then forward once in the loop starts the grid on the Sunday on or before the 1st.
        // Example: if the 1st is a Wednesday (4), stepping back reaches the Saturday before, and
        // the first cell is the Sunday three days before the 1st.
        int first = setupCalendar.get(Calendar.DAY_OF_WEEK);
        setupCalendar.add(Calendar.DAY_OF_MONTH, -first);

        //目的就是当月显示 上月||下月碎片时间 跳过设不可用
        boolean outsideMonth = true;
        // 42 cells make six full weeks, enough for a 31-day month starting on Saturday (6 leading
        // days plus 31); every cell keeps calendar's time of day.
        for (int i = 0; i < 42; i++) {
            setupCalendar.add(Calendar.DAY_OF_MONTH, 1);
            Date date = setupCalendar.getTime();
            String strDay = DAY_FORMAT.format(date);
            JLabel labDay = new JDayLable(date, strDay);
            tempPanel.add(labDay);
            // outsideMonth starts true and flips at each "1": cells before the month's 1st are
            // disabled, its own days enabled, and days from the next month's 1st disabled again.
            if (strDay.equals("1")) {
                outsideMonth = !outsideMonth;
            }
            if (outsideMonth) {
                labDay.setEnabled(false);
            }
        }
        tempPanel.repaint();
    }

    private JPanel todayPanel() {
        JPanel todayPanel = new JPanel( new FlowLayout(FlowLayout.CENTER ) );
        todayPanel.setBackground(datePanelBackground);
        todayPanel.setForeground(datePanelFontColor);
        hour = new SpinnerNumberModel(0, 0, 23, 1);
        min = new SpinnerNumberModel(0, 0, 59, 1);
        sec = new SpinnerNumberModel(0, 0, 59, 1);

        todayPanel.add(new JLabel("Time "));
        todayPanel.add(new JSpinner(hour));
        todayPanel.add(new JLabel(" : "));
        todayPanel.add(new JSpinner(min));
        todayPanel.add(new JLabel(" : "));
        todayPanel.add(new JSpinner(sec));

        return todayPanel;
    }

    /**
     * 更新日期面板
     */
    protected void updateDatePanel() {
        // Same grid build as showDatePanel, but from calendar as it stands rather than from the
        // combo's selection.
        labMonth.setText(MONTH_FORMAT.format(calendar.getTime()));

        tempPanel.removeAll();
        Calendar setupCalendar = (Calendar) calendar.clone();
        hour.setValue(new Integer(calendar.get(Calendar.HOUR_OF_DAY)));
        min.setValue(new Integer(calendar.get(Calendar.MINUTE)));
        sec.setValue(new Integer(calendar.get(Calendar.SECOND)));

        setupCalendar.set(Calendar.DAY_OF_MONTH, 1);

        int first = setupCalendar.get(Calendar.DAY_OF_WEEK);
        setupCalendar.add(Calendar.DAY_OF_MONTH, -first);

        //目的就是当月显示 上月||下月碎片时间 跳过设不可用
        boolean outsideMonth = true;
        for (int i = 0; i < 42; i++) {
            setupCalendar.add(Calendar.DAY_OF_MONTH, 1);
            Date date = setupCalendar.getTime();
            String strDay = DAY_FORMAT.format(date);
            JLabel labDay = new JDayLable(date, strDay);
            tempPanel.add(labDay);
            if (strDay.equals("1")) {
                outsideMonth = !outsideMonth;
            }
            if (outsideMonth) {
                labDay.setEnabled(false);
            }
        }
        tempPanel.repaint();
    }

    /**
     * 星期面板
     *
     */
    private JPanel weeksPanel() {
        JPanel weeksPanel = new JPanel(new GridLayout(0, 7));
        weeksPanel.setBackground(weeksBackground);
        weeksPanel.setForeground(weeksFontColor);
        weeksPanel.setOpaque(true);

        // 星期的符号
        DateFormatSymbols symbols = new DateFormatSymbols(Locale.getDefault());
        // getShortWeekdays is indexed by the Calendar constants, Sunday 1 to Saturday 7, with slot
        // 0 holding no day, so the loop gives Sunday-first columns matching the grid.
        String[] strWeeks = symbols.getShortWeekdays();

        JLabel label;
        for (int i = 1; i <= 7; i++) {
            label = new JLabel();
            label.setHorizontalAlignment(SwingConstants.CENTER);
            label.setForeground(datePanelFontColor);
            label.setText(strWeeks[i]);
            weeksPanel.add(label);
        }
        return weeksPanel;
    }

    /**
     * One grid cell: shows the day number, has the full date-time as tooltip, highlights on hover
     * while enabled, and on release commits its date to the combo.
     */
    class JDayLable extends JLabel implements MouseListener {
        Date date;
        Image image;
        boolean isToday;

        public JDayLable(Date date, String text) {

            setHorizontalAlignment(SwingConstants.CENTER);
            setForeground(datePanelFontColor);
            setPreferredSize(new Dimension(40, 20));
            setToolTipText(DATE_FORMAT.format(date));
            addMouseListener(this);
            this.date = date;
            setText(text);
            // The match with TODAY is on the full yyyy-MM-dd HH:mm:ss text, seconds included.
            isToday = text.length() <= 2 && DATE_FORMAT.format(date).equals(DATE_FORMAT.format(TODAY));

            // Grid cells share calendar's time of day, so the exact instant match outlines the
            // cell for calendar's own day.
            if (calendar.getTime().equals(date)) {
                setBorder(new LineBorder(selectDateBackground, 1));
            }
        }

        /**
         * 鼠标单击
         */
        @Override
        public void mouseClicked(MouseEvent e) {

        }

        /**
         * 鼠标进入
         */
        @Override
        public void mouseEntered(MouseEvent e) {
            if (isEnabled()) {
                setOpaque(true);
                setBackground(selectDateBackground);
                setForeground(selectDateFontColor);
            }
        }

        /**
         * 鼠标退出
         */
        @Override
        public void mouseExited(MouseEvent e) {
            if (isEnabled()) {
                setOpaque(false);
                setBackground(datePanelBackground);
                setForeground(datePanelFontColor);
            }
        }

        @Override
        public void mousePressed(MouseEvent e) {

        }

        /**
         * 鼠标释放
         */
        public void mouseReleased(MouseEvent e) {
            // Only the hover reset is gated on isEnabled; the selection below also runs for greyed
            // cells, so releasing on a neighbouring month's day selects that day.
            if (isEnabled()) {
                setOpaque(false);
                setBackground(datePanelBackground);
                setForeground(datePanelFontColor);
            }

            // The cell gives the day and the spinners give hours, minutes and seconds: clicking
            // the 9th with spinners at 14, 5 and 0 selects the 9th at 14:05:00, with milliseconds
            // kept from the cell's date.
            calendar.setTime(date);
            calendar.set(calendar.HOUR_OF_DAY, hour.getNumber().intValue());
            calendar.set(calendar.MINUTE, min.getNumber().intValue());
            calendar.set(calendar.SECOND, sec.getNumber().intValue());

            if (combox.isEditable()){
                if (combox.getEditor() != null){
                }
            }

            // The combo takes the new Date, the grid is rebuilt around it, and the popup closes.
            combox.setSelectedItem(calendar.getTime());
            updateDatePanel();
            combox.setPopupVisible(false);
        }

        /**
         * Draws the icon centred over the day number after the normal label paint; in a 40 by 20
         * cell, a 16 by 16 icon would go at x 12, y 2.
         */
        public void paint(Graphics gc) {
            super.paint(gc);
            if (showTodayIcon && isToday && todayIcon != null && isEnabled()) {
                int x = (getWidth() - todayIcon.getIconWidth()) / 2;
                int y = (getHeight() - todayIcon.getIconHeight()) / 2;
                todayIcon.paintIcon(this, gc, x, y);
            }
        }
    }

    private class SelectAction implements ActionListener {
        public void actionPerformed(ActionEvent e) {
            if (e.getSource() instanceof Date) {
                repaint();
            }
        }
    }

}
