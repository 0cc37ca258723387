/*
 * Exercises the custom Swing beans by painting them off-screen and reading pixels, firing property
 * changes, dispatching mouse events and loading their BeanInfo classes. LED, V25LED and V26LED are
 * checked for blinking and popups, Port and MapNode for status colours, ImagePanel for its image
 * and OutlookToolBarPanel for exclusive buttons. Only the popup test shows a window.
 */
package tw.com.altabex.framework.javabean;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.borland.jbcl.layout.XYConstraints;
import com.borland.jbcl.layout.XYLayout;

import java.awt.FlowLayout;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.beans.BeanInfo;
import java.beans.PropertyDescriptor;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.swing.ImageIcon;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JToggleButton;
import javax.swing.SwingUtilities;

import org.junit.Test;

public class BeansTest {
  static final int DGREEN = 0x006400, GREEN = 0x00ff00, RED = 0xff0000;

  /**
   * Paints the component into an RGB image of its current size and reads one pixel; a zero width
   * or height makes the BufferedImage constructor throw.
   */
  static int pixel(JComponent c, int x, int y) {
    BufferedImage img = new BufferedImage(c.getWidth(), c.getHeight(), BufferedImage.TYPE_INT_RGB);
    Graphics2D g = img.createGraphics();
    c.paint(g);
    g.dispose();
    // Masks off the top byte so the result compares to the plain RGB constants.
    return img.getRGB(x, y) & 0xffffff;
  }

  @Test
  public void ledPaintsStatusAndColourAndBlinks() throws Exception {
    for (int i = 0; i < LED.COLOR_LIST.length; i++) {
      new ImageIcon(LED.COLOR_LIST[i]); // waits until the shipped image is loaded
    }
    LED led = new LED("led");
    led.setSize(20, 20);
    // An LED starts off and shows dark green; ON turns it green and the alarm colour turns it red.
    assertEquals(DGREEN, pixel(led, 10, 10));
    led.setStatus(LED.ON);
    assertEquals(GREEN, pixel(led, 10, 10));
    led.setLight(LED.COLOR_ALARM);
    assertEquals(RED, pixel(led, 10, 10));

    led.setSpeed(LED.HIGH);
    led.setShine(true);
    boolean dark = false;
    // Blinking toggles on a timer, so the loop samples every 20 ms for up to 2 s until it catches
    // the dark phase.
    for (int i = 0; i < 100 && !dark; i++) {
      Thread.sleep(20);
      dark = pixel(led, 10, 10) == DGREEN;
    }
    assertTrue("blinks", dark);
    led.setShine(false);
    // Stopping the blink leaves the LED lit in its chosen colour, not stuck in a dark phase.
    assertEquals(RED, pixel(led, 10, 10));
    led.setStatus(LED.OFF);
    assertEquals(DGREEN, pixel(led, 10, 10));
  }

  @Test
  public void offLedsStayDarkWhileShineIsOn() {
    LED led = new LED("l");
    V25LED v25 = new V25LED();
    V26LED v26 = new V26LED();
    led.setShine(true);
    v25.setShine(true);
    v26.setShine(true);
    led.setSpeed(LED.HIGH);
    v25.setSpeed(V25LED.HIGH);
    v26.setSpeed(V26LED.HIGH);
    // An off LED gets no blink timer even with shine on and the speed changed, so it stays dark.
    assertNull(led.shineTimer);
    assertNull(v25.shineTimer);
    assertNull(v26.shineTimer);
  }

  @Test
  public void boundPropertiesReachListenersOfTheirName() {
    final List events = new ArrayList();
    Port port = new Port();
    port.addPropertyChangeListener("status", e -> events.add("port " + e.getNewValue()));
    port.setStatus(Port.ON);
    LED led = new LED("l");
    led.addPropertyChangeListener("status", e -> events.add("led " + e.getNewValue()));
    led.addPropertyChangeListener("shine", e -> events.add("led shine " + e.getNewValue()));
    led.setStatus(LED.ON);
    led.setShine(true);
    led.setShine(false);
    MapNode node = new MapNode();
    node.addPropertyChangeListener("status", e -> events.add("node " + e.getNewValue()));
    node.addPropertyChangeListener("type", e -> events.add("node type " + e.getNewValue()));
    node.addPropertyChangeListener("moveEnabled", e -> events.add("node move " + e.getNewValue()));
    node.setMoveEnabled(false);
    node.setType(MapNode.DEVICE);
    node.setStatus(MapNode.ON);
    // A listener added for one name sees only that property; the list also fixes the event order,
    // and both ON and DEVICE arrive as 1.
    assertEquals(Arrays.asList("port 1", "led 1", "led shine true", "led shine false",
        "node move false", "node type 1", "node 1"), events);
  }

  @Test
  public void portShowsStatusColourThroughTransparentPixels() {
    new ImageIcon(Port.class.getResource("Port.png"));
    Port port = new Port();
    port.setSize(10, 10);
    // With status off, the test expects 0xf0f0f0 at the centre; ON shows green through the image's
    // transparent pixels.
    assertEquals(0xf0f0f0, pixel(port, 5, 5));
    port.setStatus(Port.ON);
    assertEquals(GREEN, pixel(port, 5, 5));
  }

  @Test
  public void imagePanelPaintsItsImage() {
    ImagePanel panel = new ImagePanel();
    panel.setSize(10, 10);
    final List events = new ArrayList();
    panel.addPropertyChangeListener(e -> events.add(e.getPropertyName()));
    panel.setImageResource(LED.class.getResource("Red.png"));
    new ImageIcon(panel.getImage());
    assertEquals(RED, pixel(panel, 0, 0));
    assertEquals(Arrays.asList("imageResource"), events);
  }

  @Test
  public void mapNodeDragShowsOutlineAndReleaseMovesIt() {
    JPanel map = new JPanel(new XYLayout());
    MapNode node = new MapNode();
    map.add(node, new XYConstraints(200, 100, 100, 80));
    map.setSize(600, 400);
    map.doLayout();

    node.dispatchEvent(new MouseEvent(node, MouseEvent.MOUSE_DRAGGED, 0,
        MouseEvent.BUTTON1_DOWN_MASK, 30, 20, 1, false));
    map.doLayout();
    assertEquals(2, map.getComponentCount());
    // The point is the pointer's map position, (200+30, 100+20) = (230, 120), less half the node's
    // size, (50, 40).
    assertEquals(new Point(180, 80), map.getComponent(0).getLocation());

    node.dispatchEvent(new MouseEvent(node, MouseEvent.MOUSE_RELEASED, 0, 0, 30, 20, 1,
        false, MouseEvent.BUTTON1));
    map.doLayout();
    // Release removes the outline and moves the node to where the outline was.
    assertEquals(1, map.getComponentCount());
    assertEquals(new Point(180, 80), node.getLocation());

    // With moving disabled, the same drag and release leave one component and the node where it
    // was.
    node.setMoveEnabled(false);
    node.dispatchEvent(new MouseEvent(node, MouseEvent.MOUSE_DRAGGED, 0,
        MouseEvent.BUTTON1_DOWN_MASK, 90, 70, 1, false));
    node.dispatchEvent(new MouseEvent(node, MouseEvent.MOUSE_RELEASED, 0, 0, 90, 70, 1,
        false, MouseEvent.BUTTON1));
    map.doLayout();
    assertEquals(1, map.getComponentCount());
    assertEquals(new Point(180, 80), node.getLocation());
  }

  @Test
  public void mapNodePaintsItsStatusColour() {
    MapNode node = new MapNode();
    node.setStatus(MapNode.ON);
    assertEquals(GREEN, pixel(node, 1, 1));
  }

  @Test
  public void outlookToolBarButtonsAreExclusive() {
    OutlookToolBarPanel bar = new OutlookToolBarPanel();
    JToggleButton a = new JToggleButton("A");
    JToggleButton b = new JToggleButton("B");
    bar.addButton(a);
    bar.addButton(b);
    a.doClick();
    b.doClick();
    assertFalse(a.isSelected());
    // Selecting b clears a, and the bar's selection is b's model.
    assertSame(b.getModel(), bar.getSelection());
    assertEquals(2, bar.getButtonCount());
  }

  @Test
  public void ledsOpenTheirPopupOnPress() throws Exception {
    final JComponent[] leds = {new LED("l"), new V25LED(), new V26LED()};
    final JFrame frame = new JFrame();
    try {
      SwingUtilities.invokeAndWait(() -> {
        frame.getContentPane().setLayout(new FlowLayout());
        for (JComponent c : leds) {
          c.setPreferredSize(new java.awt.Dimension(20, 20));
          frame.getContentPane().add(c);
        }
        frame.pack();
        // The frame is shown because a popup menu can only open on an invoker that is on screen.
        frame.setVisible(true);
      });
      for (final JComponent c : leds) {
        final JPopupMenu menu = new JPopupMenu();
        menu.add("item");
        // Reflection lets one loop set the menu on all three classes.
        c.getClass().getMethod("setPopupMenu", JPopupMenu.class).invoke(c, menu);
        SwingUtilities.invokeAndWait(() -> c.dispatchEvent(new MouseEvent(c,
            MouseEvent.MOUSE_PRESSED, 0, 0, 5, 5, 1, true, MouseEvent.BUTTON3)));
        assertTrue(c.getClass().getName(), menu.isVisible());
        SwingUtilities.invokeAndWait(() -> menu.setVisible(false));
      }
    }
    finally {
      SwingUtilities.invokeAndWait(frame::dispose);
    }
  }

  @Test
  public void beanInfosListTheirProperties() throws Exception {
    String p = "tw.com.altabex.framework.";
    Object[][] beans = {
        {p + "javabean.LED", "light", "shine", "speed", "status"},
        {p + "javabean.V25LED", "light", "popupMenu", "shine", "speed", "status"},
        {p + "javabean.V26LED", "light", "popupMenu", "shine", "speed", "status"},
        {p + "javabean.Port", "imageResource", "status"},
        {p + "javabean.MapNode", "status", "type"},
        {p + "javabean.ImagePanel", "imageResource"},
        {p + "javabean.field.JNumberField"},
        {p + "javabean.field.JMacAddressField", "macAddressValue", "text"},
        {p + "javabean.datetimepicker.JDateTimePicker", "colorStyle", "selectedDate",
            "selectedItem", "selectedText", "showTodayIcon"},
        {p + "propertytable.datetimepicker.JDateTimePicker", "colorStyle", "selectedDate",
            "selectedItem", "selectedText", "showTodayIcon"}};
    for (Object[] bean : beans) {
      // Loads each bean's companion class by appending BeanInfo to its name and creates it through
      // the no-arg constructor.
      BeanInfo info = (BeanInfo) Class.forName(bean[0] + "BeanInfo").newInstance();
      PropertyDescriptor[] pds = info.getPropertyDescriptors();
      assertNotNull((String) bean[0], pds);
      List names = new ArrayList();
      for (PropertyDescriptor pd : pds) {
        names.add(pd.getName());
      }
      // Lists are compared in order, so names must match in sequence, and JNumberField must expose
      // no properties at all.
      assertEquals(Arrays.asList(bean).subList(1, bean.length), names);
    }
  }
}
