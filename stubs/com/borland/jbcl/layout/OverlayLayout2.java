/*
 * Lays children out from the container's current contents on each call, so the add, remove and
 * invalidate methods keep nothing. Constraints are ignored, alignment is centred, and the maximum
 * size is unbounded.
 */
package com.borland.jbcl.layout;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.LayoutManager2;

/**
 * Stand-in for the JBuilder layout of the same name: every child is laid over the whole
 * container (inside its insets); the container's size is that of its largest child.
 */
public class OverlayLayout2 implements LayoutManager2 {

    public OverlayLayout2() {
    }

    public void addLayoutComponent(String name, Component comp) {
    }

    public void addLayoutComponent(Component comp, Object constraints) {
    }

    public void removeLayoutComponent(Component comp) {
    }

    public void layoutContainer(Container parent) {
        Insets in = parent.getInsets();
        int w = parent.getWidth() - in.left - in.right;
        int h = parent.getHeight() - in.top - in.bottom;
        for (int i = 0; i < parent.getComponentCount(); i++) {
            parent.getComponent(i).setBounds(in.left, in.top, w, h);
        }
    }

    private Dimension size(Container parent, boolean preferred) {
        Insets in = parent.getInsets();
        Dimension d = new Dimension(0, 0);
        for (int i = 0; i < parent.getComponentCount(); i++) {
            Component c = parent.getComponent(i);
            Dimension s = preferred ? c.getPreferredSize() : c.getMinimumSize();
            d.width = Math.max(d.width, s.width);
            d.height = Math.max(d.height, s.height);
        }
        d.width += in.left + in.right;
        d.height += in.top + in.bottom;
        return d;
    }

    public Dimension preferredLayoutSize(Container parent) {
        return size(parent, true);
    }

    public Dimension minimumLayoutSize(Container parent) {
        return size(parent, false);
    }

    public Dimension maximumLayoutSize(Container target) {
        return new Dimension(Integer.MAX_VALUE, Integer.MAX_VALUE);
    }

    public float getLayoutAlignmentX(Container target) {
        return 0.5f;
    }

    public float getLayoutAlignmentY(Container target) {
        return 0.5f;
    }

    public void invalidateLayout(Container target) {
    }
}
