/*
 * Draws an LED as one of four preloaded images stretched over the component, and can make it blink
 * with a Swing Timer. Each setter for status, shine, speed and light stores the value, recomputes
 * colorShine (the image paintComponent draws) and fires a PropertyChangeEvent named by the STATUS,
 * SHINE, SPEED or LIGHT constant. Blinking happens only while status is ON and shine is true.
 * startShine creates a timer that toggles colorShine between the dark image and light, and
 * stopShine discards that timer and restores the steady image. A popup menu, if one is set, opens
 * on the platform's popup trigger.
 */
package tw.com.altabex.framework.javabean;

import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;

import javax.swing.JComponent;
import javax.swing.JPopupMenu;
import javax.swing.Timer;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.event.EventListenerList;

public class V26LED extends JComponent {
  public static int OFF = 0;
  public static int ON = 1;
  public static int COLOR_DEFAULT = 0;
  public static int COLOR_NORMAL = 1;
  public static int COLOR_WARNING = 2;
  public static int COLOR_ALARM = 3;
  /**
   * Indexed by the COLOR_ constants, and setLight takes one of these indexes, so a value outside 0
   * to 3 throws ArrayIndexOutOfBoundsException.
   */
  public static Image[] COLOR_LIST = new Image[4];

  public static int DEFAULT = 0;
  public static int LOW = 1;
  public static int HIGH = 2;
  /**
   * Milliseconds between blink toggles, indexed by DEFAULT, LOW and HIGH. With LOW the LED is lit
   * for 500 ms and dark for 500 ms, a full blink each second.
   */
  public static int[] SPEED_LIST = new int[]{1000, 500, 100};

  public static String STATUS = "Status";
  public static String SPEED = "Speed";
  public static String SHINE = "Shine";
  public static String LIGHT = "Light";

  static {
    // Toolkit.getImage returns at once and loads pixels later, so paintComponent passes this as
    // the image observer to get a repaint when the data arrives.
    COLOR_LIST[COLOR_DEFAULT] = Toolkit.getDefaultToolkit().getImage(V26LED.class.getResource("26G_3.png"));
    COLOR_LIST[COLOR_NORMAL] = Toolkit.getDefaultToolkit().getImage(V26LED.class.getResource("26G_2.png"));
    COLOR_LIST[COLOR_WARNING] = Toolkit.getDefaultToolkit().getImage(V26LED.class.getResource("26G_1.png"));
    // The warning and alarm slots load the same resource, so they draw identically.
    COLOR_LIST[COLOR_ALARM] = Toolkit.getDefaultToolkit().getImage(V26LED.class.getResource("26G_1.png"));
  }

  protected int status = OFF;
  protected boolean shine = false;
  protected int speed = DEFAULT;
  /**
   * The colour shown while on; colorShine takes it for steady light and for the lit half of a
   * blink.
   */
  protected Image light = COLOR_LIST[COLOR_NORMAL];
  /**
   * Holds either light or the dark default image.
   */
  protected transient Image colorShine = COLOR_LIST[COLOR_DEFAULT];
  /**
   * Null whenever no blink timer runs; stopShine relies on that to skip work.
   */
  protected transient Timer shineTimer = null;
  protected transient ChangeEvent changeEvent = null;

  protected transient PropertyChangeSupport propertyChangeListeners =
    new PropertyChangeSupport(this);
  protected transient EventListenerList listenerList = new EventListenerList();

  private JPopupMenu popupMenu;

  public V26LED() {
    try {
      jbInit();
    }
    catch (Exception ex) {
      ex.printStackTrace();
    }
  }

  public synchronized void addChangeListener(ChangeListener l) {
    listenerList.add(ChangeListener.class, l);
  }

  public synchronized void addPropertyChangeListener(PropertyChangeListener l) {
    propertyChangeListeners.addPropertyChangeListener(l);
  }

  /**
   * EventListenerList stores class and listener pairs, so the loop steps by two from the end, and
   * one lazily created ChangeEvent is shared by every call.
   */
  protected void fireStateChanged() {
    Object[] listeners = listenerList.getListenerList();
    for (int i = listeners.length - 2; i >= 0; i -= 2) {
      if (listeners[i] == ChangeListener.class) {
        if (changeEvent == null)
          changeEvent = new ChangeEvent(this);
        ( (ChangeListener) listeners[i + 1]).stateChanged(changeEvent);
      }
    }
  }

  public Image getLight() {
    return light;
  }

  public JPopupMenu getPopupMenu() {
    return popupMenu;
  }

  public int getSpeed() {
    return speed;
  }

  public int getStatus() {
    return status;
  }

  public boolean isShine() {
    return shine;
  }

  private void jbInit() throws Exception {
    this.addMouseListener(new V26LED_this_mouseAdapter(this));
    this.setToolTipText(this.getName());
  }

  public void paintComponent(Graphics g) {
    Graphics2D g2d = (Graphics2D)g;
    int w = this.getWidth();
    int h = this.getHeight();

    // Scales the current image to fill the whole component.
    g2d.drawImage(colorShine, 0, 0, w, h, this);
  }

  public synchronized void removeChangeListener(ChangeListener l) {
    listenerList.remove(ChangeListener.class, l);
  }

  public synchronized void removePropertyChangeListener(PropertyChangeListener l) {
    propertyChangeListeners.removePropertyChangeListener(l);
  }

  /**
   * Picks the image by COLOR_ index, then refreshes the display for the current status: steady
   * when on, a restarted blink when on and shining, and dark when off.
   */
  public void setLight(int light) {
    Image oldLight = this.light;
    this.light = COLOR_LIST[light];

    if (status == ON) {
      if (shine) {
        colorShine = this.light;
        // stopShine must come first because startShine overwrites shineTimer, and an orphaned
        // timer would keep toggling colorShine out of step.
        stopShine();
        startShine();
      }
      else {
        colorShine = this.light;
        repaint();
      }
    }
    else {
      // While off, the new colour is stored but the dark image is drawn until setStatus(ON).
      stopShine();
      colorShine = COLOR_LIST[COLOR_DEFAULT];
      repaint();
    }

    // PropertyChangeSupport fires nothing when old and new are equal and non-null, so re-setting
    // the current colour notifies no listener.
    propertyChangeListeners.firePropertyChange(LIGHT, oldLight, this.light);
  }

  public void setPopupMenu(JPopupMenu popupMenu) {
    this.popupMenu = popupMenu;
  }

  public void setShine(boolean shine) {
    boolean oldShine = this.shine;
    this.shine = shine;

    // An off LED stays dark; setStatus starts the blinking when it turns on.
    if (this.shine && status == ON) {
      stopShine();
      startShine();
    }
    else
      stopShine();

    propertyChangeListeners.firePropertyChange(SHINE, new Boolean(oldShine),
                                               new Boolean(shine));
  }

  /**
   * The index is used only by startShine, so a value outside 0 to 2 is stored without error and
   * throws when blinking next starts. The timer is rebuilt while blinking so the new period
   * applies at once.
   */
  public void setSpeed(int speed) {
    int oldSpeed = this.speed;
    this.speed = speed;

    if (shine && status == ON) {
      stopShine();
      startShine();
    }

    propertyChangeListeners.firePropertyChange(SPEED, new Integer(oldSpeed),
                                               new Integer(speed));
  }

  /**
   * Any value other than ON counts as off: blinking stops and the dark image is drawn.
   */
  public void setStatus(int status) {
    int oldStatus = this.status;
    this.status = status;

    if (this.status == ON) {
      if (shine) {
        colorShine = light;
        stopShine();
        startShine();
      }
      else {
        colorShine = light;
        repaint();
      }
    }
    else {
      stopShine();
      colorShine = COLOR_LIST[COLOR_DEFAULT];
      repaint();
    }

    propertyChangeListeners.firePropertyChange(STATUS, new Integer(oldStatus),
                                               new Integer(status));
  }

  /**
   * Creates a repeating Swing Timer with period SPEED_LIST[speed]. Its action runs on the event
   * dispatch thread, flips colorShine and repaints.
   */
  private void startShine() {
    shineTimer = new Timer(SPEED_LIST[speed],
                           new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        Image dark = COLOR_LIST[COLOR_DEFAULT];

        // This is a reference comparison against the shared dark image. At HIGH the LED starts
        // lit, goes dark after 100 ms and is lit again after 200 ms.
        if (colorShine != dark)
          colorShine = dark;
        else
          colorShine = light;

        repaint();
      }
    });

    shineTimer.start();
  }

  private void stopShine() {
    if (shineTimer != null) {
      shineTimer.stop();
      shineTimer = null;

      // Restoring the steady image means a stop during the dark half of a blink does not leave an
      // on LED dark.
      if (status == ON)
        colorShine = light;
      else
        colorShine = COLOR_LIST[COLOR_DEFAULT];

      repaint();
    }
  }

  /**
   * Presses go through the release handler so that both events get the popup-trigger check.
   */
  void this_mousePressed(MouseEvent e) {
    this_mouseReleased(e);
  }

  void this_mouseReleased(MouseEvent e) {
    // Checked on press and release, as platforms differ in which event reports the trigger.
    if (e.isPopupTrigger()) {
      if (popupMenu != null) {
        popupMenu.show(this, e.getX(), e.getY());
      }
    }
  }
}
