package tw.com.altabex.framework.net.snmp.rrd;

import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

public class RrdTimer extends Thread {
	private volatile boolean active = true;
	private List queue = Collections.synchronizedList(new LinkedList());
	RrdWriter rrdWriter = null;
	
	public RrdTimer(RrdWriter rrdWriter) {
		this.rrdWriter = rrdWriter;
	}
	
	public synchronized void add(RrdPoller rrdPoller) {
		queue.add(rrdPoller);
	}
	
	/**
	 * Returns the first poller equal on all three keys, or null; each queued poller needs a
	 * non-null device, action name and portInfo.
	 */
	public RrdPoller get(String ip, String actionName, Object portInfo) {
		RrdPoller poller = null;
		
		// The list's own lock keeps a remove from another thread out between size and get.
		synchronized (queue) {
			for(int i=0; i<queue.size(); ++i) {
				poller = (RrdPoller)queue.get(i);
				if (poller.getSnmpDevice().getIp().equals(ip)
							&& poller.getActionName().equals(actionName) 
								&& poller.getPortInfo().equals(portInfo)) 
				   return poller;
			}
		}
		return null;
	}
	
	/**
	 * Removes only the first match; a reader already in flight for it still finishes its sample.
	 */
	public synchronized void remove(String ip, String actionName, Object portInfo) {
		RrdPoller poller = get(ip, actionName, portInfo);
		if (poller != null)
			queue.remove(poller);			
	}	
	
	/* (non-Javadoc)
	 * @see java.lang.Runnable#run()
	 */
	public void run() {
		while (active) {
			RrdPoller rrdPoller = null;
			
			// Check due pollers and initiates reader to sample SNMP data. The list's own lock
			// keeps a remove from another thread out between size and get.
			synchronized (queue) {
				for(int i=0; i<queue.size(); ++i) {
					rrdPoller = (RrdPoller)queue.get(i);
					// A due poller that is still sampling is skipped and picked up on a later pass.
					if (rrdPoller.isActive() && rrdPoller.isDue() && ! rrdPoller.isSampling())
						new RrdReader(rrdWriter, rrdPoller).start();
				}
			}

			// Object.wait() is used instead of Thread.sleep() so that terminate() can wake this thread up through notify().
			synchronized (this) {
				try {
					// Pollers are checked about once a second, so a sample can start up to a
					// second after it falls due.
					wait(1000L); // 1 sec. => Object.wait(timeout)
				} catch (InterruptedException ex) {
				}
			}			
		}
	} 
	
	/**
	 * Readers already started keep running; only the scan loop stops.
	 */
	public void terminate() {
		active = false;
		synchronized (this) {
			this.notify();
		}
	}
}
