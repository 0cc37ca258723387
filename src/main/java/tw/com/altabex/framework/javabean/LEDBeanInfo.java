/*
 * Describes LED to bean builder tools by publishing four properties: light, shine, speed and
 * status. It also chains to the superclass bean info, so inherited JComponent properties still
 * appear. Icons come from four filename fields through SimpleBeanInfo.loadImage. Any failure to
 * build the descriptors or the superclass info is printed and answered with null.
 */
package tw.com.altabex.framework.javabean;

import java.awt.Image;
import java.beans.BeanInfo;
import java.beans.IntrospectionException;
import java.beans.Introspector;
import java.beans.PropertyDescriptor;
import java.beans.SimpleBeanInfo;

public class LEDBeanInfo extends SimpleBeanInfo {
    Class beanClass = LED.class;


    String iconColor16x16Filename;
    String iconColor32x32Filename;
    String iconMono16x16Filename;
    String iconMono32x32Filename;

    public BeanInfo[] getAdditionalBeanInfo() {
        Class superclass = beanClass.getSuperclass();
        try {
            // beanClass.getSuperclass() is JComponent here, so its properties join the four
            // declared below.
            BeanInfo superBeanInfo = Introspector.getBeanInfo(superclass);
            BeanInfo[] result = { superBeanInfo };
            return result;
        } catch (IntrospectionException ex) {
            ex.printStackTrace();
            return null;
        }
    }
    
    public Image getIcon(int iconKind) {
        switch (iconKind) {
        case BeanInfo.ICON_COLOR_16x16:
            // A null filename gives no icon for that kind, and unknown kinds fall through to
            // default and also get null.
            return iconColor16x16Filename != null ? loadImage(iconColor16x16Filename) : null;
        case BeanInfo.ICON_COLOR_32x32:
            return iconColor32x32Filename != null ? loadImage(iconColor32x32Filename) : null;
        case BeanInfo.ICON_MONO_16x16:
            return iconMono16x16Filename != null ? loadImage(iconMono16x16Filename) : null;
        case BeanInfo.ICON_MONO_32x32:
            return iconMono32x32Filename != null ? loadImage(iconMono32x32Filename) : null;
        default:
            return null;
        }
    }

    public PropertyDescriptor[] getPropertyDescriptors() {
        try {
        // With no read method, light is write-only to tools, and its type is taken from setLight's
        // int parameter rather than the Image that getLight returns.
        PropertyDescriptor _light = new PropertyDescriptor ( "light", beanClass, null, "setLight" );
        _light.setDisplayName ( "light" );
        _light.setShortDescription ( "light" );
        PropertyDescriptor _shine = new PropertyDescriptor ( "shine", beanClass, "isShine", "setShine" );
        _shine.setDisplayName ( "shine" );
        _shine.setShortDescription ( "shine" );
        // shine and status are marked bound because their setters fire property changes under
        // these exact names.
        _shine.setBound ( true );
        PropertyDescriptor _speed = new PropertyDescriptor ( "speed", beanClass, "getSpeed", "setSpeed" );
        _speed.setDisplayName ( "speed" );
        _speed.setShortDescription ( "speed" );
        PropertyDescriptor _status = new PropertyDescriptor ( "status", beanClass, "getStatus", "setStatus" );
        _status.setDisplayName ( "status" );
        _status.setShortDescription ( "status" );
        _status.setBound ( true );
        PropertyDescriptor[] pds = new PropertyDescriptor[] {
            _light,            _shine,            _speed,            _status,        };
        return pds;
        } catch (IntrospectionException ex) {
            ex.printStackTrace();
            return null;
        }
    }
}
