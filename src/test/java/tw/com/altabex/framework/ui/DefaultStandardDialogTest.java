/*
 * Checks that DefaultStandardDialog passes each OK, Cancel and Close click to the matching
 * ContentPanel method and sets the StandardDialog result. Close hides the dialog and Cancel does
 * not. A second test checks that WindowsCloseListener hides its frame on the "Cancel" command and
 * not on "OK". Each Swing call runs on the event thread through invokeAndWait, and windows are
 * disposed in finally even when an assertion fails.
 */
package tw.com.altabex.framework.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.jidesoft.dialog.StandardDialog;

import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

import org.junit.Test;

import tw.com.altabex.framework.lisener.WindowsCloseListener;

public class DefaultStandardDialogTest {
  static class Content extends JPanel implements ContentPanel {
    /**
     * Records the order of the calls, for the check at the end of the test.
     */
    final List calls = new ArrayList();

    public void okAction(ActionEvent e) {
      calls.add("ok");
    }

    public void closeAction(ActionEvent e) {
      calls.add("close");
    }

    public void cancelAction(ActionEvent e) {
      calls.add("cancel");
    }
  }

  @Test
  public void buttonsReachTheContentPanelAndCloseEndsTheDialog() throws Exception {
    final Content content = new Content();
    final DefaultStandardDialog dialog =
        new DefaultStandardDialog(content, 300, 200, (Frame) null, "Dialog", false);
    try {
      // invokeAndWait returns only after the event thread has run setVisible, so the checks that
      // follow see a shown dialog.
      SwingUtilities.invokeAndWait(() -> dialog.setVisible(true));
      assertTrue(SwingUtilities.isDescendingFrom(content, dialog));
      // ok, cancel and close are fields the test can reach because it shares the dialog's package.
      assertTrue(SwingUtilities.isDescendingFrom(dialog.ok, dialog));

      SwingUtilities.invokeAndWait(() -> dialog.ok.doClick());
      // OK sets the affirmed result.
      assertEquals(StandardDialog.RESULT_AFFIRMED, dialog.getDialogResult());
      SwingUtilities.invokeAndWait(() -> dialog.cancel.doClick());
      // Cancel calls cancelAction but leaves the dialog showing.
      assertTrue(dialog.isVisible());
      SwingUtilities.invokeAndWait(() -> dialog.close.doClick());
      // Close sets the cancelled result and hides the dialog.
      assertEquals(StandardDialog.RESULT_CANCELLED, dialog.getDialogResult());
      assertFalse(dialog.isVisible());
      // The content panel saw the three clicks in the order they were made.
      assertEquals(Arrays.asList("ok", "cancel", "close"), content.calls);
    }
    finally {
      SwingUtilities.invokeAndWait(dialog::dispose);
    }
  }

  @Test
  public void windowsCloseListenerClosesOnItsCommandOnly() throws Exception {
    final JFrame frame = new JFrame();
    try {
      SwingUtilities.invokeAndWait(() -> frame.setVisible(true));
      WindowsCloseListener listener = new WindowsCloseListener(frame);
      // The listener is called directly on the test thread. "OK" leaves the frame showing and
      // "Cancel" hides it.
      listener.actionPerformed(new ActionEvent(this, ActionEvent.ACTION_PERFORMED, "OK"));
      assertTrue(frame.isVisible());
      listener.actionPerformed(new ActionEvent(this, ActionEvent.ACTION_PERFORMED, "Cancel"));
      assertFalse(frame.isVisible());
    }
    finally {
      SwingUtilities.invokeAndWait(frame::dispose);
    }
  }
}
