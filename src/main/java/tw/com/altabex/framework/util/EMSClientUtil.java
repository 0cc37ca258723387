/*
 * Helpers for AWT and Swing windows: centering a window on the screen, loading icons from an
 * images folder, finding the enclosing Frame, preparing a dialog with an Escape binding, and
 * clearing an EventListenerList.
 */
package tw.com.altabex.framework.util;

import java.awt.Container;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Toolkit;
import java.awt.Window;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.util.EventListener;

import javax.swing.ImageIcon;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.KeyStroke;
import javax.swing.event.EventListenerList;

/**
 * This class contains some often-used functions for GUI function.
 *
 */
public class EMSClientUtil
{
  /**
   * Centers window in the screen in both width and height.
   * Particularly useful in centering <code>JDialog</code>, and
   * <code>JFrame</code>.
   */
  public static void centerWindow(Window window)
  {
    // A window larger than the screen gets negative coordinates.
    Dimension dimension      = Toolkit.getDefaultToolkit().getScreenSize();
    int x                    = (dimension.width - window.getWidth()) / 2;
    int y                    = (dimension.height - window.getHeight()) / 2;

    window.setLocation(x, y);
  }
  public static ImageIcon getImageIcon(String fileName)
  {
    if ((fileName == null) || (fileName.equals("")))
      return null;
    else
    {
      // The path is relative to the working directory.
      return new ImageIcon("images/" + fileName);
    }
  }
  
  /**
   * Starts at the parent, so the container itself is never returned; the result is null when no
   * Frame encloses it.
   */
  public static Frame getRootFrame(Container container)
  {
    Container parent = container.getParent();
    while ((parent != null) && (!(parent instanceof Frame)))
      parent = parent.getParent();
    return (Frame) parent;
  }
 
  /**
   * Sizes the dialog before centering it, because centerWindow reads its width and height. Escape
   * fires the listener with action command "Cancel".
   */
  public static void initDialog(JDialog dialog, int width, int height, ActionListener listener)
  {
    dialog.setSize(width, height);
    EMSClientUtil.centerWindow(dialog);
    KeyStroke keystroke = KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0);
    dialog.getRootPane().registerKeyboardAction(listener, "Cancel", keystroke,
                                          JComponent.WHEN_IN_FOCUSED_WINDOW);
  }
  public static void removeAllListener(EventListenerList listenerList)
  {
    // The array holds pairs of listener class and listener, hence the step of 2.
    Object[] listeners = listenerList.getListenerList();
    for (int i=0; i<listeners.length; i+=2)
      listenerList.remove((Class)listeners[i], (EventListener)listeners[i+1]);
  }
}
