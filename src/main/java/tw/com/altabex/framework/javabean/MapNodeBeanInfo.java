/*
 * Describes MapNode to bean tools. It exposes status and type as bound properties with their get
 * and set methods and folds in the bean info of the node's superclass. It offers an icon only for
 * a kind whose filename field holds a name.
 */
package tw.com.altabex.framework.javabean;

import java.awt.Image;
import java.beans.BeanInfo;
import java.beans.IntrospectionException;
import java.beans.Introspector;
import java.beans.PropertyDescriptor;
import java.beans.SimpleBeanInfo;

public class MapNodeBeanInfo
    extends SimpleBeanInfo {
  Class beanClass = MapNode.class;
  /**
   * Icon file names for the four BeanInfo icon kinds; a field left null means no icon for that
   * kind.
   */
  String iconColor16x16Filename;
  String iconColor32x32Filename;
  String iconMono16x16Filename;
  String iconMono32x32Filename;

  public BeanInfo [] getAdditionalBeanInfo() {
    Class superclass = beanClass.getSuperclass();
    try {
      // Returning JLabel's bean info as additional info lets tools list the inherited label
      // properties beside the two declared here.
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
    // Any kind outside the four BeanInfo icon constants gets no icon.
    return null;
  }

  public PropertyDescriptor [] getPropertyDescriptors() {

    try {
      // The constructor checks that the named getter and setter exist on MapNode; a missing one
      // throws IntrospectionException, and the method then returns null.
      PropertyDescriptor _status = new PropertyDescriptor("status", beanClass,
          "getStatus", "setStatus");
      _status.setDisplayName("status");
      _status.setShortDescription("status");
      // Marked bound because setStatus and setType fire property change events under these same
      // names.
      _status.setBound(true);
      PropertyDescriptor _type = new PropertyDescriptor("type", beanClass,
          "getType", "setType");
      _type.setDisplayName("type");
      _type.setShortDescription("type");
      _type.setBound(true);
      PropertyDescriptor[] pds = new PropertyDescriptor[] {
          _status, _type
      };
      return pds;
    }
    catch (IntrospectionException ex) {
      ex.printStackTrace();
      return null;
    }
  }
}
