/*
 * Runs one sampling pass for one poller on its own thread: it sends the poller's SNMP request,
 * wraps the reply PDU in an RrdSample, passes that to the writer and then records it as the
 * poller's latest sample. The poller's sampling flag is raised when the reader is built and
 * lowered when the run ends, so RrdTimer starts at most one reader per poller at a time.
 */
package tw.com.altabex.framework.net.snmp.rrd;

import org.snmp4j.PDU;

import tw.com.altabex.framework.net.snmp.SnmpActionFactory;
import tw.com.altabex.framework.net.snmp.SnmpTimeOutException;

public class RrdReader extends Thread {
	SnmpActionFactory snmpActionFactory = SnmpActionFactory.getInstance();
	RrdPoller rrdPoller = null;
	RrdWriter rrdWriter = null;

	public RrdReader(RrdWriter rrdWriter, RrdPoller rrdPoller) {
		this.rrdWriter = rrdWriter;
		this.rrdPoller = rrdPoller;
		// The flag is set here, before start(), so RrdTimer's next pass over its queue does not
		// start a second reader for this poller while this thread is still waiting to run.
		this.rrdPoller.setSampling(true);
	}

	/* (non-Javadoc)
	 * @see java.lang.Runnable#run()
	 */
	public void run() {
		
		try {
			// Sampling data from Snmp device
			PDU pdu = snmpActionFactory.sendRequestMibPDU(
								rrdPoller.getSnmpDevice().getIp(),
								rrdPoller.getSnmpDevice().getReadCommunity(),
								rrdPoller.getSnmpDevice().getSnmpPort(),
								rrdPoller.getActionName(), 
								rrdPoller.getPortInfo());
			
			// Saving the sample to the file
			RrdSample rrdSample = new RrdSample(
									rrdPoller.getSnmpDevice().getIp(), 
									rrdPoller.getActionName(), 
									rrdPoller.getPortInfo(),
									pdu);
			// The sample goes to the writer before the poller is updated, so a failure in store
			// leaves the last sample and its time unchanged.
			rrdWriter.store(rrdSample);
			
			// Renewing the RrdPoller last sample data & last sampling time 
			rrdPoller.setLastSample(rrdSample);
			// isDue measures elapsed time from this value, so with an interval of 300 and a
			// timestamp of 1000, the poller is due again at 1300. On a timeout this line is
			// skipped, so the poller stays due and is retried on the next timer pass.
			rrdPoller.setLastSampleTime(rrdSample.getTimestamp());
		} catch (SnmpTimeOutException ex) {
			// Do nothing
		} finally {
			// Runs on success, on a timeout and on any other exception, so the poller can always
			// be picked up again.
			rrdPoller.setSampling(false);
		}
	}
}
