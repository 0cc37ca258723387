/*
 * Renders nested values as text. getContent recurses through ArrayLists, HashMaps and object
 * arrays, and printMap writes each map entry to standard output.
 */
package tw.com.altabex.framework.util;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class Collection2Util {
//==========
//Public Default Constructor:
//==========
  public Collection2Util() {
  }

  public static String getContent(Object value, String separator) {
    StringBuffer all = new StringBuffer();
    if (value == null) {
      all.append("");
    }
    else if (value instanceof java.util.ArrayList) {
      ArrayList content = (ArrayList)value;
      // The list is taken as an array snapshot, and each element is rendered recursively with the
      // same separator.
      Object elements[] = content.toArray();
      for (int i = 0; i < elements.length; i++) {
        all.append(getContent(elements[i], separator));
        // Example with separator "\n": a list of 1 and 2 gives "1 ; \n2\n", with separator after every element.
        if (i < elements.length - 1) {
          all.append(" ; ");
        }
        all.append(separator);
      }
    }
    else if (value instanceof java.util.HashMap) {
      HashMap content = (HashMap)value;
      // Keys come in HashMap iteration order, which is unspecified; e.g. a map of a to 1 gives "a
      // = 1" followed by the separator.
      Object keys[] = content.keySet().toArray();
      for (int i = 0; i < keys.length; i++) {
        all.append(keys[i]);
        all.append(" = ");
        all.append(getContent(content.get(keys[i]), separator));
        if (i < keys.length - 1) {
          all.append(" ; ");
        }
        all.append(separator);
      }
    }
    else if (value.getClass().isArray()) {
      Object elements[] = (Object[])value;
      // Array items are quoted and comma-separated inside braces, and the separator is not used.
      // Nested arrays recurse without quotes, and a null item leaves an empty slot, so ["a", null]
      // gives {"a",}.
      all.append("{");
      for (int i = 0; i < elements.length; i++) {
        if (elements[i] == null) {
          all.append("");
        }
        else {
          if (elements[i].getClass().isArray()) {
            all.append(getContent(elements[i], separator));
          }
          else {
            all.append("\"");
            all.append(elements[i]);
            all.append("\"");
          }
        }
        if (i < elements.length - 1) {
          all.append(",");
        }
      }
      all.append("}");
    }
    else {
      // Any other value is appended as its toString text.
      all.append(value);
    }
    return all.toString();
  }
  //打印MAP
  public static void printMap(Map m) {
    // Prints one "key : value" line per entry, in the map's own iteration order.
    Iterator it = m.entrySet().iterator();
    while (it.hasNext()) {
      Map.Entry entry = (Map.Entry)it.next();
      System.out.println(entry.getKey() + " : " + entry.getValue());
    }
  }
}
