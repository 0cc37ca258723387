package tw.com.altabex.framework.javabean;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * Forwards presses and releases so the LED's package-private handlers see them.
 */
class V26LED_this_mouseAdapter extends MouseAdapter {
  V26LED adaptee;

  V26LED_this_mouseAdapter(V26LED adaptee) {
    this.adaptee = adaptee;
  }

  public void mousePressed(MouseEvent e) {
    adaptee.this_mousePressed(e);
  }

  public void mouseReleased(MouseEvent e) {
    adaptee.this_mouseReleased(e);
  }
}
