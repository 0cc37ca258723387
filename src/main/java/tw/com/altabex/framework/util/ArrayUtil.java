/*
 * Static helpers that copy a slice of a String array, or find the first index matching a target by
 * equals or by a Comparator, returning -1 when nothing matches.
 */
package tw.com.altabex.framework.util;

import java.util.Comparator;

public class ArrayUtil {
//==========
//Public Methods:
//==========
  public static String[] getSubArray(
      String[] originalStringArray, int startIndex, int length) {
    String[] subStringArray = new String[length];
    // Throws if startIndex + length is past the end of the source; e.g. length 2 from index 3
    // copies elements 3 and 4.
    System.arraycopy(originalStringArray, startIndex, subStringArray, 0, length);
    return subStringArray;
  }

  public static int search(Object[] objArr, Object target) {
    int index = -1;
    for (int j = 0; j < objArr.length; j++) {
      if (objArr[j].equals(target)) {
        index = j;
        break;
      }
    }
    return index;
  }

  public static int search(Object[] objArr, Object target, Comparator comparator) {
    int index = -1;
    for (int j = 0; j < objArr.length; j++) {
      if (comparator.compare(objArr[j], target) == 0) {
        index = j;
        break;
      }
    }
    return index;
  }
}
