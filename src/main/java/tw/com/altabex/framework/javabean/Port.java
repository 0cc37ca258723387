/*
 * A component that paints one image stretched to its full size. It fills the image's transparent
 * parts with green when status is ON and with light grey otherwise. The image comes from a
 * resource beside this class, Port.png by default. setStatus stores the value, repaints and
 * notifies two sets of listeners: those added through this class's add/remove overrides, and those
 * the component keeps for the status property.
 */
package tw.com.altabex.framework.javabean;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Toolkit;
import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.net.URL;

import javax.swing.JComponent;

public class Port extends JComponent {
  public static String STATUS = "status";
  public static Color COLOR_ON = Color.GREEN;
  public static Color COLOR_OFF = new Color(240, 240, 240);
  public static int OFF = 0;
  public static int ON = 1;
  private transient Image imageResource;
  private int status = OFF;

  /**
   * Listeners added through the overrides below are kept here; setStatus fires its events here and
   * to the listeners of the named property, which the component keeps.
   */
  private transient PropertyChangeSupport propertyChangeListeners = new
      PropertyChangeSupport(this);

  public Port() {
    try {
      jbInit();
    }
    catch (Exception ex) {
      ex.printStackTrace();
    }
  }

  public synchronized void addPropertyChangeListener(PropertyChangeListener l) {
    propertyChangeListeners.addPropertyChangeListener(l);
  }

  public int getStatus() {
    return status;
  }

  private void jbInit() throws Exception {
    this.setImageResource("Port.png");
  }

  public void paintComponent(Graphics g) {
    if (imageResource != null) {
      Dimension d = this.getSize();
      int w = (int) d.getWidth() ;
      int h = (int) d.getHeight();
      // Any status value other than ON paints with COLOR_OFF.
      if (status == ON) g.drawImage(imageResource, 0, 0, w, h, COLOR_ON, this);
      else g.drawImage(imageResource, 0, 0, w, h, COLOR_OFF, this);
    }
  }

  public synchronized void removePropertyChangeListener(PropertyChangeListener l) {
    propertyChangeListeners.removePropertyChangeListener(l);
  }

  public void setImageResource(String res) {
    // The name is resolved relative to this class's package. A missing resource throws an Error,
    // which the constructor's catch of Exception does not catch.
    URL u = Port.class.getResource(res);
    if (u == null) {
      throw new Error("Could not find resource " + res);
    }
    // Toolkit loads the image lazily; passing this as the observer to drawImage repaints the
    // component as pixels arrive.
    imageResource = Toolkit.getDefaultToolkit().getImage(u);
    this.repaint();
  }

  public void setStatus(int status) {
    int oldStatus = this.status;
    this.status = status;
    this.repaint();
    propertyChangeListeners.firePropertyChange(STATUS, new Integer(oldStatus),
                                               new Integer(status));
    // JComponent's int overload sends nothing when the old and new values are equal.
    firePropertyChange(STATUS, oldStatus, status);
  }
}
