/*
 * Swing action that remembers an invoker object; MenuFactory sets it so subclasses can reach
 * whatever object asked for the menu.
 */
package tw.com.altabex.framework.menu;

import javax.swing.AbstractAction;

public abstract class InvokeAction extends AbstractAction {
    private Object invoker;

    public InvokeAction() {
    }

    public Object getInvoker() {
        return this.invoker;
    }

    public void setInvoker(Object invoker) {
        this.invoker = invoker;

    }

}
