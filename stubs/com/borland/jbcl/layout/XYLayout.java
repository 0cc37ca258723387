// Stand-in for JBuilder's XYLayout (not served by any repository): the layout of a map container,
// placing each child at the XYConstraints it was added with; adding a child again moves it.
package com.borland.jbcl.layout;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.LayoutManager2;
import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class XYLayout implements LayoutManager2, Serializable {
  private final Map constraints = new HashMap();

  public void addLayoutComponent(Component comp, Object constr) {
    if (constr instanceof XYConstraints) {
      constraints.put(comp, ((XYConstraints) constr).clone());
    }
  }

  public void addLayoutComponent(String name, Component comp) {
  }

  public void removeLayoutComponent(Component comp) {
    constraints.remove(comp);
  }

  private XYConstraints bounds(Component comp) {
    XYConstraints c = (XYConstraints) constraints.get(comp);
    if (c == null) {
      c = new XYConstraints(0, 0, 0, 0);
    }
    Dimension d = comp.getPreferredSize();
    return new XYConstraints(c.x, c.y, c.width > 0 ? c.width : d.width,
                             c.height > 0 ? c.height : d.height);
  }

  public void layoutContainer(Container parent) {
    Insets in = parent.getInsets();
    for (int i = 0; i < parent.getComponentCount(); i++) {
      Component comp = parent.getComponent(i);
      XYConstraints b = bounds(comp);
      comp.setBounds(in.left + b.x, in.top + b.y, b.width, b.height);
    }
  }

  /**
   * The size here always comes from the children's extent alone. JBuilder's XYLayout also has
   * width and height properties that, when set, give its preferred size.
   */
  public Dimension preferredLayoutSize(Container parent) {
    Insets in = parent.getInsets();
    int w = 0;
    int h = 0;
    for (int i = 0; i < parent.getComponentCount(); i++) {
      XYConstraints b = bounds(parent.getComponent(i));
      w = Math.max(w, b.x + b.width);
      h = Math.max(h, b.y + b.height);
    }
    return new Dimension(in.left + w + in.right, in.top + h + in.bottom);
  }

  public Dimension minimumLayoutSize(Container parent) {
    return preferredLayoutSize(parent);
  }

  public Dimension maximumLayoutSize(Container parent) {
    return new Dimension(Integer.MAX_VALUE, Integer.MAX_VALUE);
  }

  public float getLayoutAlignmentX(Container parent) {
    return 0.5f;
  }

  public float getLayoutAlignmentY(Container parent) {
    return 0.5f;
  }

  public void invalidateLayout(Container parent) {
  }
}
