/*
 * Callback contract: callBackPerformed receives a CallBackEvent carrying a command and parameters.
 */
package tw.com.altabex.framework.lisener;

import java.util.EventListener;

public interface CallBackListener extends EventListener {

	public void callBackPerformed(CallBackEvent event);
}
