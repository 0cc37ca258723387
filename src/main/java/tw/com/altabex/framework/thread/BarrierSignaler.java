/*
 * Notifies this object's waiters when the barrier-th call arrives; the counter then stays one
 * short, so every later call notifies too.
 */
package tw.com.altabex.framework.thread;

public class BarrierSignaler implements Signaler {
	private int	m_barrier;
	private int m_counter;
	
	public BarrierSignaler(int barrier) {
		m_barrier = barrier;
		m_counter = 0;
	}
	
	public synchronized void signal() {
		if (++m_counter == m_barrier) {
			m_counter--;
			notify();
		}
	}

	public synchronized void signalAll() {
		if (++m_counter == m_barrier) {
			m_counter--;
			notifyAll();
		}
	}
}
