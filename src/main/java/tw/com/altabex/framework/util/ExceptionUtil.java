/*
 * Logs a throwable at debug level through the shared category, with its message as the log text,
 * or renders its full stack trace, causes included, into a String.
 */
package tw.com.altabex.framework.util;

import java.io.PrintWriter;
import java.io.StringWriter;

public class ExceptionUtil {
//==========
//Public Static Methods:
//==========
  public static void debug(Throwable t) {
    CommonUtil.getCategory().debug(t.getMessage(), t);
  }

  public static String getStackTrace(Throwable t) {
    StringWriter writer = new StringWriter();
    t.printStackTrace(new PrintWriter(writer));
    return writer.toString();
  }
}
