// Stand-in for the Mibble MIB parser (not served). Loads MIB files by URL and hands the parsing
// to jsmiparser, which parses every loaded file together with the modules they import; those are
// looked up by module name (file name alone, or with .txt or .mib) in the folders of the files
// loaded so far. A file whose module is already loaded is not loaded again.
package net.percederberg.mibble;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.percederberg.mibble.snmp.SnmpNotificationType;
import net.percederberg.mibble.snmp.SnmpObjectType;
import net.percederberg.mibble.type.BitSetType;
import net.percederberg.mibble.type.IntegerType;
import net.percederberg.mibble.value.NumberValue;
import net.percederberg.mibble.value.ObjectIdentifierValue;

import org.jsmiparser.parser.SmiDefaultParser;
import org.jsmiparser.smi.SmiIndex;
import org.jsmiparser.smi.SmiMib;
import org.jsmiparser.smi.SmiModule;
import org.jsmiparser.smi.SmiNamedNumber;
import org.jsmiparser.smi.SmiNotificationType;
import org.jsmiparser.smi.SmiOidNode;
import org.jsmiparser.smi.SmiOidValue;
import org.jsmiparser.smi.SmiPrimitiveType;
import org.jsmiparser.smi.SmiRow;
import org.jsmiparser.smi.SmiSymbol;
import org.jsmiparser.smi.SmiTable;
import org.jsmiparser.smi.SmiType;
import org.jsmiparser.smi.SmiVariable;
import org.jsmiparser.util.problem.AbstractProblemEventHandler;
import org.jsmiparser.util.problem.ProblemEvent;

public class MibLoader {
    private static final Pattern MODULE = Pattern.compile("([A-Za-z][\\w-]*)\\s+DEFINITIONS\\s*::=");
    private static final Pattern FROM = Pattern.compile("\\bFROM\\s+([A-Za-z][\\w-]*)");
    private static final Pattern COMMENT = Pattern.compile("--.*?(--|$)", Pattern.MULTILINE);

    /** Module name to the file that holds it. */
    private LinkedHashMap files = new LinkedHashMap();
    /** Folders searched for imported modules. */
    private ArrayList dirs = new ArrayList();
    /** Module name to Mib, in the order jsmiparser gives them. */
    private LinkedHashMap mibs = new LinkedHashMap();

    public Mib load(URL url) throws IOException, MibLoaderException {
        if (url == null)
            throw new IOException("MIB file not found");
        List names = moduleNames(read(url));
        if (names.isEmpty())
            throw new MibLoaderException(url + ": no MIB module", new MibLoaderLog());
        String name = (String) names.get(0);
        if (!files.containsKey(name)) {
            LinkedHashMap old = (LinkedHashMap) files.clone();
            for (int i = 0; i < names.size(); i++)
                files.put(names.get(i), url);
            URL dir = new URL(url, ".");
            if (!dirs.contains(dir))
                dirs.add(dir);
            try {
                parse();
            } catch (MibLoaderException ex) {
                files = old;
                throw ex;
            }
        }
        return getMib(name);
    }

    public Mib getMib(String name) {
        return (Mib) mibs.get(name);
    }

    public Mib[] getAllMibs() {
        return (Mib[]) mibs.values().toArray(new Mib[mibs.size()]);
    }

    private static String read(URL url) throws IOException {
        InputStream in = url.openStream();
        try {
            return new String(in.readAllBytes(), "ISO-8859-1");
        } finally {
            in.close();
        }
    }

    private static List moduleNames(String text) {
        ArrayList names = new ArrayList();
        Matcher m = MODULE.matcher(COMMENT.matcher(text).replaceAll(""));
        while (m.find())
            names.add(m.group(1));
        return names;
    }

    /** Adds the files of the modules imported by the given file, and of theirs. */
    private void addImports(URL url, LinkedHashMap all) throws IOException {
        Matcher m = FROM.matcher(COMMENT.matcher(read(url)).replaceAll(""));
        while (m.find()) {
            String module = m.group(1);
            if (all.containsKey(module))
                continue;
            URL found = find(module);
            if (found == null)
                continue; // jsmiparser reports the missing module
            Iterator it = moduleNames(read(found)).iterator();
            while (it.hasNext())
                all.put(it.next(), found);
            addImports(found, all);
        }
    }

    private URL find(String module) {
        String[] names = { module, module + ".txt", module + ".mib" };
        for (int i = 0; i < dirs.size(); i++) {
            for (int j = 0; j < names.length; j++) {
                try {
                    URL url = new URL((URL) dirs.get(i), names[j]);
                    url.openStream().close();
                    return url;
                } catch (IOException ex) {
                    // not in this folder
                }
            }
        }
        return null;
    }

    private void parse() throws IOException, MibLoaderException {
        LinkedHashMap all = new LinkedHashMap(files);
        Iterator it = files.values().iterator();
        while (it.hasNext())
            addImports((URL) it.next(), all);
        ArrayList urls = new ArrayList();
        it = all.values().iterator();
        while (it.hasNext()) {
            Object url = it.next();
            if (!urls.contains(url))
                urls.add(url);
        }

        final MibLoaderLog log = new MibLoaderLog();
        AbstractProblemEventHandler handler = new AbstractProblemEventHandler() {
            public void handle(ProblemEvent event) {
                super.handle(event);
                log.add(event.getSeverity() + ": " + event.getLocation() + ": " + event.getLocalizedMessage());
            }
        };
        SmiDefaultParser parser = new SmiDefaultParser(handler);
        parser.getFileParserPhase().setInputUrls(urls);
        parser.setFailOnError(false);
        SmiMib smiMib;
        try {
            smiMib = parser.parse();
        } catch (RuntimeException ex) {
            log.add(ex.toString());
            throw new MibLoaderException("MIB parse failed", log);
        }
        if (handler.isNotOk())
            throw new MibLoaderException("MIB parse failed", log);
        build(smiMib);
    }

    /** Turns jsmiparser's modules into Mibs sharing one tree of OID values. */
    private void build(SmiMib smiMib) {
        LinkedHashMap result = new LinkedHashMap();
        HashMap nodes = new HashMap();
        SmiModule internal = smiMib.getInternalModule();
        Iterator modules = smiMib.getModules().iterator();
        while (modules.hasNext()) {
            SmiModule module = (SmiModule) modules.next();
            if (module == internal)
                continue;
            Mib mib = new Mib(module.getId());
            Iterator symbols = module.getSymbols().iterator();
            while (symbols.hasNext()) {
                SmiSymbol s = (SmiSymbol) symbols.next();
                if (s instanceof SmiOidValue && ((SmiOidValue) s).getNode() != null) {
                    ObjectIdentifierValue value = node(((SmiOidValue) s).getNode(), s.getId(), nodes);
                    MibValueSymbol symbol = new MibValueSymbol(s.getId(), type(s, internal, nodes), value);
                    if (value.getSymbol() == null)
                        value.setSymbol(symbol);
                    mib.addSymbol(symbol);
                } else if (s instanceof SmiType) {
                    mib.addSymbol(new MibTypeSymbol(s.getId()));
                }
            }
            result.put(mib.getName(), mib);
        }
        mibs = result;
    }

    private static ObjectIdentifierValue node(SmiOidNode node, String name, HashMap nodes) {
        ObjectIdentifierValue value = (ObjectIdentifierValue) nodes.get(node);
        if (value == null) {
            value = new ObjectIdentifierValue(name, node.getOidStr(), node.getValue());
            nodes.put(node, value);
            SmiOidNode parent = node.getParent();
            if (parent != null && nodes.containsKey(parent))
                ((ObjectIdentifierValue) nodes.get(parent)).addChild(value);
            // children defined before their parent
            Iterator it = node.getChildren().iterator();
            while (it.hasNext()) {
                Object child = nodes.get(it.next());
                if (child != null)
                    value.addChild((ObjectIdentifierValue) child);
            }
        }
        return value;
    }

    private static MibType type(SmiSymbol s, SmiModule internal, HashMap nodes) {
        if (s instanceof SmiNotificationType)
            return new SnmpNotificationType();
        if (s instanceof SmiTable)
            return new SnmpObjectType(new MibType("SEQUENCE OF", null), null);
        if (s instanceof SmiRow) {
            ArrayList index = new ArrayList();
            Iterator it = ((SmiRow) s).getIndexes().iterator();
            while (it.hasNext()) {
                SmiVariable column = ((SmiIndex) it.next()).getColumn();
                index.add(node(column.getNode(), column.getId(), nodes));
            }
            return new SnmpObjectType(new MibType("SEQUENCE", null), index);
        }
        if (s instanceof SmiVariable)
            return new SnmpObjectType(syntax((SmiVariable) s, internal), null);
        return new MibType("OBJECT IDENTIFIER", null);
    }

    private static MibType syntax(SmiVariable v, SmiModule internal) {
        MibTypeSymbol reference = null;
        for (SmiType t = v.getType(); t != null && reference == null; t = t.getBaseType()) {
            if (t.getId() != null && t.getModule() != internal)
                reference = new MibTypeSymbol(t.getId());
        }
        SmiPrimitiveType primitive = v.getPrimitiveType();
        if (primitive == SmiPrimitiveType.BITS)
            return new BitSetType(reference, symbols(v.getBitFields()));
        String name = primitive == null ? "" : primitive.name();
        if (primitive == SmiPrimitiveType.ENUM || primitive == SmiPrimitiveType.INTEGER)
            return new IntegerType("INTEGER", reference, symbols(v.getEnumValues()));
        String[][] integers = { { "INTEGER_32", "Integer32" }, { "COUNTER_32", "Counter32" }, { "GAUGE_32", "Gauge32" },
                { "UNSIGNED_32", "Unsigned32" }, { "TIME_TICKS", "TimeTicks" }, { "COUNTER_64", "Counter64" } };
        for (int i = 0; i < integers.length; i++)
            if (integers[i][0].equals(name))
                return new IntegerType(integers[i][1], reference, new MibValueSymbol[0]);
        String[][] others = { { "OCTET_STRING", "OCTET STRING" }, { "OBJECT_IDENTIFIER", "OBJECT IDENTIFIER" },
                { "IP_ADDRESS", "IpAddress" }, { "OPAQUE", "Opaque" } };
        for (int i = 0; i < others.length; i++)
            if (others[i][0].equals(name))
                return new MibType(others[i][1], reference);
        return new MibType(name, reference);
    }

    private static MibValueSymbol[] symbols(List namedNumbers) {
        if (namedNumbers == null)
            return new MibValueSymbol[0];
        MibValueSymbol[] ret = new MibValueSymbol[namedNumbers.size()];
        for (int i = 0; i < ret.length; i++) {
            SmiNamedNumber n = (SmiNamedNumber) namedNumbers.get(i);
            ret[i] = new MibValueSymbol(n.getId(), null, new NumberValue(n.getId(), n.getValue()));
        }
        return ret;
    }
}
