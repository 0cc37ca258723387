package tw.com.altabex.framework.javabean.field;

import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;

import javax.swing.JTextField;

// 16進位字元 0-f's text field
// 若要限制長度 (outercast) 透過 new HexNumberDocument(maxLength) 代入
public class JHexNumberField extends JTextField
	implements ActionListener, FocusListener
{

	/**
	 * 裝飾理值輸入 egg:16進位字元 0-f's
	 * egg:若要限制長度 透過 new HexNumberDocument(maxLength) 代入
	 * @param maxLen byte counter max value.
	 * @param isTransferFocus press enter transfer to next field [true/false]
	 */
	public JHexNumberField( int maxLen, boolean isTransferFocus )
	{
		// The listeners are set up first, then setDocument replaces the default document, so the
		// hex-only limit from HexNumberDocument applies to all later input.
		initNumberField(isTransferFocus);
		setDocument(new HexNumberDocument( maxLen ));
	}

	/**
	 * Default press enter transfer to next field [false]
	 * @param maxLen
	 */
	public JHexNumberField(int maxLen)
	{
		this(maxLen, false);
	}

	/**
	 * 裝飾理值輸入 egg:16進位字元 0-f's
	 * egg:若要限制長度 透過 new HexNumberDocument(maxLength) 代入
	 * @param isTransferFocus press enter transfer to next field [true/false]
	 */
	public JHexNumberField( boolean isTransferFocus )
	{
		initNumberField(isTransferFocus);
		setDocument(new HexNumberDocument());
	}

	public JHexNumberField(){
		this(false);
	}

	/**
	 * press enter transfor to next field
	 * @param e ActionEvent
	 */
	@Override
	public void actionPerformed(ActionEvent e){
		// This runs only when isTransferFocus was true, because only then is the field registered
		// as its own action listener.
		transferFocus();
	}

	/**
	 * focusGained select all text
	 * @param e FocusEvent
	 */
	@Override
	public void focusGained(FocusEvent e){
		// Selecting everything on focus means the first keystroke replaces the whole value.
		selectAll();
	}

	@Override
	public void focusLost(FocusEvent e){
	}

	/**
	 * get decimal value from hex string value
	 * @return int
	 */
	public int getDecimalValue(){
		// Parses the text as base 16, for example "ff" gives 255 and "0a" gives 10. Empty text
		// throws NumberFormatException.
		return Integer.parseInt(getText(),16);
	}

	/**
	 * intial the field UI and set listener to filed
	 * @param isTransferFocus boolean
	 */
	private void initNumberField(boolean isTransferFocus){

		setPreferredSize(new Dimension(100,25));
		super.setHorizontalAlignment(JTextField.RIGHT);

		// Without this registration, Enter does not move focus.
		if(isTransferFocus)this.addActionListener(this) ;

		this.addFocusListener(this) ;
	}
}
