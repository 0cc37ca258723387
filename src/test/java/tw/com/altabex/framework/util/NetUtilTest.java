/*
 * Checks MAC address conversion between colon-separated hex and dotted decimal, both ways. An
 * input without exactly six parts gives an empty string.
 */
package tw.com.altabex.framework.util;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class NetUtilTest {
  @Test
  public void convertsMacAddressBetweenHexAndDottedDecimal() {
    // Each hex byte becomes its decimal value: 0a is 10, ff is 255 and ab is 171.
    assertEquals("0.10.255.1.2.171", NetUtil.getDecimalMacAddress("00:0a:ff:01:02:ab"));
    // Going back, each value is written as two lowercase hex digits, so 0 becomes 00.
    assertEquals("00:0a:ff:01:02:ab", NetUtil.getHexDecimalMacAddress("0.10.255.1.2.171"));
  }

  @Test
  public void refusesAddressWithoutSixParts() {
    assertEquals("", NetUtil.getDecimalMacAddress("00:0a:ff"));
    assertEquals("", NetUtil.getHexDecimalMacAddress("1.2.3.4.5.6.7"));
    assertEquals("", NetUtil.getHexDecimalMacAddress(""));
  }
}
