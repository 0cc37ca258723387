package tw.com.altabex.framework.browser;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Routes the refresh button's action event to the matching EMSBrowser handler.
 */
class EMSBrowser_jRefreshButton_actionAdapter implements ActionListener {
  EMSBrowser adaptee;

  EMSBrowser_jRefreshButton_actionAdapter(EMSBrowser adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.jRefreshButton_actionPerformed(e);
  }
}
