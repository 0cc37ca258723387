/*
 * Converts six-octet MAC addresses between colon-separated hex text and dot-separated decimal
 * text; "00:1a:ff:01:02:03" becomes "0.26.255.1.2.3".
 */
package tw.com.altabex.framework.util;

public class NetUtil
{
  public static int MAC_SIZE = 6;
  
  /**
   * Overwrites each element of the passed array with its decimal form, so the caller's array is
   * changed.
   */
  public static String getDecimalMacAddress(String [] address)
  {    
    StringBuffer buf = new StringBuffer();
    for (int i=0;i<address.length;i++) {
      address[i] = ""+Integer.parseInt(address[i],16);
      if (i==0) {
        buf.append(address[i]);
      }else{
        buf.append("."+address[i]);
      }
    }
    return buf.toString();    
  }
  /**
   * Returns "" for null, empty, colon-less or non-six-part input.
   */
  public static String getDecimalMacAddress(String address)
  {
    StringBuffer buf = new StringBuffer();
    if ((address != null)&&(!address.equals("")))
    {
      int colonIndex = address.indexOf(":");
      String [] octets = StringUtil.split(address, ":");
      int octetCount   = octets.length;
      if ((colonIndex==-1)||(octetCount!=MAC_SIZE))
        buf.append("");
      else
        buf.append(getDecimalMacAddress(octets));
    }
    else
      buf.append("");
    return buf.toString();
  }
  
  public static String getHexDecimalMacAddress(String [] address)
  {    
    StringBuffer buf = new StringBuffer();
    for (int i=0;i<address.length;i++) {
      // Pads single hex digits: 10 becomes "a" and then "0a". The array elements are replaced in
      // place.
      address[i] = Integer.toHexString(Integer.parseInt(address[i]));
      if (address[i].length()==1)
        address[i] = "0"+address[i];
      if (i==0) {
        buf.append(address[i]);
      }else{
        buf.append(":"+address[i]);
      }
    }
    return buf.toString();    
  }
  /**
   * Returns "" unless the text contains dots and splits into exactly six parts.
   */
  public static String getHexDecimalMacAddress(String address)
  {
    StringBuffer buf = new StringBuffer();
    if ((address != null)&&(!address.equals("")))
    {
      int dotIndex = address.indexOf(".");
      String [] octets = StringUtil.split(address, ".");
      int octetCount   = octets.length;
      if ((dotIndex==-1)||(octetCount!=MAC_SIZE))
        buf.append("");
      else
        buf.append(getHexDecimalMacAddress(octets));
    }
    else
      buf.append("");
    return buf.toString();
  }   
}
