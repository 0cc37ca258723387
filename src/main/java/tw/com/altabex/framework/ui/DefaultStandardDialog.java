/*
 * Builds a JIDE standard dialog around a ContentPanel. The ContentPanel must also be a JComponent,
 * because createContentPanel casts it to one. Each constructor sets the dialog's size, centres it
 * on the screen and then builds the button panel. The OK, Cancel and Close buttons forward their
 * events to the content panel. OK and Close also set the dialog result, and only Close hides and
 * disposes the dialog.
 */
package tw.com.altabex.framework.ui;

import com.jidesoft.dialog.ButtonPanel;
import com.jidesoft.dialog.StandardDialog;

import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.HeadlessException;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.JButton;
import javax.swing.JComponent;

public class DefaultStandardDialog extends StandardDialog {
  ContentPanel contentPanel = null;
  ButtonPanel buttonPanel = null;
  JButton ok = null;
  JButton cancel = null;
  JButton close = null;
//==========
//Public Constructor:
//==========
  public DefaultStandardDialog(ContentPanel contentPanel,int width,int height,Dialog owner, String title, boolean modal) throws HeadlessException {
    super(owner, title, modal);
    this.contentPanel = contentPanel;
    this.setSize(width,height);
    Dimension d = Toolkit.getDefaultToolkit().getScreenSize();
    // Determine the new location of the window
    int x = (d.width - this.getWidth()) / 2;
    // Example of centring: a 400x300 dialog on a 1920x1080 screen gets x = (1920-400)/2 = 760 and
    // y = (1080-300)/2 = 390. A dialog larger than the screen gets a negative offset.
    int y = (d.height - this.getHeight()) / 2;
    // Move the window
    this.setLocation(x, y);
    // The button actions read the contentPanel field only when they fire, so it must be non-null
    // by the time a button is pressed.
    initButtonPanel();
  }
  public DefaultStandardDialog(ContentPanel contentPanel,int width,int height,Frame owner, String title, boolean modal) throws HeadlessException {
    super(owner, title, modal);
    this.contentPanel = contentPanel;
    this.setSize(width,height);
    Dimension d = Toolkit.getDefaultToolkit().getScreenSize();
    // Determine the new location of the window
    int x = (d.width - this.getWidth()) / 2;
    int y = (d.height - this.getHeight()) / 2;
    // Move the window
    this.setLocation(x, y);
    initButtonPanel();
  }
//==========
//Public Methods:
//==========
  public JComponent createBannerPanel() {
    return null;
  }

  public ButtonPanel createButtonPanel() {
    return buttonPanel;
  }

  public JComponent createContentPanel() {
    // Throws ClassCastException if the ContentPanel implementation is not a JComponent.
    return (JComponent)contentPanel;
  }
  public ButtonPanel getButtonPanel() {
    return buttonPanel;
  }
//==========
//Private Methods:
//==========
  private void initButtonPanel() {
    buttonPanel = new ButtonPanel();
    ok = new JButton();
    cancel = new JButton();
    close = new JButton();
    ok.setName("OK");
    cancel.setName("CANCEL");
    close.setName("CLOSE");
    buttonPanel.addButton(ok, "AFFIRMATIVE");
    buttonPanel.addButton(cancel, "CANCEL");
    buttonPanel.addButton(close, "ALTERNATIVE");
    AbstractAction okAction = new AbstractAction("OK") {
      public void actionPerformed(ActionEvent e) {
        contentPanel.okAction(e);
        // OK records an affirmed result but does not hide the dialog here.
        setDialogResult(RESULT_AFFIRMED);
      }
    };
    AbstractAction cancelAction = new AbstractAction("Cancel") {
      public void actionPerformed(ActionEvent e) {
        // Cancel only forwards the event; it sets no result and does not close the dialog.
        contentPanel.cancelAction(e);
      }
    };
    AbstractAction closeAction = new AbstractAction("Close") {
      public void actionPerformed(ActionEvent e) {
        contentPanel.closeAction(e);
        setDialogResult(RESULT_CANCELLED);
        setVisible(false);
        dispose();
      }
    };
    ok.setAction(okAction);
    cancel.setAction(cancelAction);
    close.setAction(closeAction);
    // Binds the same actions as the dialog's default cancel and default actions, so those
    // shortcuts run the same code as the buttons.
    setDefaultCancelAction(cancelAction);
    setDefaultAction(okAction);
  }
}
