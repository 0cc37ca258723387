/*
 * Holds a single Date as a drop-down combo that uses JDateTimePickerConverter.CONTEXT as its
 * converter context, with a text-field editor and a JDateTimePickerChoosePanel popup for picking.
 * The constructors pin the starting date to the start or end of its day through setSelectedDate.
 * Today-icon and colour-style settings go straight to the one popup panel that
 * createPopupComponent creates.
 */
package tw.com.altabex.framework.propertytable.datetimepicker;

import com.jidesoft.combobox.AbstractComboBox;
import com.jidesoft.combobox.PopupPanel;
import com.jidesoft.utils.SystemInfo;

import java.awt.Color;
import java.io.Serializable;
import java.util.Calendar;
import java.util.Date;

import tw.com.altabex.framework.javabean.datetimepicker.JDateTimePopupPanel;

/**
 * JdateTimePickerCombox控件
 *
 */
public class JDateTimePickerCombox extends AbstractComboBox implements
        Serializable {
    /**
     * setSelectedDate treats any option other than START_OPTION as end of day.
     */
    public static int END_OPTION = 2;
    public static int START_OPTION = 1;

    /**
     * Null until createPopupComponent first runs; isShowTodayIcon, setShowTodayIcon and
     * setColorStyle dereference it, so the popup must exist before they are called.
     */
    private JDateTimePickerChoosePanel popupPanel;

    /**
     * 添加了设置下拉框开始/结束Date 功能的javabean 控件
     * @param option  START_OPTION/END_OPTION 下拉框将根据option设置开始/结束的显示时间
     */
    public JDateTimePickerCombox(final int option) {
        this(new Date(), option);
    }

    /**
     * 日期组件的构造方法，默认使用当前日期和START_OPTION。
     */
    public JDateTimePickerCombox() {
        this(new Date(), START_OPTION);
    }

    /**
     * 设置下拉框的开始/结束时间可以选择的时间 使用的坐标时间
     * @param startDate
     * @param option
     */
    public JDateTimePickerCombox(final Date startDate, final int option) {
        super(DROPDOWN, JDateTimePickerConverter.CONTEXT);
        setEditable(true);
        initComponent();
        setSelectedDate(startDate, option);

    }

    public EditorComponent createEditorComponent() {
        return new JDateTimePickerEditorComponent(this,
                Date.class);
    }

    /**
     * 把自定义的日期面板加入弹出面板中
     */
    public PopupPanel createPopupComponent() {
        // Made once and kept, so the today mark and colour style set on the combo stay with it.
        if (popupPanel == null) {
            popupPanel = new JDateTimePickerChoosePanel(this);
            // On every system except macOS the popup gets this fixed background colour.
            if (!SystemInfo.isMacOSX()) {
                popupPanel.setBackground(new Color(249, 248, 247));
            }
        }
        return popupPanel;
    }

    /**
     * 得到选择的date
     * @return
     */
    public Date getSelectedDate() {
        Date aDate;
        try {
            // A null selection is returned as null; only a selection that is not a Date reaches
            // the catch, which yields the current time.
            aDate = (Date) getSelectedItem();
        } catch (Exception ex) {
            aDate = new Date();
        }

        return aDate;
    }

    /**
     * 得到已经选择日期的string信息
     * @return
     */
    public String getSelectedText() {
        return JDateTimePopupPanel.DATE_FORMAT.format(getSelectedDate())
                .toString();
    }

    /**
     * 是否显示TodayIcon
     * @return
     */
    public boolean isShowTodayIcon() {
        return popupPanel.isShowTodayIcon();
    }

    /**
     * 设置日历面板风格<br>
     * <code>
     *     传入Color数组<br>
     *     Color[] colors = new Color[9]<br>
     *     colors[0]-月份背景颜色<br>
     *     colors[1]-月份体字颜色<br>
     *     colors[2]-向前翻月按钮背景颜色<br>
     *     colors[3]-星期部分背景颜色<br>
     *     colors[4]-星期部分字体颜色<br>
     *     colors[5]-日期部分背景颜色<br>
     *     colors[6]-日期部分字体颜色<br>
     *     colors[7]-选择日期部分背景颜色<br>
     *     colors[8]-选择日期党龄字体颜色<br>
     * </code>
     *
     * @param colors
     *
     */
    public void setColorStyle(final Color[] colors) {
        popupPanel.setColorStyle(colors);

    }

    /**
     * 传入Date，并设置结束时选择
     * @param date
     * @param option START_OPTION/END_OPTION
     */
    public void setSelectedDate(final Date date, final int option) {
        // Works on a copy, leaving the caller's Date unchanged. START_OPTION gives 00:00:00 and
        // any other option 23:59:59; milliseconds are not touched, so 14:30:12.345 with END_OPTION
        // becomes 23:59:59.345 on the same day.
        Date aDate = (Date) date.clone();
        Calendar aCalendar = Calendar.getInstance();

        if (option == START_OPTION) {
            aCalendar.setTime(aDate);
            aCalendar.set(Calendar.HOUR_OF_DAY, 0);
            aCalendar.set(Calendar.MINUTE, 0);
            aCalendar.set(Calendar.SECOND, 0);
        } else {
            aCalendar.setTime(aDate);
            aCalendar.set(Calendar.HOUR_OF_DAY, 23);
            aCalendar.set(Calendar.MINUTE, 59);
            aCalendar.set(Calendar.SECOND, 59);
        }
        aDate.setTime(aCalendar.getTimeInMillis());
        setSelectedItem(aDate);
    }

    /**
     * 设置
     */
    public void setSelectedItem(Object item) {
        super.setSelectedItem(item);
    }

    /**
     * 是否显示图标
     * @param showTodayIcon
     */
    public void setShowTodayIcon(boolean showTodayIcon) {
        popupPanel.setShowTodayIcon(showTodayIcon);
    }

    static class JDateTimePickerEditorComponent extends
            DefaultTextFieldEditorComponent {
        private final JDateTimePickerCombox combox;

        public JDateTimePickerEditorComponent(JDateTimePickerCombox combox,
                                              Class clazz) {
            super(combox, clazz);
            this.combox = combox;
        }

        public void setItem(Object value) {
            super.setItem(value);
            if (value instanceof Date || value == null) {

            }
        }
    }
}
