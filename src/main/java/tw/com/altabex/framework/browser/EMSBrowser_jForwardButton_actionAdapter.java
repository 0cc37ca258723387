package tw.com.altabex.framework.browser;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Routes the forward button's action event to the matching EMSBrowser handler.
 */
class EMSBrowser_jForwardButton_actionAdapter implements ActionListener {
  EMSBrowser adaptee;

  EMSBrowser_jForwardButton_actionAdapter(EMSBrowser adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.jForwardButton_actionPerformed(e);
  }
}
