/*
 * A text field that accepts only the characters and values allowed by a NumberDocument. Each
 * constructor passes its limits to that document. Enter moves focus on to the next component only
 * when isTransferFocus is true. Gaining focus selects all text, so typing replaces the old value.
 */
package tw.com.altabex.framework.javabean.field;

import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;

import javax.swing.JTextField;

/**
* <p>提供只能輸入數字字元的textfield
* </p>
*/
public class JNumberField extends JTextField
  implements ActionListener, FocusListener
{

  /**
* 裝飾理值輸入 限定輸入範圍
* @param decimalLength int
* @param maxLength int
  * @param minRange double
  * @param maxRange double
  * @param isTransferFocus boolean
*/
   public JNumberField(int decimalLength , int maxLength, double minRange, double maxRange, boolean isTransferFocus)
   {
     this.initNumberField( isTransferFocus );
     this.setDocument( new NumberDocument(decimalLength,maxLength,minRange,maxRange));
  }

  /**
   * Only the decimal and length limits are set here. The document keeps its default range.
   */
  public JNumberField(	int decLen,	int maxLen , boolean isTransferFocus)
  {
    this.initNumberField(isTransferFocus);
    setDocument( new NumberDocument(decLen,maxLen));
  }

  public JNumberField(int decimalLength , int maxLength)
  {
      this(decimalLength, maxLength, false);
  }

  /**
   * The document keeps its default maximum length of 16.
   */
  public JNumberField(int decimalLength , boolean isTransferFocus)
  {
       this.initNumberField( isTransferFocus );
       this.setDocument( new NumberDocument( decimalLength ) );
  }

  public JNumberField(int decimalLength){
      this( decimalLength , false );
  }

  public JNumberField(boolean isTransferFocus)
  {
      this.initNumberField(isTransferFocus);
      this.setDocument(new NumberDocument());
  }

  public JNumberField(){
      this(false);
  }

  public void actionPerformed(ActionEvent e){

    this.transferFocus() ;

  }

  public void focusGained(FocusEvent e){

    this.selectAll();

  }

  public void focusLost(FocusEvent e){
  }

  private void initNumberField(boolean isTransferFocus)
  {
    this.setPreferredSize( new Dimension(100 , 25 )) ;
    // Right alignment and a 100 by 25 preferred size apply to every constructor.
    super.setHorizontalAlignment( JTextField.RIGHT );
    if(isTransferFocus)this.addActionListener( this );
    this.addFocusListener( this );

  }
}
