/*
 * Converts text into binary digits, four for each hexadecimal digit, using a lookup table that is
 * filled once when the class loads.
 */
package tw.com.altabex.framework.util;

import java.util.HashMap;

public class CharacterUtil {
//==========
//Public Static Field Definitions:
//==========
  public static HashMap NUMBER_HEX = new HashMap();
//==========
//Static Initializer:
//==========
  static {
    NUMBER_HEX.put("0", "0000");
    NUMBER_HEX.put("1", "0001");
    NUMBER_HEX.put("2", "0010");
    NUMBER_HEX.put("3", "0011");
    NUMBER_HEX.put("4", "0100");
    NUMBER_HEX.put("5", "0101");
    NUMBER_HEX.put("6", "0110");
    NUMBER_HEX.put("7", "0111");
    NUMBER_HEX.put("8", "1000");
    NUMBER_HEX.put("9", "1001");
    NUMBER_HEX.put("A", "1010");
    NUMBER_HEX.put("B", "1011");
    NUMBER_HEX.put("C", "1100");
    NUMBER_HEX.put("D", "1101");
    NUMBER_HEX.put("E", "1110");
    NUMBER_HEX.put("F", "1111");
  }
//==========
//Public Methods:
//==========
  public static String toHexString(String string) {
    StringBuffer stringBuffer = new StringBuffer();
    char[] charArray = string.toCharArray();
    for (int i = 0; i < charArray.length; i++) {
      // Each hex character adds four digits, e.g. "2F" becomes "00101111".
      stringBuffer.append(toHexString(charArray[i]));
    }
    return stringBuffer.toString();
  }

  public static String toHexString(char character) {
    // The character is upper-cased first, so 'a' and 'A' both give "1010".
    String hexString = (String)NUMBER_HEX.get(Character.toString(
        Character.toUpperCase(character)));
    // Characters outside 0-9 and A-F give an empty string, so toHexString("1g") returns "0001".
    hexString = hexString == null ? "" : hexString;
    return hexString;
  }
}
