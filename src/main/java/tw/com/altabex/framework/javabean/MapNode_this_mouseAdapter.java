/*
 * Forwards mouse-entered and mouse-released events to a MapNode's handlers; all other mouse events
 * fall to MouseAdapter's empty methods.
 */
package tw.com.altabex.framework.javabean;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class MapNode_this_mouseAdapter extends MouseAdapter {
  MapNode adaptee;

  MapNode_this_mouseAdapter(MapNode adaptee) {
    this.adaptee = adaptee;
  }

  public void mouseEntered(MouseEvent e) {
    adaptee.this_mouseEntered(e);
  }

  public void mouseReleased(MouseEvent e) {
    adaptee.this_mouseReleased(e);
  }
}
