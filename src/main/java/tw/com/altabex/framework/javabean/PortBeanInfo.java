/*
 * Describes Port to bean tools: a write-only imageResource property set by resource name, and a
 * bound status property. It also supplies the superclass's bean info as additional info and an
 * icon only for a kind whose filename field is set.
 */
package tw.com.altabex.framework.javabean;

import java.awt.Image;
import java.beans.BeanInfo;
import java.beans.IntrospectionException;
import java.beans.Introspector;
import java.beans.PropertyDescriptor;
import java.beans.SimpleBeanInfo;

public class PortBeanInfo
    extends SimpleBeanInfo {
  Class beanClass = Port.class;
  String iconColor16x16Filename;
  String iconColor32x32Filename;
  String iconMono16x16Filename;
  String iconMono32x32Filename;

  public BeanInfo [] getAdditionalBeanInfo() {
    Class superclass = beanClass.getSuperclass();
    try {
      // Folds in JComponent's bean info, so inherited properties still appear beside the two
      // declared here.
      BeanInfo superBeanInfo = Introspector.getBeanInfo(superclass);
      return new BeanInfo[] {
          superBeanInfo};
    }
    catch (IntrospectionException ex) {
      ex.printStackTrace();
      return null;
    }
  }

  public Image getIcon(int iconKind) {
    switch (iconKind) {
      case BeanInfo.ICON_COLOR_16x16:
        return iconColor16x16Filename != null ?
            this.loadImage(iconColor16x16Filename) : null;
      case BeanInfo.ICON_COLOR_32x32:
        return iconColor32x32Filename != null ?
            this.loadImage(iconColor32x32Filename) : null;
      case BeanInfo.ICON_MONO_16x16:
        return iconMono16x16Filename != null ?
            this.loadImage(iconMono16x16Filename) : null;
      case BeanInfo.ICON_MONO_32x32:
        return iconMono32x32Filename != null ?
            this.loadImage(iconMono32x32Filename) : null;
    }
    // Unknown icon kinds get no icon.
    return null;
  }

  public PropertyDescriptor [] getPropertyDescriptors() {

    try {
      // A null getter name makes imageResource write-only: tools can set it by resource name but
      // cannot read it back.
      PropertyDescriptor _imageResource = new PropertyDescriptor("imageResource",
          beanClass, null, "setImageResource");
      PropertyDescriptor _status = new PropertyDescriptor("status", beanClass,
          "getStatus", "setStatus");
      _status.setDisplayName("status");
      _status.setShortDescription("status");
      // Bound because setStatus fires a change event named status.
      _status.setBound(true);
      PropertyDescriptor[] pds = new PropertyDescriptor[] {
          _imageResource, _status
      };
      return pds;
    }
    catch (IntrospectionException ex) {
      // Any IntrospectionException here leaves tools with no descriptors at all.
      ex.printStackTrace();
      return null;
    }
  }
}
