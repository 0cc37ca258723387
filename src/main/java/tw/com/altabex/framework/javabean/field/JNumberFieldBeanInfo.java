/*
 * Describes JNumberField to JavaBeans tools. It declares no properties of its own and supplies the
 * BeanInfo of JTextField as additional information.
 */
package tw.com.altabex.framework.javabean.field;

import java.awt.Image;
import java.beans.BeanInfo;
import java.beans.IntrospectionException;
import java.beans.Introspector;
import java.beans.PropertyDescriptor;
import java.beans.SimpleBeanInfo;

public class JNumberFieldBeanInfo extends SimpleBeanInfo {

 Class beanClass = JNumberField.class;

   String iconColor16x16Filename;
   String iconColor32x32Filename;
   String iconMono16x16Filename;
   String iconMono32x32Filename;


   /**
    * The superclass of JNumberField is JTextField, so its introspected properties and events are
    * offered along with this BeanInfo. If introspection fails, the trace is printed and null is
    * returned, meaning there is no additional info.
    */
   public BeanInfo[] getAdditionalBeanInfo() {

            Class  superclass  = beanClass.getSuperclass() ;
             try{
                BeanInfo superBeanInfo  =  Introspector.getBeanInfo(superclass);
                return new BeanInfo[] {superBeanInfo};
             } catch( IntrospectionException ex )
               {
                  ex.printStackTrace();
                  return  null ;
               }

   }



   /**
    * All four file names stay null unless set, so every icon kind gives null.
    */
   public Image getIcon(	int iconKind) {
      switch (iconKind) {
           case BeanInfo.ICON_COLOR_16x16:
             return	iconColor16x16Filename != null ?
             loadImage(	iconColor16x16Filename) : null;
           case	BeanInfo.ICON_COLOR_32x32:
             return	iconColor32x32Filename != null ?
                loadImage(	iconColor32x32Filename) : null;
           case BeanInfo.ICON_MONO_16x16:
                 return	iconMono16x16Filename != null ?
                loadImage(	iconMono16x16Filename) : null;
           case BeanInfo.ICON_MONO_32x32:
             return	iconMono32x32Filename != null ?
                loadImage(	iconMono32x32Filename) : null;
      }
      return null;
   }

  /**	PropertyDescriptor */

  public PropertyDescriptor[] getPropertyDescriptors() {
     // An empty array, unlike null, declares no properties for the class itself instead of asking
     // for reflection.
     PropertyDescriptor[] pds = new PropertyDescriptor[] { }	;
     return	pds;
  }

}
