package tw.com.altabex.framework.javabean;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * Forwards presses and releases so the LED's package-private handlers see them.
 */
class V25LED_this_mouseAdapter extends MouseAdapter {
  V25LED adaptee;

  V25LED_this_mouseAdapter(V25LED adaptee) {
    this.adaptee = adaptee;
  }

  public void mousePressed(MouseEvent e) {
    adaptee.this_mousePressed(e);
  }

  public void mouseReleased(MouseEvent e) {
    adaptee.this_mouseReleased(e);
  }
}
