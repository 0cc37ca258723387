/*
 * Offers string helpers that map null or malformed text to null, 0, false or an empty string.
 */
package tw.com.altabex.framework.util;

import java.util.ArrayList;

public class StringUtil {
//==========
//Public Static Methods:
//==========
  public static String[] split(String text, String delimiter) {
    // The delimiter is literal text; empty fields stay in place; null or empty text gives null.
    if (text == null || text.length() == 0) {
      return null;
    }
    ArrayList list = new ArrayList();
    int start = 0;
    int end;
    while ((end = text.indexOf(delimiter, start)) >= 0) {
      list.add(text.substring(start, end));
      // Steps past the whole delimiter, so split("a,,b", ",") yields "a", "", "b", and a trailing
      // delimiter leaves a final empty field.
      start = end + delimiter.length();
    }
    list.add(text.substring(start));
    return (String[]) list.toArray(new String[list.size()]);
  }

  public static int parseInt(String text) {
    try {
      // Trims first, so " 12 " gives 12; null, "1.5" or text out of int range all land in the
      // catch and give 0.
      return Integer.parseInt(text.trim());
    }
    catch (Exception ex) {
      return 0;
    }
  }

  public static boolean parseBoolean(String text) {
    return text != null && Boolean.valueOf(text.trim()).booleanValue();
  }

  public static String notNull(String text) {
    return text == null ? "" : text;
  }
}
