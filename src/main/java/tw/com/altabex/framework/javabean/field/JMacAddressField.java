/*
 * Edits a MAC address as six JHexNumberField sub-fields of two characters each, separated by colon
 * labels inside one text field. The constructor fills a map keyed "1" to "6", and all reads and
 * writes go through that map. There are two text forms. getText and setText use hex parts joined
 * by colons. getMacAddressValue and setMacAddressValue use decimal parts joined by dots and
 * convert to and from hex. Arrow keys move between sub-fields the same way as in the IP address
 * field: a key listener fires a property change, and a per-field listener requests focus on the
 * neighbour.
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
 * 提供 MacAddress 要求位數 6個長度 這裡提供自動填補0
 *
 */
public class JMacAddressField extends JTextField{

       /**
        * partCount is the number of MAC parts here: six sub-fields of two hex characters each.
        */
       private  int partCount = 6 ;
       /**
        * Holds the six hex sub-fields under the keys "1" to "6" in display order.
        */
       private  Map map  = new HashMap ();


       public JMacAddressField(String address){

           // Six parts at 25 pixels each give a preferred width of 150.
           int fieldWidth = partCount * 25 ;
           setPreferredSize(new Dimension( fieldWidth , 25));
           setLayout(new BoxLayout(this, BoxLayout.X_AXIS));
           setFocusable(false);

           LeftRightListener lrListener = new LeftRightListener(this);

           for (int i=1; i<=partCount; i++)
           {

                   if(i!= 1) add(createlabDot( ":" ));
                   // 補齊pattern 選取 left right 整數位數設定
                  JHexNumberField mac = null ;
                  // Each part takes two characters. All but the last part pass focus on Enter.
                  if(i == partCount )   mac = new JHexNumberField( 2 ,false);
                  else 		  mac = new JHexNumberField( 2 ,true);

                  mac.addKeyListener( lrListener );
                  mac.setBorder( null );

                  map.put( i + ""  ,  mac );
                  add( mac );
           }

           add(createlabDot( " " ) );
           // This needs the sub-fields already in the map. The default constructor passes
           // "01:02:03:04:05:06".
           this.setMacAddress(address) ;
           this.setFieldTransListener() ;

       }

       public JMacAddressField(){
    	  this("01:02:03:04:05:06");
       }

       /**
        * 建立 : 組態 ;
        * @param dot String
        * @return JLabel
        */
       private JLabel createlabDot(String dot){

            JLabel lab = new JLabel(dot);
            lab.setOpaque( false );
            lab.setIgnoreRepaint(true);
            lab.setBorder( null );
            lab.setFocusable(false);
            return lab ;
       }

       private String getMacAddress(){

           StringBuffer bufString = new StringBuffer();
           for(int i=1; i<=partCount ;i++)
           {
                  String temp = ((JHexNumberField)map.get(i+"")).getText().trim() ;
                  if(i==partCount)  bufString.append(temp) ;
                  else        bufString.append(temp+":") ;
           }

          return bufString.toString() ;
      }

       /**
        * Reads each hex part as a decimal number and joins the results with dots. For example,
        * "01:0a:ff:00:10:7f" gives "1.10.255.0.16.127". A blank part makes Integer.parseInt throw
        * NumberFormatException.
        */
       public String getMacAddressValue(){

            StringBuffer bufString = new StringBuffer();
            for(int i=1; i<=partCount ;i++)
            {
                 String temp = ""+((JHexNumberField)map.get(i+"")).getDecimalValue() ;
                 if(i==partCount)  bufString.append(temp) ;
                 else        bufString.append(temp+".") ;
            }

           return bufString.toString() ;

       }


      /**
       * overwrite
       * @return String
       */
      public String getText(){
          // Returns the colon-joined sub-field texts instead of the outer field's own document.
          return getMacAddress() ;
      }

     /**
      * The first part has no left target and the sixth has no right target.
      */
     private void setFieldTransListener()
     {
          ((JHexNumberField)map.get( "1"   )).addPropertyChangeListener( new  LRTransListener(null, (JHexNumberField) map.get("2"   )));

          for( int i=2; i< partCount ;i++)
          {
             JHexNumberField left =  (JHexNumberField) map.get( (i-1)+""   );
             JHexNumberField right = (JHexNumberField) map.get( (i+1)+""   );
             ((JHexNumberField)map.get((i+"" )   )).addPropertyChangeListener( new LRTransListener(left,right));
          }

          ((JHexNumberField)map.get( partCount+""   )).addPropertyChangeListener( new LRTransListener((JHexNumberField) map.get((partCount-1)+"")  ,null  ));

     }

     private void setMacAddress(String address){

              if( address == null || address.equals("")){

                  String[] temp = new String[partCount];
                  for (int i = 1; i <= partCount; i++) temp[i - 1] = "";
                  setMacField(temp) ;
                  return;
              }

              int colonIndex = address.indexOf(":") ;
              // The address must split into exactly six parts, for example "00:1a:2b:3c:4d:5e".
              // Otherwise every sub-field is blanked by the recursive call.
              String[] parts = address.split(":") ;
              int dotNumber = parts.length ;

              if(address==null||colonIndex==-1||dotNumber!=partCount)
              {
                 setMacAddress("");
              }
              else setMacField(parts) ;

     }

     /**
      * Takes six decimal parts separated by dots. A wrong part count blanks all sub-fields, and a
      * part that is not an integer makes Integer.parseInt throw NumberFormatException.
      */
     public void setMacAddressValue(String address){

         if( address == null || address.equals("")){

              String[] temp = new String[partCount];
              for (int i = 1; i <= partCount; i++) temp[i - 1] = "";
              setMacField(temp) ;
              return;
         }


         int dotIndex = address.indexOf(".") ;
         String[] parts = address.split("\\.") ;   // Split 正規表示法裡 點為萬用字元需要 double slash
         int dotNumber = parts.length ;

         if(address==null||dotIndex==-1||dotNumber!=partCount) {
        	 setMacAddressValue("");
         }
         else  {

             for(int i=0; i < parts.length ; i++) {
                 // Converts to lower-case hex and pads to two characters. For example, "10"
                 // becomes "a" and then "0a", while "255" becomes "ff" unchanged.
                 parts[i] =Integer.toHexString( Integer.parseInt( parts[i] ));
	             if(parts[i].length()==1) parts[i] = "0"+ parts[i];
             }

             setMacField(parts) ;
         }

     }

     /**
      * arg must hold at least six entries. Each text goes through the sub-field's own document.
      */
     private void setMacField(String[] arg) {

         for(int i=0; i<partCount ;i++){
             ((JHexNumberField)map.get((i+1)+"")  ).setText(arg[i] );
         }

     }

     public void setText(String address){
    	 setMacAddress(address);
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
           // Moves focus left or right only for the two event names fired by LeftRightListener. A
           // null neighbour at either end does nothing.
           if( evt.getPropertyName() == "LEFT_TRAN" )
           {
               if( leftComponent != null ) {
                   leftComponent.requestFocus() ;
               }

           } else if( evt.getPropertyName() == "RIGHT_TRAN" ) {
               if( rightComponent != null )  rightComponent.requestFocus();

           }
       }

     }

     static class LeftRightListener extends KeyAdapter {

    	 public  static final String LEFT_TRAN = "LEFT_TRAN" ;
    	 public  static final String RIGHT_TRAN = "RIGHT_TRAN" ;

          private final JMacAddressField outer;

          LeftRightListener( JMacAddressField outer ) {
            this.outer = outer;
          }

          /**
           * Fires LEFT_TRAN when Left is pressed with the caret at 0, and RIGHT_TRAN when Right is
           * pressed with the caret after the last character. The values change from 0 to 1, so the
           * event is delivered.
           */
          public void keyPressed( KeyEvent keyEvent ){

            JTextComponent text= (JTextComponent) keyEvent.getComponent();

            if(keyEvent.getKeyCode() ==  KeyEvent.VK_LEFT ) {

                if(text.getCaretPosition()== 0) text.firePropertyChange( LEFT_TRAN,0,1);

            } else if(keyEvent.getKeyCode() ==  KeyEvent.VK_RIGHT) {

                if(text.getCaretPosition()== text.getText().length())text.firePropertyChange( RIGHT_TRAN,0,1);

            }
          }
     }
}
