/*
 * Forwards enter, exit, press and release events to the matching this_ handlers of the LED it was
 * built with; clicks reach the empty MouseAdapter default and go nowhere.
 */
package tw.com.altabex.framework.javabean;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * Forwards hover, press and release so the LED's package-private handlers see them.
 */
class LED_this_mouseAdapter extends MouseAdapter {
  LED adaptee;

  LED_this_mouseAdapter(LED adaptee) {
    this.adaptee = adaptee;
  }

  public void mouseEntered(MouseEvent e) {
    adaptee.this_mouseEntered(e);
  }

  public void mouseExited(MouseEvent e) {
    adaptee.this_mouseExited(e);
  }

  public void mousePressed(MouseEvent e) {
    adaptee.this_mousePressed(e);
  }

  public void mouseReleased(MouseEvent e) {
    adaptee.this_mouseReleased(e);
  }
}
