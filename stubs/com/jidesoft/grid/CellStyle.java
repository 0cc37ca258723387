// Stand-in for JIDE's commercial com.jidesoft.grid.CellStyle (not served anywhere): the colours a
// JideTable gives a cell; a null colour leaves the table's own.
package com.jidesoft.grid;

import java.awt.Color;

public class CellStyle {
    private Color _background;
    private Color _foreground;

    public Color getBackground() {
        return _background;
    }

    public void setBackground(Color background) {
        _background = background;
    }

    public Color getForeground() {
        return _foreground;
    }

    public void setForeground(Color foreground) {
        _foreground = foreground;
    }
}
