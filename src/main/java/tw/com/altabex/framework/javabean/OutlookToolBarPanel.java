/*
 * A side panel holding a titled, scrolling column of buttons, like a category bar. Each button
 * passed to addButton joins one ButtonGroup, so selecting one deselects the others. It is also
 * added to a white panel with a vertical flow layout, shown inside a scroll pane. The other public
 * methods read from that group. jbInit builds the layout once: a title label above the scroll pane
 * in the centre, and a thin vertical separator on the east side.
 */
package tw.com.altabex.framework.javabean;

import com.borland.jbcl.layout.VerticalFlowLayout;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.util.Enumeration;

import javax.swing.AbstractButton;
import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.ButtonModel;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSeparator;
import javax.swing.SwingConstants;
import javax.swing.border.Border;

public class OutlookToolBarPanel
    extends JPanel {
  /**
   * Holds every button added, which keeps selection to at most one button at a time.
   */
  ButtonGroup buttonGroup;
  BorderLayout borderLayout1 = new BorderLayout();
  JScrollPane jScrollPane1 = new JScrollPane();
  JPanel optionsPanel = new JPanel();
  VerticalFlowLayout verticalFlowLayout1 = new VerticalFlowLayout();
  JLabel jLabel1;
  JSeparator jSeparator1;
  JPanel jPanel1;
  BorderLayout borderLayout2;
  Border border1;

  public OutlookToolBarPanel() {
    buttonGroup = new ButtonGroup();
    jLabel1 = new JLabel();
    jSeparator1 = new JSeparator();
    jPanel1 = new JPanel();
    borderLayout2 = new BorderLayout();
    try {
      jbInit();
    }
    catch (Exception ex) {
      ex.printStackTrace();
    }
  }

  public void addButton(AbstractButton btn) {
    // The group only manages selection; adding the button to optionsPanel is what makes it
    // visible.
    buttonGroup.add(btn);
    optionsPanel.add(btn, null);
    setButtonProperties(btn);
    buttonGroup.getElements();
  }

  public int getButtonCount() {
    return buttonGroup.getButtonCount();
  }

  public Enumeration getElements() {
    return buttonGroup.getElements();
  }

  public ButtonModel getSelection() {
    return buttonGroup.getSelection();
  }

  public boolean isSelected(ButtonModel model) {
    return buttonGroup.isSelected(model);
  }

  void jbInit() throws Exception {
    // Empty border insets around the whole panel: 5 top, 10 left, 5 bottom, 5 right.
    border1 = BorderFactory.createEmptyBorder(5, 10, 5, 5);
    this.setLayout(borderLayout1);
    optionsPanel.setLayout(verticalFlowLayout1);
    jLabel1.setOpaque(true);
    jLabel1.setText("Categories");
    jLabel1.setBackground(Color.green);
    jLabel1.setFont(new Font("Verdana", Font.BOLD, 11));
    jLabel1.setBorder(null);
    jSeparator1.setOrientation(JSeparator.VERTICAL);
    jSeparator1.setBackground(Color.white);
    jSeparator1.setMinimumSize(new Dimension(1, 1));
    // Two pixels wide; the zero height does not matter in the east slot, where BorderLayout
    // stretches the separator to the panel's height.
    jSeparator1.setPreferredSize(new Dimension(2, 0));
    jPanel1.setDebugGraphicsOptions(0);
    jPanel1.setLayout(borderLayout2);
    jScrollPane1.setBorder(null);
    optionsPanel.setBackground(Color.white);
    optionsPanel.setBorder(BorderFactory.createLoweredBevelBorder());
    borderLayout2.setHgap(0);
    // Leaves seven pixels between the title label and the scroll pane.
    borderLayout2.setVgap(7);
    borderLayout1.setHgap(10);
    this.setBorder(border1);
    this.add(jSeparator1, BorderLayout.EAST);
    this.add(jPanel1, BorderLayout.CENTER);
    jPanel1.add(jLabel1, BorderLayout.NORTH);
    jPanel1.add(jScrollPane1, BorderLayout.CENTER);
    // Making optionsPanel the viewport view lets the button column scroll once it outgrows the
    // panel.
    jScrollPane1.getViewport().add(optionsPanel, null);
  }

  private void setButtonProperties(AbstractButton btn) {
    btn.setBackground(Color.white);
    btn.setOpaque(false);
    btn.setVerticalAlignment(SwingConstants.BOTTOM);
    btn.setVerticalTextPosition(SwingConstants.BOTTOM);
    btn.setHorizontalAlignment(SwingConstants.CENTER);
    btn.setHorizontalTextPosition(SwingConstants.CENTER);
    // With the content area unfilled and the button non-opaque, the white options background shows
    // through, and the text sits centred below the icon.
    btn.setFocusPainted(false);
    btn.setBorderPainted(true);
    btn.setContentAreaFilled(false);
  }
}
