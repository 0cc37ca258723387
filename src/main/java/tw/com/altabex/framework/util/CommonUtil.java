/*
 * Holds one shared log4j Category named after this class and returns it from getCategory;
 * initialize does nothing.
 */
package tw.com.altabex.framework.util;

import org.apache.log4j.Category;

public class CommonUtil {
  static Category category = Category.getInstance(CommonUtil.class.getName());
//==========
//Public Static Methods:
//==========
  public static Category getCategory() {
    return category;
  }
  public static void initialize(){

  }
}
