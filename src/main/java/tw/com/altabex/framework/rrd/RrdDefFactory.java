/*
 * Holds one shared factory that reads RRD layouts from the RrdDefs.xml resource into a map keyed
 * by set name, then builds JRobin databases, samples and graphs from them. createRrdDb looks up a
 * named RrdSet and turns its datasources and archives into an RrdDef opened on that set's backend.
 * createSample writes one timestamped row to a database. Graph templates are read from XML
 * resources, cached by name, filled with caller variables under a lock on the template, and
 * rendered into an RrdGraph.
 */
package tw.com.altabex.framework.rrd;

import java.awt.Color;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.HashMap;

import org.exolab.castor.xml.MarshalException;
import org.exolab.castor.xml.ValidationException;
import org.jrobin.core.RrdBackendFactory;
import org.jrobin.core.RrdDb;
import org.jrobin.core.RrdDef;
import org.jrobin.core.RrdException;
import org.jrobin.core.Sample;
import org.jrobin.core.Util;
import org.jrobin.graph.RrdGraph;
import org.jrobin.graph.RrdGraphDef;
import org.jrobin.graph.RrdGraphDefTemplate;

import tw.com.altabex.framework.rrd.definition.ArchiveSet;
import tw.com.altabex.framework.rrd.definition.DatasourceSet;
import tw.com.altabex.framework.rrd.definition.RrdSet;
import tw.com.altabex.framework.rrd.definition.RrdSets;

public class RrdDefFactory {
    /**
     * Built eagerly when the class loads, so the backend switch and the XML load run once, before
     * any caller can reach the factory.
     */
    private static RrdDefFactory instance = new RrdDefFactory();
    /**
     * Cache of parsed graph templates keyed by template name; it is read and written only inside
     * the synchronized getRrdGraphTemplate.
     */
    HashMap rrdGraphMap;
    HashMap rrdSetsMap = new HashMap();
    private RrdDefFactory() {
        rrdGraphMap = new HashMap();
        try {
            // JRobin's default NIO backend cannot close its files on JDK 17, and graphs open the
            // RRD files through the default backend.
            if (!"FILE".equals(RrdBackendFactory.getDefaultFactory().getFactoryName()))
                RrdBackendFactory.setDefaultFactory("FILE");
        } catch (RrdException ex) {
            ex.printStackTrace();
        }
        try {
            // A parse or validation failure is printed and leaves rrdSetsMap empty, so every later
            // createRrdDb lookup finds no set.
            setRrdDefs(RrdSets.unmarshal(new InputStreamReader(getClass().getResourceAsStream("RrdDefs.xml"))));
        } catch (ValidationException ex) {
            ex.printStackTrace();
        } catch (MarshalException ex) {
            ex.printStackTrace();
        }
    }

    public RrdDb createRrdDb(String name, String dbName) {
        // An unknown name gives null here, and the first getter call on it throws
        // NullPointerException, which the catch blocks below do not handle.
        RrdSet rrdSet = (RrdSet) rrdSetsMap.get(name);
        try {
            RrdDef rrdDef = new RrdDef(dbName, rrdSet.getStep());
            DatasourceSet[] datasourceSet = rrdSet.getDatasourceSet();
            // Datasources are added in XML order, and that order fixes the value positions that
            // createSample expects.
            for (int i = 0; i < datasourceSet.length; i++) {
                rrdDef.addDatasource(datasourceSet[i].getName(), datasourceSet[i].getType(), datasourceSet[i].getHeartbeat(), datasourceSet[i].getMin(), datasourceSet[i].getMax());
            }
            ArchiveSet[] archiveSet = rrdSet.getArchiveSet();
            for (int i = 0; i < archiveSet.length; i++) {
                rrdDef.addArchive(archiveSet[i].getCf(), archiveSet[i].getXff(), archiveSet[i].getSteps(), archiveSet[i].getRows());
            }
            // Opens on the backend the set names, not the default one chosen in the constructor;
            // IO or RRD errors are printed and the method returns null.
            return new RrdDb(rrdDef, RrdBackendFactory.getFactory(rrdSet.getBackend()));
        } catch (IOException ex) {
            ex.printStackTrace();
        } catch (RrdException ex) {
            ex.printStackTrace();
        }
        return null;
    }

    /**
     * Same as the two-argument version except the caller's step replaces the set's step; for
     * example, a step of 60 with a set step of 300 gives 60-second slots.
     */
    public RrdDb createRrdDb(String name, String dbName, int step) {
        RrdSet rrdSet = (RrdSet) rrdSetsMap.get(name);
        try {
            RrdDef rrdDef = new RrdDef(dbName, step);
            DatasourceSet[] datasourceSet = rrdSet.getDatasourceSet();
            for (int i = 0; i < datasourceSet.length; i++) {
                rrdDef.addDatasource(datasourceSet[i].getName(), datasourceSet[i].getType(), datasourceSet[i].getHeartbeat(), datasourceSet[i].getMin(), datasourceSet[i].getMax());
            }
            ArchiveSet[] archiveSet = rrdSet.getArchiveSet();
            for (int i = 0; i < archiveSet.length; i++) {
                rrdDef.addArchive(archiveSet[i].getCf(), archiveSet[i].getXff(), archiveSet[i].getSteps(), archiveSet[i].getRows());
            }
            return new RrdDb(rrdDef, RrdBackendFactory.getFactory(rrdSet.getBackend()));
        } catch (IOException ex) {
            ex.printStackTrace();
        } catch (RrdException ex) {
            ex.printStackTrace();
        }
        return null;
    }
    public void createSample(RrdDb rrdDb, double[] value) {
        try {
            Sample sample = rrdDb.createSample();
            // Util.getTime gives the current time in whole seconds; errors are printed, not
            // thrown, so callers cannot tell a failed update.
            sample.setTime(Util.getTime());
            sample.setValues(value);
            sample.update();
        } catch (IOException ex) {
            ex.printStackTrace();
        } catch (RrdException ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Each string is parsed before any sample exists, so one bad value throws
     * NumberFormatException and nothing is written; {"1.5","NaN"} becomes {1.5, NaN}.
     */
    public void createSample(RrdDb rrdDb, String[] value) {
        double[] doubleValue = new double[value.length];
        for (int i=0;i<doubleValue.length;i++) {
            doubleValue[i] = (Double.parseDouble(value[i]));
        }
        createSample(rrdDb, doubleValue);
    }


    public static RrdDefFactory getInstance() {
        return instance;
    }

    public RrdGraph getRrdGraph(String templateName, Object[][] variable) throws RrdException, Exception {
        // An unknown template name yields null, which the next method turns into an Exception.
        return getRrdGraph(this.getRrdGraphTemplate(templateName), variable);
    }

    public RrdGraph getRrdGraph(RrdGraphDefTemplate rrdGraphDefTemplate, Object[][] variable) throws RrdException, Exception {
        if (rrdGraphDefTemplate == null)
            throw new Exception("rrdGraphDefTemplate is null");
        // The cached template is shared by all callers, so setting variables and reading the graph
        // definition happen under one lock; otherwise another thread could overwrite variables in
        // between.
        synchronized (rrdGraphDefTemplate) {
            // Each row is {name, value}; a value of any type not checked below is skipped without
            // error.
            for (int i=0;i<variable.length;i++) {
                if (variable[i][1] instanceof String) {
                    rrdGraphDefTemplate.setVariable((String) variable[i][0], (String) variable[i][1]);
                }
                if (variable[i][1] instanceof Integer) {
                    rrdGraphDefTemplate.setVariable((String) variable[i][0], ((Integer) variable[i][1]).intValue());
                }
                if (variable[i][1] instanceof Long) {
                    rrdGraphDefTemplate.setVariable((String) variable[i][0], ((Long) variable[i][1]).longValue());
                }
                if (variable[i][1] instanceof Double) {
                    rrdGraphDefTemplate.setVariable((String) variable[i][0], ((Double) variable[i][1]).doubleValue());
                }
                if (variable[i][1] instanceof Boolean) {
                    rrdGraphDefTemplate.setVariable((String) variable[i][0], ((Boolean) variable[i][1]).booleanValue());
                }
                if (variable[i][1] instanceof Color) {
                    rrdGraphDefTemplate.setVariable((String) variable[i][0], (Color) variable[i][1]);
                }
                if (variable[i][1] instanceof java.util.Date) {
                    rrdGraphDefTemplate.setVariable((String) variable[i][0], (java.util.Date) variable[i][1]);
                }
                if (variable[i][1] instanceof java.util.GregorianCalendar) {
                    rrdGraphDefTemplate.setVariable((String) variable[i][0], (java.util.GregorianCalendar) variable[i][1]);
                }
            }
            try {
                RrdGraphDef rrdGraphDef = rrdGraphDefTemplate.getRrdGraphDef();
                return new RrdGraph(rrdGraphDef);
            } catch (RrdException ex) {
                throw ex;
            }
        }
    }

    /**
     * Synchronized because rrdGraphMap is a plain HashMap shared across threads.
     */
    public synchronized RrdGraphDefTemplate getRrdGraphTemplate(String templateName) {
        RrdGraphDefTemplate template = (RrdGraphDefTemplate) rrdGraphMap.get(templateName);
        if (template == null) {
            StringBuffer buf = new StringBuffer();
            // Templates live under graph/ relative to this class. For example, "generic" reads
            // graph/generic.xml. A name with no file gives null.
            InputStream stream = getClass().getResourceAsStream(new StringBuffer().append("graph/").append(templateName).append(".xml").toString());
            if (stream == null)
                return null;
            InputStreamReader reader = new InputStreamReader(stream);
            try {
                int b=0;
                // Reads one char at a time with the platform default charset; a read error stops
                // the loop and the partial text is still parsed.
                while ( (b=reader.read()) != -1) { buf.append((char) b); }
            } catch (IOException ex) {
            } finally {
                try {
                    reader.close();
                } catch (IOException ex) {
                }
            }

            try {
                // Only a template that parses is cached; on failure null is returned and the next
                // call reads the file again.
                rrdGraphMap.put(templateName, template=new RrdGraphDefTemplate(buf.toString()));
            } catch (RrdException ex) {
                return null;
            } catch (IOException ex) {
                return null;
            }
        }
        return template;
    }

    public static void main(String[] args) {
        // Loads the "generic" template once and discards it.
        RrdDefFactory factory = RrdDefFactory.getInstance();
        factory.getRrdGraphTemplate("generic");
    }


    public void setRrdDefs(RrdSets rrdSets) {
        RrdSet[] rrdSet = rrdSets.getRrdSet();
        for (int i=0;i<rrdSet.length;i++) {
            // Sets are keyed by name, so a later set with the same name replaces an earlier one.
            rrdSetsMap.put(rrdSet[i].getName(), rrdSet[i]);
        }
    }
}
