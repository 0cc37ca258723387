/*
 * Describes ImagePanel to bean builder tools by publishing a single bound property, imageResource.
 * It also chains to the bean info of the superclass, so inherited properties still appear. Icon
 * lookup maps each of the four standard icon kinds to its filename field and loads that file
 * through SimpleBeanInfo.loadImage.
 */
package tw.com.altabex.framework.javabean;

import java.awt.Image;
import java.beans.BeanInfo;
import java.beans.IntrospectionException;
import java.beans.Introspector;
import java.beans.PropertyDescriptor;
import java.beans.SimpleBeanInfo;

public class ImagePanelBeanInfo extends SimpleBeanInfo {
    Class beanClass = ImagePanel.class;


    String iconColor16x16Filename;
    String iconColor32x32Filename;
    String iconMono16x16Filename;
    String iconMono32x32Filename;

    /**
     * Returning the superclass bean info lets introspection merge the panel's inherited properties
     * with the one declared here; on failure the error is printed and null means no extra info.
     */
    public BeanInfo[] getAdditionalBeanInfo() {
        Class superclass = beanClass.getSuperclass();
        try {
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
            // While a filename field is null, its case returns null, meaning no icon of that kind.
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
        PropertyDescriptor _imageResource = new PropertyDescriptor ( "imageResource", beanClass, "getImageResource", "setImageResource" );
        _imageResource.setDisplayName ( "imageResource" );
        _imageResource.setShortDescription ( "imageResource" );
        // Marked bound because setImageResource fires an imageResource change under this exact
        // name.
        _imageResource.setBound ( true );
        PropertyDescriptor[] pds = new PropertyDescriptor[] {
            _imageResource,        };
        return pds;
        } catch (IntrospectionException ex) {
            ex.printStackTrace();
            return null;
        }
    }
}
