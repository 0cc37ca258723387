package tw.com.altabex.framework.tree.network;

import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.StringWriter;

import org.exolab.castor.xml.MarshalException;
import org.exolab.castor.xml.ValidationException;

/**
 * Adds a node to a network stored in an XML file by reading the whole file and writing it back.
 */
public class XmlnetworkFactory {
    private static XmlnetworkFactory instance = null;

    private XmlnetworkFactory() {

    }

    /**
     * The instance is created lazily on the first call and then reused.
     */
    public static XmlnetworkFactory getInstance() {
        if (instance == null) {
            instance = new XmlnetworkFactory();
        }
        return instance;
    }

    /**
     * Every network whose name equals parentnode gets its own new node. If none matches, the file
     * is still rewritten with the same content. A file that cannot be read or written, or XML
     * that does not parse, is thrown to the caller.
     */
    public void createNewNode(String file, String node, String type, String parentnode)
            throws IOException, MarshalException, ValidationException {
        Xmlnetworks xmlnetworks;
        // The reader is closed before the writer opens the same file. FileWriter truncates on
        // open, so reading has to finish first.
        try (FileReader reader = new FileReader(file)) {
            xmlnetworks = Xmlnetworks.unmarshal(reader);
        }
        Xmlnetwork[] networks = xmlnetworks.getXmlnetwork();
        for (int x = 0; x < networks.length; x++) {
            if (networks[x].getName().equals(parentnode)) {
                Xmlnode aNode = new Xmlnode();
                aNode.setName(node);
                if (type.equals("Network"))
                    aNode.setType(0);
                else
                    aNode.setType(1);
                aNode.setStatus(0);
                aNode.setPosx(0);
                aNode.setPosy(0);
                // New nodes start at 0,0 with an 80 by 80 size.
                aNode.setWidth(80);
                aNode.setHeight(80);
                networks[x].addXmlnode(aNode);
            }

        }
        // Marshalled before the file is opened, since FileWriter empties it at open: if
        // marshal throws, the file keeps what it held.
        StringWriter text = new StringWriter();
        xmlnetworks.marshal(text);
        try (FileWriter writer = new FileWriter(file)) {
            writer.write(text.toString());
        }
    }

}
