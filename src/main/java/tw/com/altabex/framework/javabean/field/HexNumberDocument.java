package tw.com.altabex.framework.javabean.field;

import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.PlainDocument;

/**
 * <p>提供只能輸入16進位字元 (0-9, a-f, A-F) 的document
 * 1.  max length to avoid input too long
 * </p>
 */
public class HexNumberDocument extends PlainDocument
{
  /**
   * Default is at most 16 characters of total text.
   */
  private int maxLength = 16 ;

  public HexNumberDocument( int maxLength )
  {
     super();
     this.maxLength = maxLength;
  }

  public HexNumberDocument()
  {
    super();
  }

  public void insertString(int offset, String str, AttributeSet attributeSet) throws BadLocationException{

    if( str == null || str.equals("")) return ;

    // As in NumberDocument, an insert that would overflow is rejected whole.
    if( this.getLength() + str.length() > maxLength ) return ;

    for( int i = 0; i < str.length(); i++ )
    {
        if( "0123456789abcdefABCDEF".indexOf( str.charAt(i) ) < 0 ) return ;
    }

    super.insertString(offset, str, attributeSet);
  }
}
