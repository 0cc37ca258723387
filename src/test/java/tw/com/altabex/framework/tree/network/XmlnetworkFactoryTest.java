/*
 * Writes a small networks XML to a temp file and adds a Device and then a Network to "Lab" through
 * XmlnetworkFactory.createNewNode. It reads the file back with Xmlnetworks.unmarshal. The checks
 * cover the appended nodes, their type codes and size, and that the other network and the existing
 * node are left as they were. A second test expects a missing file to throw IOException out of
 * createNewNode.
 */
package tw.com.altabex.framework.tree.network;

import static org.junit.Assert.*;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;

import org.junit.Test;

public class XmlnetworkFactoryTest {

    @Test
    public void createNewNodeAppendsToTheParentNetwork() throws Exception {
        File file = File.createTempFile("networks", ".xml");
        file.deleteOnExit();
        try (FileWriter w = new FileWriter(file)) {
            // Lab starts with one node, Core, and Office starts with none.
            w.write("<xmlnetworks name='All'>"
                    + "<xmlnetwork name='Lab' image='lab.png'>"
                    + "<xmlnode name='Core' type='0' status='0' posx='10' posy='20' width='80' height='80'/>"
                    + "</xmlnetwork><xmlnetwork name='Office' image='office.png'/></xmlnetworks>");
        }
        XmlnetworkFactory.getInstance().createNewNode(file.getPath(), "V3600", "Device", "Lab");
        XmlnetworkFactory.getInstance().createNewNode(file.getPath(), "Floor 2", "Network", "Lab");

        Xmlnetworks networks;
        try (FileReader r = new FileReader(file)) {
            networks = Xmlnetworks.unmarshal(r);
        }
        assertEquals("All", networks.getName());
        assertEquals(0, networks.getXmlnetwork(1).getXmlnodeCount());
        Xmlnetwork lab = networks.getXmlnetwork(0);
        assertEquals("lab.png", lab.getImage());
        // One existing node plus the two added gives 3, in the order the calls were made.
        assertEquals(3, lab.getXmlnodeCount());
        assertEquals(20, lab.getXmlnode(0).getPosy());
        Xmlnode device = lab.getXmlnode(1);
        assertEquals("V3600", device.getName());
        assertEquals(1, device.getType());
        // The new node gets width 80, the same as Core's size in this file.
        assertEquals(80, device.getWidth());
        assertEquals(0, lab.getXmlnode(2).getType());
    }

    @Test(expected = IOException.class)
    public void missingFileReachesTheCaller() throws Exception {
        // The path names a file that does not exist; the exception must reach the caller rather
        // than being caught inside.
        XmlnetworkFactory.getInstance().createNewNode("target/no-such-networks.xml", "V3600", "Device", "Lab");
    }
}
