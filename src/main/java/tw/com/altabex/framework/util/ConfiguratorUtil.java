/*
 * Builds Properties from a resource bundle, a URL or an input stream. Any exception is passed to
 * ExceptionUtil.debug, and whatever was loaded up to that point is returned, possibly an empty
 * Properties.
 */
package tw.com.altabex.framework.util;

import java.io.InputStream;
import java.net.URL;
import java.util.Enumeration;
import java.util.Properties;
import java.util.ResourceBundle;

public class ConfiguratorUtil {
//==========
//Public Static Method:
//==========
  public static Properties configure(ResourceBundle resourceBundle) {
    Properties properties = new Properties();
    try {
      Enumeration keys = resourceBundle.getKeys();
      while (keys.hasMoreElements()) {
        String key = (String) keys.nextElement();
        // Only keys that are not yet set are copied, so a key enumerated twice keeps its first
        // value.
        if (properties.getProperty(key) == null ) {
          properties.setProperty(key, resourceBundle.getString(key));
        }
      }
    }
    catch (Exception ex) {
      ExceptionUtil.debug(ex);
    }
    return properties;
  }
  public static Properties configure(URL url) {
    Properties properties = new Properties();
    try {
      // A failed open or malformed content is logged rather than thrown.
      properties.load(url.openStream());
    }
    catch (Exception ex) {
      ExceptionUtil.debug(ex);
    }
    return properties;
  }
  public static Properties configure(InputStream inputStream) {
    Properties properties = new Properties();
    try {
      // The caller keeps ownership of inputStream; Properties.load reads it but does not close it.
      properties.load(inputStream);
    }
    catch (Exception ex) {
      ExceptionUtil.debug(ex);
    }
    return properties;
  }
}
