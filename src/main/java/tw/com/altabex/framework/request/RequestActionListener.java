/*
 * Callback through which DefaultRequestAction delivers each finished, timed response.
 */
package tw.com.altabex.framework.request;

import java.util.EventListener;

public interface RequestActionListener extends EventListener {
	public void ResponsePerformed(RequestActionEvent e);
}
