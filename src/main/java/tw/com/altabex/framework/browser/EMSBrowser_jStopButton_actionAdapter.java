package tw.com.altabex.framework.browser;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Routes the stop button's action event to the matching EMSBrowser handler.
 */
class EMSBrowser_jStopButton_actionAdapter implements ActionListener {
  EMSBrowser adaptee;

  EMSBrowser_jStopButton_actionAdapter(EMSBrowser adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.jStopButton_actionPerformed(e);
  }
}
