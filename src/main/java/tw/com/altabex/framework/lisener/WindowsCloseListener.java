package tw.com.altabex.framework.lisener;

import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.Serializable;

/**
 * Close the dialog.
 */
public class WindowsCloseListener implements ActionListener, Serializable{

	private Window window;
	private String command;
	private boolean exit = false;


	public WindowsCloseListener(Window win) {
		this(win, "Cancel", false);
	}

	/**
	 * Construct a WindowsCloseListener
	 * @param win The dialog to be closed.
	 * @param command The ActionCommand on the button.
	 * @param exit exit the whole program
	 */
	public WindowsCloseListener(Window win,
								String command,
								boolean exit) {
		this.command = command;
		this.window = win;
		this.exit = exit;
	}

	public void actionPerformed(ActionEvent e) {
		if(e.getActionCommand().equals(command)) {
			window.setVisible(false);
			window.dispose();
			if(exit)
				System.exit(1);
		}
	}
}
