/*
 * A label that shows a map node as an icon with its type name underneath, plus a background colour
 * for its on/off status, and lets the user drag it to a new spot inside its parent. The static
 * STATUS, ICON and TYPE arrays are indexed by the status and type values, so both must stay 0 or
 * 1. Dragging adds a framed, transparent outline panel to the parent at the pointer. Releasing
 * re-adds the node at that spot and removes the outline. Changes to status, type and moveEnabled
 * are reported as bound property changes.
 */
package tw.com.altabex.framework.javabean;

import com.borland.jbcl.layout.XYConstraints;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.event.MouseEvent;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;
import javax.swing.UIManager;

public class MapNode extends JLabel {
  public static int OFF = 0;
  public static int ON = 1;
  public static int NETWORK = 0;
  public static int DEVICE = 1;
  public static Color[] STATUS = {new Color(240, 240, 240), Color.GREEN};
  public static ImageIcon[] ICON = {
      new ImageIcon(MapNode.class.getResource("Network.png")),
      new ImageIcon(MapNode.class.getResource("Device.png"))};
  public static String[] TYPE = {"Network", "Device"};
  /**
   * Shared across drags of this node: it is re-added to the parent on each drag event and removed
   * again on release.
   */
  JPanel dragOutline = new JPanel();

  private int status = OFF;
  private int type = NETWORK;
  private boolean moveEnabled = true;

  public MapNode() {
    try {
      jbInit();
    }
    catch (Exception ex) {
      ex.printStackTrace();
    }
  }

  public int getStatus() {
    return status;
  }

  public int getType() {
    return type;
  }

  public boolean isMoveEnabled() {
    return moveEnabled;
  }

  private void jbInit() throws Exception {
    this.setSize(new Dimension(100, 80));
    this.addMouseMotionListener(new MapNode_this_mouseMotionAdapter(this));
    this.setVerticalAlignment(SwingConstants.BOTTOM);
    this.setVerticalTextPosition(SwingConstants.BOTTOM);
    this.addMouseListener(new MapNode_this_mouseAdapter(this));
    this.setHorizontalAlignment(SwingConstants.CENTER);
    this.setHorizontalTextPosition(SwingConstants.CENTER);
    // type is still NETWORK here, so a new node starts with the Network icon and text and no
    // opaque background.
    this.setIcon(ICON[type]);
    this.setText(TYPE[type]);
    // The drag outline: a 2-pixel frame in the shadow colour, transparent inside.
    dragOutline.setBorder(BorderFactory.createLineBorder(
        UIManager.getColor("Button.shadow"), 2));
    dragOutline.setOpaque(false);
  }

  public void setMoveEnabled(boolean moveEnabled) {
    boolean oldMoveEnabled = this.moveEnabled;
    this.moveEnabled = moveEnabled;
    firePropertyChange("moveEnabled", new Boolean(oldMoveEnabled),
                       new Boolean(moveEnabled));
  }

  public void setStatus(int status) {
    int oldStatus = this.status;
    this.status = status;
    // A label paints its background only when opaque.
    this.setOpaque(true);
    // A status other than 0 or 1 throws ArrayIndexOutOfBoundsException here, after the field has
    // already been changed.
    this.setBackground(STATUS[this.status]);
    this.updateUI();
    firePropertyChange("status", new Integer(oldStatus), new Integer(status));
  }

  public void setType(int type) {
    int oldType = this.type;
    this.type = type;
    // An out-of-range type fails here the same way, after the field has already been changed.
    this.setIcon(ICON[this.type]);
    firePropertyChange("type", new Integer(oldType), new Integer(type));
  }

  void this_mouseDragged(MouseEvent e) {
    // Only a node that may move shows the outline, as only its release removes it.
    if (moveEnabled) {
      // This centres the outline on the pointer in parent coordinates. A 100x80 node at (200, 100)
      // dragged with the pointer at (70, 30) gives an outline at (220, 90).
      int x = this.getX() + e.getX() - this.getWidth() / 2;
      int y = this.getY() + e.getY() - this.getHeight() / 2;
      // Index 0 puts the outline first in the parent's child list, so Swing paints it above the
      // other children. Each drag event re-adds it with fresh XYConstraints, which moves it.
      this.getParent().add(dragOutline,
                           new XYConstraints(x, y, this.getWidth(),
                                             this.getHeight()), 0);
      dragOutline.updateUI();
    }
  }

  void this_mouseEntered(MouseEvent e) {
  }

  void this_mouseMoved(MouseEvent e) {
  }

  void this_mouseReleased(MouseEvent e) {
    if (moveEnabled) {
      int x = this.getX() + e.getX() - this.getWidth() / 2;
      int y = this.getY() + e.getY() - this.getHeight() / 2;
      // Adding the node to its own parent again replaces its constraints, so it moves to the spot
      // the outline last took, using the same centring.
      this.getParent().add(this,
                           new XYConstraints(x, y, this.getWidth(),
                                             this.getHeight()));
      this.getParent().remove(dragOutline);
      this.updateUI();
    }
  }
}
