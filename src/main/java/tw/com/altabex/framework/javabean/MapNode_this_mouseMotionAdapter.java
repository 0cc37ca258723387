/*
 * Forwards drag and move events to this_mouseDragged and this_mouseMoved on the MapNode it was
 * built with, and passes each event on unchanged.
 */
package tw.com.altabex.framework.javabean;

import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;

/**
 * Forwards drags and moves to the node's package-private handlers.
 */
class MapNode_this_mouseMotionAdapter extends MouseMotionAdapter {
  MapNode adaptee;

  MapNode_this_mouseMotionAdapter(MapNode adaptee) {
    this.adaptee = adaptee;
  }

  public void mouseDragged(MouseEvent e) {
    adaptee.this_mouseDragged(e);
  }

  public void mouseMoved(MouseEvent e) {
    adaptee.this_mouseMoved(e);
  }
}
