// Stand-in for JBuilder's XYConstraints (not served by any repository): the position and size a
// component gets in an XYLayout container, as MapNode hands it on a move.
package com.borland.jbcl.layout;

import java.io.Serializable;

public class XYConstraints implements Cloneable, Serializable {
  int x;
  int y;
  int width;
  int height;

  /**
   * A width or height of 0 or less leaves that side at the component's preferred size.
   */
  public XYConstraints(int x, int y, int width, int height) {
    this.x = x;
    this.y = y;
    this.width = width;
    this.height = height;
  }

  public Object clone() {
    return new XYConstraints(x, y, width, height);
  }
}
