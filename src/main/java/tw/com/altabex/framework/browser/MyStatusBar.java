package tw.com.altabex.framework.browser;

import java.awt.BorderLayout;

import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * Status bar of the browser panel: one label describing the state.
 */
public class MyStatusBar extends JPanel {
      JLabel lblDesc = new JLabel();

      public MyStatusBar() {
            super(new BorderLayout());
            add(lblDesc, BorderLayout.CENTER);
      }
}
