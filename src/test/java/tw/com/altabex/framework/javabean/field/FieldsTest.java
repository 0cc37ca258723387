/*
 * Tests the input-restricting text fields by sending each key through the document's insertString,
 * so the field's own document decides what is kept. The cases cover a decimal number field with
 * length, range and fraction limits, a hex field, and an IP address field that splits text into
 * four parts and checks each one. A MAC address field converts between colon-separated hex and
 * dot-separated decimal.
 */
package tw.com.altabex.framework.javabean.field;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import javax.swing.JTextField;

import org.junit.Test;

public class FieldsTest {
  /**
   * Appends each string at the end of the document, as typing at the end would, and returns the
   * text that results.
   */
  static String type(JTextField f, String... keys) throws Exception {
    for (String k : keys) {
      f.getDocument().insertString(f.getDocument().getLength(), k, null);
    }
    return f.getText();
  }

  @Test
  public void numberFieldKeepsDigitsLengthAndRange() throws Exception {
    JNumberField ip = new JNumberField(0, 3, 0, 255, false);
    // 256 is above 255, so the 6 is refused and "25" is left.
    assertEquals("25", type(ip, "2", "5", "6"));
    // Any further digit would go past three characters, so the trailing 1 is dropped.
    assertEquals("255", type(ip, "5", "1"));
    ip.setText("");
    assertEquals("", type(ip, "a", ".", "F", "--"));
    // On an empty field a single minus is kept, but letters, a dot and a double minus are not.
    assertEquals("-", type(ip, "-"));
    // a value above the minimum passes through digits below it
    assertEquals("15", type(new JNumberField(0, 2, 10, 99, false), "1", "5"));

    JNumberField price = new JNumberField(2, 6);
    // Only two fraction digits are taken, so the 5 after "12.34" is dropped.
    assertEquals("12.34", type(price, "1", "2", ".", "3", "4", "5"));
    JNumberField zero = new JNumberField(2, 6);
    // A digit right after a leading zero is refused, so "07" stays "0" and ".5" then gives "0.5".
    assertEquals("0.5", type(zero, "0", "7", ".5"));
  }

  @Test
  public void hexFieldTakesHexDigitsOfEitherCaseUpToItsLength() throws Exception {
    JHexNumberField hex = new JHexNumberField(2);
    // g and - are not hex and are dropped; a and F are kept; the 0 would be a third digit and is
    // refused by the length of 2.
    assertEquals("aF", type(hex, "g", "a", "-", "F", "0"));
    // Hex aF read as a number is 10 times 16 plus 15, which is 175.
    assertEquals(175, hex.getDecimalValue());
    // "1x" is inserted as one string and refused whole because x is not hex.
    assertEquals("", type(new JHexNumberField(), "1x"));
  }

  @Test
  public void ipAddressFieldSplitsJoinsAndChecksItsParts() {
    JIPAddressField ip = new JIPAddressField("10.0.0.1");
    assertEquals("10.0.0.1", ip.getText());
    assertTrue(ip.isIPAddress());
    ip.setText("10.0.300.1");
    // A part over 255 is left empty, and the address then fails the check.
    assertEquals("10.0..1", ip.getText());
    assertFalse(ip.isIPAddress());
    ip.setText("10.0.1");
    // Text with fewer than four parts leaves all four empty.
    assertEquals("...", ip.getText());
  }

  @Test
  public void macAddressFieldConvertsBetweenHexAndDecimal() {
    JMacAddressField mac = new JMacAddressField();
    assertEquals("01:02:03:04:05:06", mac.getText());
    mac.setMacAddressValue("10.255.0.1.2.3");
    // Each decimal part becomes two lowercase hex digits, so 10 becomes 0a and 255 becomes ff.
    assertEquals("0a:ff:00:01:02:03", mac.getText());
    assertEquals("10.255.0.1.2.3", mac.getMacAddressValue());
    mac.setText("0a:ff");
    // Text with fewer than six parts clears all six.
    assertEquals(":::::", mac.getText());
  }
}
