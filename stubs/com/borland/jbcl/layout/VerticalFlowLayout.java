// Stand-in for JBuilder's VerticalFlowLayout (not served by any repository): stacks the visible
// children from the top, each at its preferred height and the container's full width, 5 px apart.
package com.borland.jbcl.layout;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.LayoutManager;
import java.io.Serializable;

public class VerticalFlowLayout implements LayoutManager, Serializable {
  /**
   * The gaps are fixed at 5 pixels, with no constructor or setter to change them, unlike
   * JBuilder's layout, which takes an alignment, gaps and fill flags.
   */
  private int hgap = 5;
  private int vgap = 5;

  public void addLayoutComponent(String name, Component comp) {
  }

  public void removeLayoutComponent(Component comp) {
  }

  public void layoutContainer(Container parent) {
    Insets in = parent.getInsets();
    int width = parent.getWidth() - in.left - in.right - 2 * hgap;
    int y = in.top + vgap;
    for (int i = 0; i < parent.getComponentCount(); i++) {
      Component comp = parent.getComponent(i);
      if (comp.isVisible()) {
        int h = comp.getPreferredSize().height;
        comp.setBounds(in.left + hgap, y, width, h);
        y += h + vgap;
      }
    }
  }

  public Dimension preferredLayoutSize(Container parent) {
    Insets in = parent.getInsets();
    int w = 0;
    int h = vgap;
    for (int i = 0; i < parent.getComponentCount(); i++) {
      Component comp = parent.getComponent(i);
      if (comp.isVisible()) {
        Dimension d = comp.getPreferredSize();
        w = Math.max(w, d.width);
        h += d.height + vgap;
      }
    }
    return new Dimension(in.left + w + 2 * hgap + in.right, in.top + h + in.bottom);
  }

  public Dimension minimumLayoutSize(Container parent) {
    return preferredLayoutSize(parent);
  }
}
