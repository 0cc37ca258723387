/*
 * Callbacks that a dialog's OK, Close and Cancel buttons forward their action events to.
 */
package tw.com.altabex.framework.ui;

import java.awt.event.ActionEvent;

public interface ContentPanel {
//==========
//Public Methods:
//==========
  public void okAction(ActionEvent e);
  public void closeAction(ActionEvent e);
  public void cancelAction(ActionEvent e);
}
