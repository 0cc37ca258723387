/*
 * Two ways to wake waiters: signal for one, signalAll for all.
 */
package tw.com.altabex.framework.thread;

public interface Signaler {
	void signal();
	void signalAll();
}
