/*
 * Shows an address as IPV separate numeric sub-fields in a row inside one text field, with dot
 * labels between them. The constructor builds the sub-fields and stores them in a map under the
 * keys "1" to IPV, and every other method finds them by those keys. getText and setText are
 * overridden, so the whole value is read by joining the sub-field texts with dots and written by
 * splitting on dots. A key listener and a property listener on each sub-field work together to
 * move focus to the next sub-field when the caret leaves either end of the text.
 */
package tw.com.altabex.framework.javabean.field;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.HashMap;
import java.util.Map;

import javax.swing.BoxLayout;
import javax.swing.JLabel;
import javax.swing.JTextField;
import javax.swing.text.JTextComponent;

/**
 *<p> 提供IPV4以及IPV6的位址型態顯示傳回 </p>
  */
public class JIPAddressField extends JTextField
{

	/**
	 * Number of sub-fields; it is set only by the constructor and bounds every loop over the map.
	 */
	private  int IPV = 4; // IPV4 or IPV6
	/**
	 * Holds the JNumberField sub-fields under the string keys "1" to IPV, left to right.
	 */
	private  Map map  = new HashMap ();

	public JIPAddressField(int IPV, String address)
	{
		 this.IPV = IPV ;
		 // Each part gets 30 pixels, so four parts give a preferred width of 120.
		 int fieldWidth = IPV * 30 ;
		 setPreferredSize(new Dimension( fieldWidth , 25));
		 setLayout(new BoxLayout(this, BoxLayout.X_AXIS));
		 // The outer field takes no focus itself, so keyboard focus lands on the sub-fields.
		 setFocusable(false);

		 LeftRightListener lrListener = new LeftRightListener(this);

		 for (int i=1; i<=IPV; i++)
		 {

			 if(i!= 1) add(createlabDot( "." ));

			 // 補齊pattern 選取 left right 整數位數設定
			 JNumberField ip = null ;
			 // Each part accepts up to three digits, no decimals and values 0 to 255. All but the
			 // last part move focus on Enter.
			 if(i == IPV )   ip = new JNumberField( 0 , 3  , 0,255,false );
			 else 						ip = new JNumberField( 0 , 3  , 0,255,true );

        ip.addKeyListener( lrListener );
        ip.setBorder( null );

        map.put( i + ""  ,  ip );
        add( ip );
		 }

		 add(createlabDot( " " ) );
		 // This has to run after the loop, because it writes into the sub-fields held in the map;
		 // listeners are linked only after that.
		 this.setIPAddress(address) ;
		 setFieldTransListener() ;
	}

	public JIPAddressField(String address){

		this(4, address);
	}

	public JIPAddressField(){

		this("127.0.0.1");
	}

	private JLabel createlabDot(String dot)
	{
		JLabel lab = new JLabel(dot);
		lab.setOpaque( false );
		lab.setIgnoreRepaint(true);
		lab.setBorder( null );
		lab.setFocusable(false);
		return lab ;
	}

	private String getIPAddress()
	{
		StringBuffer bufString = new StringBuffer();
		for(int i=1; i<=IPV ;i++)
		{
			String temp = ((JNumberField)map.get(i+"")).getText().trim() ;
			if(i==IPV)  bufString.append(temp) ;
			else	bufString.append(temp+".") ;
		}
		return bufString.toString() ;
	}

	public String getText()
	{
		return getIPAddress() ;
	}

	/**
	 * True only when no sub-field is blank. The range of each part is left to its number document.
	 */
	public boolean isIPAddress()
	{
		for (int i=1; i<=IPV ;i++)
		{
			String temp = ((JNumberField)map.get(i+"")).getText().trim() ;
			if(temp == null || temp.equals("")) return false ;
		}

		return true ;
	}

	/**
	 * Links each sub-field to its neighbours. The first has no left neighbour and the last has no
	 * right one, so arrow keys stop at the ends.
	 */
	private void setFieldTransListener()
	{
         ((JNumberField)map.get( "1"   )).addPropertyChangeListener( new  LRTransListener(null, (JNumberField) map.get("2"   )));

         for( int i=2; i< IPV ;i++)
         {
            JNumberField left =  (JNumberField) map.get( (i-1)+""   );
            JNumberField right = (JNumberField) map.get( (i+1)+""   );
            ((JNumberField)map.get((i+"" )   )).addPropertyChangeListener( new LRTransListener(left,right));
         }

         ((JNumberField)map.get( IPV+""   )).addPropertyChangeListener( new LRTransListener((JNumberField) map.get((IPV-1)+"")  ,null  ));
	}

	private void setIPAddress(String address)
	{

		if(address == null || address.equals("")) {

			String[] temp = new String[IPV];
			for (int i = 1; i <= IPV; i++) temp[i - 1] = "";
			setIPField(temp) ;
			return;
		}

		int dotIndex = address.indexOf(".") ;
		String[] strIP = address.split("\\.") ;   // Split 正規表示法裡 點為萬用字元需要 double slash
		int dotNumber = strIP.length ;

		// Any part count other than IPV recurses with an empty address, which blanks every
		// sub-field.
		if(address==null||dotIndex==-1||dotNumber!=IPV)
		{
			setIPAddress("");
		}
		else setIPField(strIP) ;
	}

	/**
	 * Each text goes through the sub-field's number document, so a part such as "300" is rejected
	 * and leaves that sub-field empty. arg must hold at least IPV entries.
	 */
	private void setIPField(String[] arg)
	{
		for(int i=0; i<IPV ;i++)
		{
			((JNumberField)map.get((i+1)+"")  ).setText(arg[i] );
		}
	}

	public void setText( String address){
		setIPAddress(address);
	}


	class LRTransListener implements PropertyChangeListener
	{
         private Component leftComponent;
         private Component rightComponent;

         public LRTransListener( Component leftComponent, Component rightComponent )
         {
             this.leftComponent = leftComponent;
             this.rightComponent = rightComponent;
         }

         public void propertyChange( PropertyChangeEvent evt )
         {
             // Handles only the two event names fired by LeftRightListener on the same sub-field.
             // Other property changes on it are ignored.
             if( evt.getPropertyName() == "LEFT_TRAN" )
             {
                 if( leftComponent != null )
                 {
                     leftComponent.requestFocus() ;
                 }

             } else if( evt.getPropertyName() == "RIGHT_TRAN" ) {
                 if( rightComponent != null )
                 {
                     rightComponent.requestFocus();
                 }
             }
         }
  }


  static class LeftRightListener extends KeyAdapter
  {
		public  static final String LEFT_TRAN = "LEFT_TRAN";
		public  static final String RIGHT_TRAN = "RIGHT_TRAN";

		private final JIPAddressField outer;

		LeftRightListener(JIPAddressField outer)
		{
			this.outer = outer;
		}

		/**
		 * Left with the caret at 0, or Right with the caret at the end of the text, fires a
		 * property change from 0 to 1 on the sub-field. Its LRTransListener turns that into a
		 * focus request.
		 */
		public void keyPressed( KeyEvent keyEvent )
		{
			JTextComponent text= (JTextComponent) keyEvent.getComponent();

			if(keyEvent.getKeyCode() ==  KeyEvent.VK_LEFT )
			{
				if(text.getCaretPosition()== 0) text.firePropertyChange( LEFT_TRAN,0,1);
			}
			else if(keyEvent.getKeyCode() ==  KeyEvent.VK_RIGHT)
			{
				if(text.getCaretPosition()== text.getText().length())text.firePropertyChange( RIGHT_TRAN,0,1);
			}

		}

  }
}
