package tw.com.altabex.framework.browser;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Routes the home button's action event to the matching EMSBrowser handler.
 */
class EMSBrowser_jHomeButton_actionAdapter implements ActionListener {
  EMSBrowser adaptee;

  EMSBrowser_jHomeButton_actionAdapter(EMSBrowser adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.jHomeButton_actionPerformed(e);
  }
}
