package tw.com.altabex.framework.browser;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Routes the go button's action event to the matching EMSBrowser handler.
 */
class EMSBrowser_jGoButton_actionAdapter implements ActionListener {
  EMSBrowser adaptee;

  EMSBrowser_jGoButton_actionAdapter(EMSBrowser adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.jGoButton_actionPerformed(e);
  }
}
