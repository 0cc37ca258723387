package tw.com.altabex.framework.browser;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Routes the address field's action event to the matching EMSBrowser handler.
 */
class EMSBrowser_jAddressTextField_actionAdapter implements ActionListener {
  EMSBrowser adaptee;

  EMSBrowser_jAddressTextField_actionAdapter(EMSBrowser adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.jAddressTextField_actionPerformed(e);
  }
}
