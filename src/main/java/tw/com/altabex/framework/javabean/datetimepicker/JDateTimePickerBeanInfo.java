/*
 * Describes JDateTimePicker to bean tools through five property descriptors, with the superclass's
 * bean info added and optional icons. The bean class is loaded by name once and cached in a static
 * field that all instances share. colorStyle and selectedItem are write-only, selectedDate and
 * selectedText are read-only, and showTodayIcon is read-write.
 */
package tw.com.altabex.framework.javabean.datetimepicker;

import java.awt.Image;
import java.beans.BeanInfo;
import java.beans.IntrospectionException;
import java.beans.Introspector;
import java.beans.PropertyDescriptor;
import java.beans.SimpleBeanInfo;

public class JDateTimePickerBeanInfo extends SimpleBeanInfo {
   static Class pickerClass;
   /**
    * Loaded by name on first use and reused afterwards; a missing class becomes a
    * NoClassDefFoundError.
    */
   Class beanClass = 
      pickerClass != null? pickerClass : (pickerClass = loadClass
      ("tw.com.altabex.framework.javabean.datetimepicker.JDateTimePicker"));
   static Class loadClass(String className){
	   try {
		   return Class.forName(className);
	   } 
	   catch(ClassNotFoundException e){
		   throw new NoClassDefFoundError(e.getMessage());
	   }
   }

   public PropertyDescriptor[] getPropertyDescriptors() {
      try {
		 PropertyDescriptor _colorStyle = new PropertyDescriptor
			("colorStyle", beanClass,
             null, "setColorStyle");
         _colorStyle.setDisplayName("colorStyle");
         _colorStyle.setShortDescription("colorStyle");
         
	 	  // Read-only: setSelectedDate also takes the start or end option.
	 	  PropertyDescriptor _selectedDate = new PropertyDescriptor
	 		 ("selectedDate", beanClass, 
			  "getSelectedDate", null);
          _selectedDate.setDisplayName("selectedDate");
          _selectedDate.setShortDescription("selectedDate");
                        
          // Write-only, and it keeps the default display name and description.
          PropertyDescriptor _selectedItem  = new PropertyDescriptor
	 		 ("selectedItem", beanClass, 
			                 null, "setSelectedItem");
          
          PropertyDescriptor _selectedText = new PropertyDescriptor
    		 ("selectedText", beanClass,
	          "getSelectedText", null);
          _selectedText.setDisplayName("selectedText");
          _selectedText.setShortDescription("selectedText");

          PropertyDescriptor _showTodayIcon = new PropertyDescriptor
    		 ("showTodayIcon", beanClass,
	          "isShowTodayIcon", "setShowTodayIcon");
          _showTodayIcon.setDisplayName("showTodayIcon");
          
          PropertyDescriptor[] pds = {_colorStyle,_selectedDate,
	                  _selectedItem,_selectedText,_showTodayIcon};
          
          return pds;
       } catch (IntrospectionException ex) { 
    	   ex.printStackTrace(); 
       }
       // Reached only after an IntrospectionException; a null result makes the Introspector fall
       // back to reflection for properties.
       return null;
   }

   public BeanInfo[] getAdditionalBeanInfo() {
      // Adds the superclass's bean info so that inherited combo box properties appear alongside
      // the five listed here.
      Class superclass = beanClass.getSuperclass();
      try {
         BeanInfo superBeanInfo = Introspector.getBeanInfo(superclass);
         BeanInfo[] result = { superBeanInfo }; 
         return result;  
      } catch (IntrospectionException ex) { 
    	  ex.printStackTrace(); 
      } 
      return null;
   }

   /**
    * Returns null for an unknown kind or when the matching file name is null; loadImage resolves a
    * name as a resource relative to this class.
    */
   public Image getIcon(int iconKind) {           
   	  switch (iconKind) {                                          
        case  BeanInfo.ICON_COLOR_16x16:                         
            return 
			 iconColor16x16Filename != null ? 
			 loadImage(iconColor16x16Filename) : null; 
        case  BeanInfo.ICON_COLOR_32x32:                         
            return 
			 iconColor32x32Filename != null ? 
			 loadImage(iconColor32x32Filename) : null; 
        case  BeanInfo.ICON_MONO_16x16:                         
            return 
			 iconMono16x16Filename != null ? 
			 loadImage(iconMono16x16Filename) : null; 
        case  BeanInfo.ICON_MONO_32x32:                         
            return 
			 iconMono32x32Filename != null ? 
			 loadImage(iconMono32x32Filename) : null; 
        default:                                                
            return null;                                        
   	  }                                                          
   }

   String iconColor32x32Filename;
   String iconColor16x16Filename;
   String iconMono32x32Filename;
   String iconMono16x16Filename;
}
