/*
 * Describes V26LED to bean builders by naming five properties with their accessor methods. It adds
 * the JComponent superclass's bean info so that inherited properties still appear, and it answers
 * icon requests from four filename fields.
 */
package tw.com.altabex.framework.javabean;

import java.awt.Image;
import java.beans.BeanInfo;
import java.beans.IntrospectionException;
import java.beans.Introspector;
import java.beans.PropertyDescriptor;
import java.beans.SimpleBeanInfo;

public class V26LEDBeanInfo extends SimpleBeanInfo {
  Class beanClass = V26LED.class;
  String iconColor16x16Filename;
  String iconColor32x32Filename;
  String iconMono16x16Filename;
  String iconMono32x32Filename;

  public V26LEDBeanInfo() {
  }

  /**
   * Introspects the superclass, JComponent, and wraps its BeanInfo in a one-element array. On
   * failure it prints the trace and returns null, so no additional info is supplied.
   */
  public BeanInfo[] getAdditionalBeanInfo() {
    Class superclass = beanClass.getSuperclass();
    try {
      BeanInfo superBeanInfo = Introspector.getBeanInfo(superclass);
      return new BeanInfo[] {
          superBeanInfo
      };
    }
    catch (IntrospectionException ex) {
      ex.printStackTrace();
      return null;
    }
  }

  /**
   * Returns null for unknown kinds and for any kind whose filename field is null. Otherwise
   * loadImage reads the named resource relative to this class.
   */
  public Image getIcon(int iconKind) {
    switch (iconKind) {
      case BeanInfo.ICON_COLOR_16x16:
        return iconColor16x16Filename != null
            ? loadImage(iconColor16x16Filename) : null;
      case BeanInfo.ICON_COLOR_32x32:
        return iconColor32x32Filename != null
            ? loadImage(iconColor32x32Filename) : null;
      case BeanInfo.ICON_MONO_16x16:
        return iconMono16x16Filename != null
            ? loadImage(iconMono16x16Filename) : null;
      case BeanInfo.ICON_MONO_32x32:
        return iconMono32x32Filename != null
            ? loadImage(iconMono32x32Filename) : null;
      default:
        return null;
    }
  }

  public PropertyDescriptor[] getPropertyDescriptors() {
    try {
      // The read method is null because getLight returns an Image while setLight takes an int, so
      // the two cannot pair as one property; light is write-only to builders.
      PropertyDescriptor _light = new PropertyDescriptor("light", beanClass,
          null, "setLight");
      PropertyDescriptor _popupMenu = new PropertyDescriptor("popupMenu",
          beanClass, "getPopupMenu", "setPopupMenu");
      PropertyDescriptor _shine = new PropertyDescriptor("shine", beanClass,
          "isShine", "setShine");
      PropertyDescriptor _speed = new PropertyDescriptor("speed", beanClass,
          "getSpeed", "setSpeed");
      PropertyDescriptor _status = new PropertyDescriptor("status", beanClass,
          "getStatus", "setStatus");

      PropertyDescriptor[] pds = new PropertyDescriptor[] {
          _light,
          _popupMenu,
          _shine,
          _speed,
          _status
      };
      return pds;
    }
    catch (IntrospectionException ex) {
      // Returning null tells the Introspector to discover properties by reflection instead.
      ex.printStackTrace();
      return null;
    }
  }
}
