package tw.com.altabex.framework.tree.network;

import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;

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
     * is still rewritten with the same content.
     */
    public void createNewNode(String file, String node, String type, String parentnode) {
        try {
            Xmlnetworks nodes;
            // The reader is closed before the writer opens the same file. FileWriter truncates on
            // open, so reading has to finish first.
            try (FileReader reader = new FileReader(file)) {
                nodes = Xmlnetworks.unmarshal(reader);
            }
            Xmlnetwork[] networks = nodes.getXmlnetwork();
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
            // The file is emptied at open, so if marshal throws, only the part written so far
            // remains.
            try (FileWriter writer = new FileWriter(file)) {
                nodes.marshal(writer);
            }
        } catch (IOException ex) {
            // Errors are printed, not rethrown, so callers cannot tell whether the node was added.
            ex.printStackTrace();
        } catch (ValidationException ex) {
            ex.printStackTrace();
        } catch (MarshalException ex) {
            ex.printStackTrace();
        }
    }

}
