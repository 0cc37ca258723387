/*
 * Turns RrdSample objects into updates of JRobin RRD files kept under the user's home directory in
 * mrtg/rrd. The static block switches JRobin's default backend to FILE, gets the shared RrdDbPool
 * and creates the directory. The constructor loads RrdDefTemplates.xml into a map keyed by
 * template name. For each sample, process opens the sample's file, or builds it from the template
 * with the sample's name, then writes the integer-typed variable bindings as one row and gives the
 * database back to the pool.
 */
package tw.com.altabex.framework.net.snmp.rrd;

import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.HashMap;
import java.util.List;

import net.percederberg.mibble.MibSymbol;
import net.percederberg.mibble.MibType;
import net.percederberg.mibble.MibValueSymbol;
import net.percederberg.mibble.snmp.SnmpObjectType;
import net.percederberg.mibble.type.IntegerType;

import org.exolab.castor.xml.MarshalException;
import org.exolab.castor.xml.ValidationException;
import org.jrobin.core.RrdBackendFactory;
import org.jrobin.core.RrdDb;
import org.jrobin.core.RrdDbPool;
import org.jrobin.core.RrdDef;
import org.jrobin.core.RrdException;
import org.jrobin.core.Sample;
import org.snmp4j.PDU;
import org.snmp4j.smi.Variable;

import tw.com.altabex.framework.net.snmp.smi.MibVariableBinding;
import tw.com.altabex.framework.rrd.definition.ArchiveSet;
import tw.com.altabex.framework.rrd.definition.DatasourceSet;
import tw.com.altabex.framework.rrd.definition.RrdSet;
import tw.com.altabex.framework.rrd.definition.RrdSets;
import tw.com.altabex.framework.thread.Consumer;
import tw.com.altabex.framework.util.ExceptionUtil;

public class RrdWriter extends Consumer {
	private static final String DELIM = System.getProperty("file.separator");
	/**
	 * With user.home set to /home/u this is /home/u/mrtg/, and RRD_DIR below is /home/u/mrtg/rrd/.
	 */
	private static final String HOME_DIR =
		new StringBuffer().append(System.getProperty("user.home")).append(DELIM)
							.append("mrtg").append(DELIM).toString();
	private static final String RRD_DIR =
			new StringBuffer().append(HOME_DIR).append("rrd").append(DELIM).toString();
	
	private static RrdDbPool pool;
	/**
	 * Maps template name to RrdSet; a sample's name must be a key here for its file to be
	 * created.
	 */
	private HashMap rrdDefTemplateRepository = new HashMap();

	static {
		try {
			// JRobin's default NIO backend cannot close its files on JDK 17; the pool opens
			// and creates files through the default backend.
			if (!"FILE".equals(RrdBackendFactory.getDefaultFactory().getFactoryName()))
				RrdBackendFactory.setDefaultFactory("FILE");
			pool = RrdDbPool.getInstance();
		} catch (RrdException ex) {
			ex.printStackTrace();
		}
		// Creating rrd directory
		new File(RRD_DIR).mkdirs(); // => ~/mrtg/rrd/
	}

	public RrdWriter() {
		// Loading RrdDefTemplates.xml to RrdDefTemplates
		try {
			// The resource is resolved relative to this class's package. If two templates share a
			// name, the later one replaces the earlier one in the map.
			RrdSets rrdDefTemplates = RrdSets.unmarshal(new InputStreamReader(this.getClass().getResourceAsStream("RrdDefTemplates.xml")));
			
			// Storing RrdSet of rrdDefTemplates to rrdDefTemplateRepository(name field => key, RrdSet_instance => value)
			for (int i=0; i<rrdDefTemplates.getRrdSetCount(); ++i) 
				rrdDefTemplateRepository.put(rrdDefTemplates.getRrdSet(i).getName(), rrdDefTemplates.getRrdSet(i));
		} catch (ValidationException ex) {
			// On a parse failure the map stays empty or partly filled, and any sample whose file
			// does not exist yet fails later with the no-template RrdException.
			log.debug(ExceptionUtil.getStackTrace(ex));
		} catch (MarshalException ex) {
			log.debug(ExceptionUtil.getStackTrace(ex));
		}
	}
	
	private String getRrdFilenameFor(RrdSample rrdSample) {
		String filename = 
			new StringBuffer().append(rrdSample.getName()).append("@").append(rrdSample.getIp())
									.append("_").append(rrdSample.getPortInfo()).append(".rrd").toString();
		return new StringBuffer().append(RRD_DIR).append(filename).toString();
	}
	
	private RrdDb openRrdFileFor(RrdSample rrdSample) throws IOException, RrdException {
		String rrdFile = getRrdFilenameFor(rrdSample);
		// A file that already exists is opened as it is, so later edits to a template only apply
		// to files created after the edit.
		if (new File(rrdFile).exists())
			return pool.requestRrdDb(rrdFile);
		else {
			// A new rrd db is created from the template definition registered under the sample name.
			RrdSet rrdDefTemplate =	(RrdSet)rrdDefTemplateRepository.get(rrdSample.getName());
			if (rrdDefTemplate != null) {				
				// Creating RrdDef & RrdDb 
				RrdDef rrdDef = new RrdDef(rrdFile);
				DatasourceSet dataSource = null;
				ArchiveSet archive = null;
			
				// Adding DS to rrdDef 
				for(int i=0; i<rrdDefTemplate.getDatasourceSetCount(); ++i) {
					dataSource = rrdDefTemplate.getDatasourceSet(i);
					
					// NaN leaves the bound unset whenever the template gives no min or max.
					double minValue = Double.NaN;
					double maxValue = Double.NaN;
					
					if (dataSource.hasMin()) minValue = dataSource.getMin();
					if (dataSource.hasMax()) maxValue = dataSource.getMax();
					
					rrdDef.addDatasource(dataSource.getName(), dataSource.getType(), dataSource.getHeartbeat(), minValue, maxValue);
				}

				// Adding Archive to rrdDef
				for(int i=0; i<rrdDefTemplate.getArchiveSetCount(); ++i) {
					archive = rrdDefTemplate.getArchiveSet(i);
					rrdDef.addArchive(archive.getCf(), archive.getXff(), archive.getSteps(), archive.getRows());
				}
				
				// Asking the pool for a definition creates the file with the data sources and
				// archives added above.
				return pool.requestRrdDb(rrdDef);
			} else {
				throw new RrdException(new StringBuffer().append("There is no template definition of ")
						.append(rrdSample.getName()).append(" rrd db").toString());
			}
		}

	}
	
	/* (non-Javadoc)
	 * @see tw.com.altabex.framework.thread.Consumer#process(java.lang.Object)
	 */
	public void process(Object object) {
		// Objects that are not RrdSample instances are ignored without any log entry.
		if (object instanceof RrdSample) {
			RrdSample rrdSample = (RrdSample)object;
			
			RrdDb rrdDb = null;
			int i = 0;

			try {
				rrdDb = openRrdFileFor(rrdSample);
				
				// Storing rrdSample to rrdDb
				Sample sample = rrdDb.createSample();
				
				// The row is stamped with the time the RrdSample was built, not the time it is
				// written here.
				sample.setTime(rrdSample.getTimestamp());
				PDU pdu = rrdSample.getSampleData();
				System.out.println(pdu);
				
				Variable variable = null;
				MibSymbol symbol = null; 
				MibVariableBinding variableBinding = null;
				List variableBindings = pdu.getVariableBindings();

				for(i = 0; i < variableBindings.size(); ++i) {
					// Each binding must be a MibVariableBinding whose symbol is a MibValueSymbol
					// of SnmpObjectType. Any other kind throws ClassCastException, which is not
					// caught here, but the finally block still runs.
					variableBinding = (MibVariableBinding)variableBindings.get(i);
					symbol = variableBinding.getMibSymbol();
					variable = variableBinding.getVariable();

					MibType mibType = ((SnmpObjectType)((MibValueSymbol)symbol).getType()).getSyntax();
										
					// Only bindings with integer syntax are written. Any other syntax is skipped.
					if (mibType instanceof IntegerType) {
						try {
							// The data source name is the MIB value's name, and the value is the
							// variable's text parsed as a double.
							sample.setValue(((MibValueSymbol)symbol).getValue().getName(), Double.parseDouble(variable.toString()));
							System.out.println(((MibValueSymbol)symbol).getValue().getName() + " = " +  variable);
						} catch (RrdException ex) {
							// Values without a matching data source are skipped.
						}
					}
				}

				// All values set above are written as a single row. JRobin rejects a row whose
				// time is not later than the file's last update, and that RrdException is logged
				// below.
				sample.update();
			} catch (RrdException ex) {
				ex.printStackTrace();
				log.debug(ExceptionUtil.getStackTrace(ex));
			} catch (IOException ex) {
				log.debug(ExceptionUtil.getStackTrace(ex));
			} finally {
				try {
					// Runs on every path so the database goes back to the pool, including when the
					// update failed.
					pool.release(rrdDb);
				} catch (IOException ex) {
					log.debug(ExceptionUtil.getStackTrace(ex));
				} catch (RrdException ex) {
					log.debug(ExceptionUtil.getStackTrace(ex));
				}
			}
		}
	}
}
