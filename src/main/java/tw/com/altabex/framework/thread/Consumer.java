package tw.com.altabex.framework.thread;

import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

import org.apache.log4j.Category;

import tw.com.altabex.framework.util.ExceptionUtil;

/**
 * Worker thread that drains a FIFO queue in order, passing each item to process one at a time on
 * this thread.
 */
public abstract class Consumer extends Thread {
	private volatile boolean active;
	protected Category log = null;

	private List queue =
		Collections.synchronizedList(
			new LinkedList());

	public Consumer() {
		super();

		active = true;
		log = Category.getInstance(getClass());
	}
	
	public abstract void process(Object object);

	public void run() {
		while (active) {
			// Re-checks after every wakeup, since wait can also return after an interrupt. The check
			// holds the lock that store takes, so a notify between check and wait is not lost.
			synchronized (this) {
				while (active && queue.size() == 0) {
					try {
						wait();
					} catch (InterruptedException e) {
						log.debug(ExceptionUtil.getStackTrace(e));
					}
				} 
			}

			if (active && queue.size() > 0) {
				Object object = queue.remove(0);
				process(object);
			}
		} 
	}

	public synchronized void store(Object object) {
		queue.add(object);
		synchronized (this) {
			notify();
		}
	}

	/**
	 * The notify lets a waiting run loop see active false and exit. Queued items are left
	 * unprocessed.
	 */
	public void terminate() {
		active = false;

		synchronized (this) {
			notify();
		}
	}
}
