/*
 * Describes JMacAddressField to JavaBeans tools. It lists two properties, one for each text form,
 * and gives icons only when an icon file name is set.
 */
package tw.com.altabex.framework.javabean.field;

import java.awt.Image;
import java.beans.BeanInfo;
import java.beans.IntrospectionException;
import java.beans.PropertyDescriptor;
import java.beans.SimpleBeanInfo;

public class JMacAddressFieldBeanInfo extends SimpleBeanInfo {

 Class beanClass = JMacAddressField.class;

 String iconColor16x16Filename;
 String iconColor32x32Filename;
 String iconMono16x16Filename;
 String iconMono32x32Filename;

 public Image getIcon(	int iconKind) {
   switch (iconKind) {
     case BeanInfo.ICON_COLOR_16x16:
       // The icon file names are never assigned here, so each kind returns null unless a name is
       // set first. loadImage reads a resource relative to this class.
       return	iconColor16x16Filename != null ?  loadImage   (	iconColor16x16Filename) : null;
     case	BeanInfo.ICON_COLOR_32x32:
       return	iconColor32x32Filename != null  ? loadImage(	iconColor32x32Filename) : null;
     case BeanInfo.ICON_MONO_16x16:
       return	iconMono16x16Filename != null ? loadImage(	iconMono16x16Filename) : null;
     case BeanInfo.ICON_MONO_32x32:
       return	iconMono32x32Filename != null ? loadImage(	iconMono32x32Filename) : null;
   }
   return null;
 }


  /**	PropertyDescriptor */

  public PropertyDescriptor[] getPropertyDescriptors() {

   try {

       // Binds the dotted-decimal and colon-hex forms to their public getter and setter pairs.
       PropertyDescriptor _macAddressValue = new PropertyDescriptor("macAddressValue",  beanClass,	"getMacAddressValue",	"setMacAddressValue");
       PropertyDescriptor _text = new PropertyDescriptor("text",  beanClass,	 "getText", "setText");

       PropertyDescriptor[] pds = new PropertyDescriptor[] {   _macAddressValue , _text  }	;

       return	pds;
   }

   catch(	IntrospectionException ex)
   {
       // A missing method leads here. Returning null lets the Introspector fall back to reflection
       // on the class.
       ex.printStackTrace();
       return null;
   }

 }

 }
