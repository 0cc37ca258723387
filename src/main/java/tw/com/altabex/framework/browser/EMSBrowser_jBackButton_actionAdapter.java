package tw.com.altabex.framework.browser;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Routes the back button's action event to the matching EMSBrowser handler.
 */
class EMSBrowser_jBackButton_actionAdapter implements ActionListener {
  EMSBrowser adaptee;

  EMSBrowser_jBackButton_actionAdapter(EMSBrowser adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.jBackButton_actionPerformed(e);
  }
}
