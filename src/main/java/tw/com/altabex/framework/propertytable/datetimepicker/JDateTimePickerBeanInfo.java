/*
 * Describes JDateTimePicker to bean builder tools. getAdditionalBeanInfo adds the introspected
 * info of the picker's superclass, so its inherited properties still show. getPropertyDescriptors
 * lists the picker's own properties by explicit getter and setter names. getIcon loads an icon
 * only for a kind whose filename field is set.
 */
package tw.com.altabex.framework.propertytable.datetimepicker;

import java.awt.Image;
import java.beans.BeanInfo;
import java.beans.IntrospectionException;
import java.beans.Introspector;
import java.beans.PropertyDescriptor;
import java.beans.SimpleBeanInfo;

public class JDateTimePickerBeanInfo extends SimpleBeanInfo
{
    /**
     * Class that all descriptors are built against; its superclass supplies the additional bean
     * info.
     */
    Class beanClass = JDateTimePicker.class;
    /**
     * Resource names for the four icon kinds; a null name makes getIcon return null for that kind.
     */
    String iconColor16x16Filename;
    String iconColor32x32Filename;
    String iconMono16x16Filename;
    String iconMono32x32Filename;

    public JDateTimePickerBeanInfo()
    {
    }

    public java.beans.BeanInfo[] getAdditionalBeanInfo()
    {
        Class superclass = beanClass.getSuperclass();
        try
        {
            BeanInfo superBeanInfo = Introspector.getBeanInfo(superclass);
            return new BeanInfo[]
            { superBeanInfo };
        }
        catch (IntrospectionException ex)
        {
            ex.printStackTrace();
            return null;
        }
    }

    public Image getIcon(int iconKind)
    {
        switch (iconKind)
        {
            case BeanInfo.ICON_COLOR_16x16:
                // loadImage resolves the name as a resource relative to this class.
                return iconColor16x16Filename != null ? loadImage(iconColor16x16Filename) : null;
            case BeanInfo.ICON_COLOR_32x32:
                return iconColor32x32Filename != null ? loadImage(iconColor32x32Filename) : null;
            case BeanInfo.ICON_MONO_16x16:
                return iconMono16x16Filename != null ? loadImage(iconMono16x16Filename) : null;
            case BeanInfo.ICON_MONO_32x32:
                return iconMono32x32Filename != null ? loadImage(iconMono32x32Filename) : null;
        }
        // Any other iconKind value gets no icon.
        return null;
    }

    public java.beans.PropertyDescriptor[] getPropertyDescriptors()
    {
        try
        {
            // A null read method makes colorStyle write-only. A null write method makes
            // selectedText and selectedDate (whose setter also takes an option) read-only.
            PropertyDescriptor _colorStyle = new PropertyDescriptor("colorStyle", beanClass, null, "setColorStyle");
            _colorStyle.setDisplayName("colorStyle");
            _colorStyle.setShortDescription("colorStyle");
            PropertyDescriptor _selectedDate = new PropertyDescriptor("selectedDate", beanClass, "getSelectedDate", null);
            _selectedDate.setDisplayName("selectedDate");
            _selectedDate.setShortDescription("selectedDate");
            // Write-only with no display name set, so tools show the plain property name.
            PropertyDescriptor _selectedItem = new PropertyDescriptor("selectedItem", beanClass, null, "setSelectedItem");
            PropertyDescriptor _selectedText = new PropertyDescriptor("selectedText", beanClass, "getSelectedText", null);
            _selectedText.setDisplayName("selectedText");
            _selectedText.setShortDescription("selectedText");
            // The only property here with both a getter and a setter; both go to popupPanel.
            PropertyDescriptor _showTodayIcon = new PropertyDescriptor("showTodayIcon", beanClass, "isShowTodayIcon", "setShowTodayIcon");
            _showTodayIcon.setDisplayName("showTodayIcon");
            PropertyDescriptor pds[] = new PropertyDescriptor[]
            { _colorStyle, _selectedDate, _selectedItem, _selectedText, _showTodayIcon };
            return pds;
        }
        catch (IntrospectionException ex)
        {
            ex.printStackTrace();
        }

        // Reached when any named method can't be found. A null array tells the Introspector to
        // fall back to its own analysis of properties.
        return null;
    }
}
