package tw.com.altabex.framework.javabean;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * Forwards releases so the LED's package-private handler sees them.
 */
class V25LED_this_mouseAdapter extends MouseAdapter {
  V25LED adaptee;

  V25LED_this_mouseAdapter(V25LED adaptee) {
    this.adaptee = adaptee;
  }

  public void mouseReleased(MouseEvent e) {
    adaptee.this_mouseReleased(e);
  }
}
