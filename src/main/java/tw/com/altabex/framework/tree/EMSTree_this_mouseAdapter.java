package tw.com.altabex.framework.tree;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * Forwards presses and releases so the tree's package-private handlers see them.
 */
class EMSTree_this_mouseAdapter extends MouseAdapter {
  EMSTree adaptee;

  EMSTree_this_mouseAdapter(EMSTree adaptee) {
    this.adaptee = adaptee;
  }

  public void mousePressed(MouseEvent e) {
    adaptee.this_mousePressed(e);
  }

  public void mouseReleased(MouseEvent e) {
    adaptee.this_mouseReleased(e);
  }
}
