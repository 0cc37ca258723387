/*
 * A round indicator lamp component that draws one of five preloaded images and can blink. Three
 * properties drive it: status (ON or OFF), light (an index into COLOR_LIST) and shine (blinking).
 * setStatus, setLight and setShine each recompute colorShine, the image actually painted. They
 * also start or stop a Swing Timer that toggles colorShine between the chosen light and the dim
 * default image at the interval picked by speed, and then fire a property change. Hovering draws a
 * green outline, and a popup trigger shows an optional popup menu.
 */
package tw.com.altabex.framework.javabean;

import java.awt.BasicStroke;
import java.awt.Color;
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

public class LED extends JComponent {
    public static int OFF = 0;
    public static int ON = 1;
    public static int COLOR_DEFAULT = 0;
    public static int COLOR_NORMAL = 1;
    public static int COLOR_WARNING = 2;
    public static int COLOR_ALARM = 3;
    public static int COLOR_DISABLE = 4;
    /**
     * Filled by the static block below from images beside this class; colorShine and getLightIndex
     * compare against these exact instances.
     */
    public static Image[] COLOR_LIST = new Image[5];
    public static int DEFAULT = 0;
    public static int LOW = 1;
    public static int HIGH = 2;
    /**
     * Timer delays in milliseconds indexed by speed: DEFAULT blinks every 2000, LOW every 1000 and
     * HIGH every 100; a speed outside 0 to 2 makes startShine throw
     * ArrayIndexOutOfBoundsException.
     */
    public static int[] SPEED_LIST = {2000, 1000, 100};
    public static String STATUS = "status";
    public static String SPEED = "Speed";
    public static String SHINE = "shine";
    public static String LIGHT = "Light";

    protected boolean paintBorder = false;
    protected int status = OFF;
    protected boolean shine = false;
    protected int speed = DEFAULT;
    protected Image light = COLOR_LIST[COLOR_NORMAL];

    /**
     * colorShine is the image paintComponent draws right now: light when on and steady, the dim
     * default when off, and alternating between the two while blinking.
     */
    protected transient Image colorShine = COLOR_LIST[COLOR_DEFAULT];
    protected transient Timer shineTimer = null;
    protected transient ChangeEvent changeEvent = null;
    protected transient PropertyChangeSupport propertyChangeListeners = new PropertyChangeSupport(this);
    protected transient EventListenerList listenerList = new EventListenerList();

    private JPopupMenu popupMenu;

    static {
        COLOR_LIST[COLOR_DEFAULT] = Toolkit.getDefaultToolkit().getImage(LED.class.getResource("DGreen.png"));
        COLOR_LIST[COLOR_NORMAL] = Toolkit.getDefaultToolkit().getImage(LED.class.getResource("Green.png"));
        COLOR_LIST[COLOR_WARNING] = Toolkit.getDefaultToolkit().getImage(LED.class.getResource("Yellow.png"));
        COLOR_LIST[COLOR_ALARM] = Toolkit.getDefaultToolkit().getImage(LED.class.getResource("Red.png"));
        COLOR_LIST[COLOR_DISABLE] = Toolkit.getDefaultToolkit().getImage(LED.class.getResource("Gray.png"));
    }
    public LED(String name) {
        super();
        try {
            jbInit();
            setName(name);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public LED() {
        super();
        try {
            jbInit();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public synchronized void addChangeListener(
            ChangeListener l) {
         listenerList.add(ChangeListener.class, l);
    }

    public synchronized void addPropertyChangeListener(
            PropertyChangeListener l) {
         propertyChangeListeners.addPropertyChangeListener(l);
    }

    protected void fireStateChanged() {
        Object[] listeners = listenerList.getListenerList();

        // EventListenerList stores class and listener in pairs, so the loop steps by two from the
        // end and notifies the latest listeners first; one ChangeEvent is created lazily and
        // reused.
        for (int i = listeners.length - 2; i >= 0; i -= 2) {
            if (listeners[i] == ChangeListener.class) {
                if (changeEvent == null) {
                    changeEvent = new ChangeEvent(this);
                }
                ((ChangeListener) listeners[i + 1]).stateChanged(changeEvent);
            }
        }
    }

    public Image getLight() {
        return light;
    }

    public int getLightIndex() {
        // Matches by identity against COLOR_LIST; an image not found there reports COLOR_DEFAULT,
        // the same as the dim image.
        if (LED.COLOR_LIST[LED.COLOR_DEFAULT] == light) {
            return LED.COLOR_DEFAULT;
        }
        else if (LED.COLOR_LIST[LED.COLOR_NORMAL] == light) {
            return LED.COLOR_NORMAL;
        }
        else if (LED.COLOR_LIST[LED.COLOR_WARNING] == light) {
            return LED.COLOR_WARNING;
        }
        else if (LED.COLOR_LIST[LED.COLOR_ALARM] == light) {
            return LED.COLOR_ALARM;
        }
        else if (LED.COLOR_LIST[LED.COLOR_DISABLE] == light) {
            return LED.COLOR_DISABLE;
        }

        return LED.COLOR_DEFAULT;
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
        addMouseListener(new LED_this_mouseAdapter(this));
        setToolTipText(getName());
    }

    public void paintComponent(Graphics g) {
        Graphics2D g2d = (Graphics2D)g;
        int w = getWidth();
        int h = getHeight();
        // The image is drawn as a centered square whose side is the smaller of width and height:
        // at 40 by 20 it is 20 by 20, drawn at x 10, y 0.
        int r = w >= h ? h : w;

        if(paintBorder) {
            g2d.setPaint(Color.green);
            g2d.setStroke(OUTLINE_STOKE);
            g2d.drawRect(0, 0, w, h);
        }

        g2d.drawImage(colorShine, 0 + (w - r) / 2, 0 + (h - r) / 2, r, r, this);
    }

    public synchronized void removeChangeListener(
            ChangeListener l) {
         listenerList.remove(ChangeListener.class, l);
    }

    public synchronized void removePropertyChangeListener(
            PropertyChangeListener l) {
         propertyChangeListeners.removePropertyChangeListener(l);
    }

    public void setLight(int light) {
        Image oldLight = this.light;

        // An index outside 0 to 4 throws ArrayIndexOutOfBoundsException before any state changes.
        this.light = COLOR_LIST[light];

        if (status == ON) {
            if (shine) {
                colorShine = this.light;
                // Restarting the timer resets the blink phase, so the new color shows at once.
                stopShine();
                startShine();
            }
            else {
                colorShine = this.light;
                repaint();
            }
        }
        else {
            // An LED that is off always shows the dim image, whatever light is chosen.
            stopShine();
            colorShine = COLOR_LIST[COLOR_DEFAULT];
            repaint();
        }

        propertyChangeListeners.firePropertyChange(LIGHT, oldLight, this.light);
    }

    public void setPopupMenu(JPopupMenu popupMenu) {
        this.popupMenu = popupMenu;
    }

    public void setShine(boolean shine) {
        boolean oldShine = this.shine;

        this.shine = shine;

        // An off LED stays dim; setStatus starts the blinking when it turns on.
        if(this.shine && status == ON) {
            // Stopping first ensures only one timer runs when shine is set while the LED is
            // already blinking.
            stopShine();
            startShine();
        }
        else {
            stopShine();
        }

        propertyChangeListeners.firePropertyChange(SHINE, new Boolean(oldShine), new Boolean(shine));
        firePropertyChange(SHINE, oldShine, shine);
    }

    public void setSpeed(int speed) {
        int oldSpeed = this.speed;
        this.speed = speed;

        // Only when blinking and the value changed does this fire SPEED and restart the timer of an
        // LED that is on; otherwise the value is just stored for the next startShine.
        if (!(shine && (speed != oldSpeed))) {
            return;
        }

        if (shine && status == ON) {
            stopShine();
            startShine();
        }

        propertyChangeListeners.firePropertyChange(SPEED, new Integer(oldSpeed), new Integer(speed));
    }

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
            // Any status other than ON is treated as off.
            stopShine();
            colorShine = COLOR_LIST[COLOR_DEFAULT];
            repaint();
        }

        propertyChangeListeners.firePropertyChange(STATUS, new Integer(oldStatus), new Integer(status));
        firePropertyChange(STATUS, oldStatus, status);
    }

    public static BasicStroke OUTLINE_STOKE = new BasicStroke(2.0f);

    private void startShine() {
        // Each tick flips colorShine between the dim image and light, so one full on-off cycle
        // takes twice the delay, for example 4000 ms at DEFAULT.
        shineTimer = new Timer(SPEED_LIST[speed], new ActionListener() {
            public void actionPerformed(ActionEvent event) {
                Image dim = COLOR_LIST[COLOR_DEFAULT];

                if (colorShine != dim) {
                    colorShine = dim;
                }
                else {
                    colorShine = light;
                }

                repaint();
            }
        });
        shineTimer.start();
    }

    private void stopShine() {
        // With no timer running it does nothing, not even a repaint; otherwise it leaves
        // colorShine steady: light when on, dim when off.
        if (shineTimer != null) {
            shineTimer.stop();
            shineTimer = null;
            if (status == ON) {
                colorShine = light;
            }
            else {
                colorShine = COLOR_LIST[COLOR_DEFAULT];
            }
            repaint();
        }
    }

    void this_mouseEntered(MouseEvent e) {
        // Hovering sets the flag that makes paintComponent draw the green 2-pixel outline.
        paintBorder = true;
        this.repaint();
    }

    void this_mouseExited(MouseEvent e) {
        paintBorder = false;
        this.repaint();
    }

    void this_mousePressed(MouseEvent e) {
        // Popup triggers arrive on press on some platforms and on release on others, so both
        // handlers check isPopupTrigger.
        if (e.isPopupTrigger()) {
            if (popupMenu != null) {
                // Makes this LED the menu's invoker, which menu actions can read through
                // getInvoker.
                popupMenu.setInvoker(this);
                popupMenu.show(e.getComponent(), e.getX(), e.getY());
            }
        }
    }

    void this_mouseReleased(MouseEvent e) {
        if (e.isPopupTrigger()) {
            if (popupMenu != null) {
                popupMenu.setInvoker(this);
                popupMenu.show(e.getComponent(), e.getX(), e.getY());
            }
        }
    }
}
