package tw.com.altabex.framework.javabean.field;

import java.awt.Toolkit;

import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.PlainDocument;

/**
 * <p>提供只能輸入小數點以及數字字元的document
 * assign value can be limited by lower and upper.The settings of Min Max must be in the range of int.
 * 1.  max lenth to avoid input too long  <br>
 * 2.  numberdocument(0,0) 代表不可輸入任何小數點
 * </p>
 */
public class NumberDocument extends PlainDocument
{
  // ---- atteribute mementos ------
  private	int decimalLength =	0 ;

  /**
   * Default is at most 16 characters of total text.
   */
  private	int maxLength = 16 ;

  private	double minRange = Integer.MIN_VALUE;

  private double maxRange	= Double.MAX_VALUE;

  /**
   * @param decimalLength int
   * @param maxLength int
   * @param minRange double
   * @param maxRange double
   */

  public NumberDocument(int decimalLength , int maxLength, double minRange, double maxRange)
  {
      this(decimalLength , maxLength);

      this.minRange = minRange ;
      this.maxRange = maxRange ;

  }

  public NumberDocument( int decimalLength , int maxLength) // 不可以-- 額外驗證
  {
     super();
     this.decimalLength = decimalLength ;
     this.maxLength	= maxLength;
  }

  public NumberDocument( int decimalLength ){
     super();
     this.decimalLength = decimalLength ;
  }

  public NumberDocument()
  {
    super();
  }

  /**
   * number document  ,very easy to limit the number scale ...if you want more visable...use DocumentFilter ,
   * The DocumentFilter api was installed,then the PlainDocument or other subclass no need be coded.
   * <p>prohibits illegal operations.</p>
   * @param offset int
   * @param str String
   * @param attributeSet AttributeSet
   * @throws BadLocationException
   */

  public void insertString(int offset, String str, AttributeSet attributeSet) throws BadLocationException{

    int length = this.getLength();

    String original = this.getText(0,length);  // 這裡指的是所有目前load text length

    int decimalPosition = original.indexOf(".");

    String allstr = original + str ;


    /*假如text的總長就 超過值 break 處理*/

    int allStrLen = allstr.length() ;

    // The check is on the combined length, so a paste that would overflow is rejected whole rather
    // than cut short.
    if(allStrLen > maxLength )return;

    // With no dot, decimalPosition is -1 and this becomes the whole text. The check below applies
    // only when a dot exists and the insert lands after it.
    String  decimalString = (original.substring(decimalPosition+1)) + str ;

    int decLen = decimalString.length() ;


    // For example, text "1.2" with decimalLength 2: inserting "34" after the dot gives "234",
    // length 3, so it is rejected.
    if( (decimalPosition>-1&&offset>decimalPosition&&decLen > decimalLength)) {
         return ;
    }

    // 不可以輸入"" 直接break
    if( str.equals("")) return ;

    // 原本只有 "0" 時, offset 不為0 只能接在小數點之後
    boolean onlyZero = original.trim().equals( "0" );
    // noLeadingDot is true when str does NOT start with ".". This relies on the empty-string return
    // above so that substring(0,1) has a character.
    boolean noLeadingDot = !str.substring(0,1).equals(".") ;

    // When the text is "0", only an insert at offset 0 or one starting with "." passes. "0" then
    // "5" is rejected, while "0" then ".5" is accepted.
    if(onlyZero&&  noLeadingDot && offset != 0  )return ;

    boolean isDot = str.equals(".") ;

    // decimalLength 0 forbids any decimal point.
    if(isDot&&decimalLength==0)return  ;

    int dotIndex = (str).indexOf( "." );

    // 輸入字串中小數點之後的位數不可超過 decimalLength
    String tmpStr = str.substring((str).indexOf(".")+1);
    // When str has no dot, indexOf is -1 and this counts all of str, but the check below is
    // skipped in that case.
    int newDecimal = tmpStr.length() ;


    if( dotIndex > -1 && newDecimal > decimalLength) return ;


    // F/f/D/d 雖可被 Double.parseDouble 接受, 但不允許輸入

        if(str.equals("F")||str.equals("f")||str.equals("D")||str.equals("d"))
           return;

    else {

        // original now holds the text as it would look after the insert, and is used only for
        // validation.
        original = original.substring( 0, offset ) + str + original.substring( offset,length);
    }

    // 不可以連續兩個次進來 避免退3 進到 連續退位
    boolean isSubSign =  original.equals( "-" ) ;
    // A lone "-" is allowed without parsing, since it is not yet a number. "--" is refused.
    if(original.equals( "--" )) return;

    if(!isSubSign){

        try {

            // Range is checked on the whole resulting value. For example, with a maximum of 255,
            // "25" plus "6" gives 256 and is dropped silently. Below a minimum above zero, only a
            // negative value is dropped: with a minimum of 10, "1" may still become "15". Text
            // that cannot be parsed, such as "1e", beeps instead.
            double d= Double.parseDouble(original);

            if(d < Math.min(minRange, 0) || d > maxRange) {
               return;
            }

     } catch  ( Exception ex ) {
         Toolkit.getDefaultToolkit().beep();return;
     }

    }

    // Only input that passed every check above reaches the real insert.
    super.insertString(offset, str, attributeSet);

  }

} // class
