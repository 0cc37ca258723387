/*
 * Builds a fresh EMSTree before each test from the XML in TREE through EMSTreeFactory. It then
 * checks three things: the parent and child structure, what a mouse press on a row does to the
 * status label, the content pane and the popup, and the icon and tooltip the renderer picks from
 * alarm counts. buildTree keeps node handles for Lab, V3600 and CPE and expands V3600 so every
 * node has a row.
 */
package tw.com.altabex.framework.tree;

import static org.junit.Assert.*;

import java.awt.Component;
import java.awt.Rectangle;
import java.awt.event.MouseEvent;
import java.io.StringReader;

import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreePath;

import org.junit.Before;
import org.junit.Test;

import com.borland.jbcl.layout.OverlayLayout2;

public class EMSTreeTest {

    /**
     * Node 3's action attribute names this class in binary form (Outer$Inner). The click test
     * expects an instance of it in the content pane. It is static so it can be built without an
     * EMSTreeTest instance.
     */
    public static class DevicePanel extends JPanel {
    }

    /**
     * Each node points at its parent through parentid. The root uses 0, which matches no node.
     * Only V3600 carries an action class.
     */
    private static final String TREE =
        "<xmltreenodes name='Main' action='none'>"
        + "<xmltreenode id='1' parentid='0' type='Root' name='EMS' desc='All' imageicon='root.png' action=''/>"
        + "<xmltreenode id='2' parentid='1' type='Network' name='Lab' desc='Lab network' imageicon='network.png' action=''/>"
        + "<xmltreenode id='3' parentid='2' type='Device' name='V3600' desc='The DSLAM' imageicon='device.png'"
        + " action='tw.com.altabex.framework.tree.EMSTreeTest$DevicePanel'/>"
        + "<xmltreenode id='4' parentid='3' type='Device' name='CPE' desc='A modem' imageicon='device.png' action=''/>"
        + "</xmltreenodes>";

    private EMSTree tree;
    private DefaultMutableTreeNode lab, dslam, cpe;

    @Before
    public void buildTree() throws Exception {
        tree = new EMSTree();
        // The returned map's NAME is the name attribute of the xmltreenodes element.
        assertEquals("Main", EMSTreeFactory.getInstance().setEMSTree(tree, new StringReader(TREE)).get("NAME"));
        DefaultMutableTreeNode root = tree.getRootNode();
        lab = (DefaultMutableTreeNode) root.getChildAt(0);
        dslam = (DefaultMutableTreeNode) lab.getChildAt(0);
        cpe = (DefaultMutableTreeNode) dslam.getChildAt(0);
        tree.activeRootNode();
        // Expanding the path to V3600 also expands its ancestors, so the rows are 0 EMS, 1 Lab, 2
        // V3600 and 3 CPE. The click and render tests rely on these indexes.
        tree.expandPath(new TreePath(dslam.getPath()));
    }

    @Test
    public void nodesSitUnderTheirParents() {
        assertEquals("EMS", tree.getRootNode().toString());
        assertEquals(1, tree.getRootNode().getChildCount());
        assertEquals("Lab", lab.toString());
        assertEquals("V3600", dslam.toString());
        assertEquals("CPE", cpe.toString());
        // CPE has no xmltreenode naming id 4 as parent, so it has no children.
        assertTrue(cpe.isLeaf());
    }

    @Test
    public void clickShowsDescriptionAndPanel() {
        JLabel status = new JLabel();
        // Two children, so the tests can see whether a click replaces the second one or adds a
        // third.
        JPanel content = new JPanel(new OverlayLayout2());
        content.add(new JLabel("background"));
        content.add(new JPanel());
        tree.setStatus(status);
        tree.setContentPane(content);
        final boolean[] shown = {false};
        // Overriding show records that the popup was asked for, without opening a window.
        tree.setPopupMenu(new JPopupMenu() {
            public void show(Component invoker, int x, int y) {
                shown[0] = true;
            }
        });

        // Row 2 is V3600. A point 2 px inside its bounds lands on that row.
        Rectangle row = tree.getRowBounds(2);
        // The arguments are: time 0, modifiers 0, click count 1, popup trigger false.
        tree.dispatchEvent(new MouseEvent(tree, MouseEvent.MOUSE_PRESSED, 0, 0,
                row.x + 2, row.y + 2, 1, false));
        assertEquals("The DSLAM", status.getText());
        assertTrue(content.getComponent(1) instanceof DevicePanel);
        // The panel took the place of the second child rather than being added after it.
        assertEquals(2, content.getComponentCount());
        assertFalse(shown[0]);

        // the press is the popup trigger here
        row = tree.getRowBounds(1);
        // Same press on the Lab row with the popup-trigger flag set.
        tree.dispatchEvent(new MouseEvent(tree, MouseEvent.MOUSE_PRESSED, 0, 0,
                row.x + 2, row.y + 2, 1, true));
        // The popup-trigger press still updates the status text.
        assertEquals("Lab network", status.getText());
        assertTrue(shown[0]);
    }

    @Test
    public void rendererShowsHighestAlarmOfSubtree() {
        DefaultMutableTreeNode[] all = {tree.getRootNode(), lab, dslam, cpe};
        // Every node first gets an empty AlarmInfo; then CPE and V3600 get their own counts.
        for (int i = 0; i < all.length; i++) {
            ((EMSMainTreeNode) all[i].getUserObject()).setAlarmInfo(new AlarmInfo());
        }
        AlarmInfo cpeAlarm = new AlarmInfo();
        cpeAlarm.addAlarmCount(AlarmInfo.ALARM_LEVEL2, 1);
        ((EMSMainTreeNode) cpe.getUserObject()).setAlarmInfo(cpeAlarm);
        AlarmInfo dslamAlarm = new AlarmInfo();
        dslamAlarm.addAlarmCount(AlarmInfo.ALARM_LEVEL4, 2);
        ((EMSMainTreeNode) dslam.getUserObject()).setAlarmInfo(dslamAlarm);

        EMSMainTreeRender render = new EMSMainTreeRender();
        render.getTreeCellRendererComponent(tree, dslam, false, true, false, 2, false);
        assertEquals("images/device_1.png", ((ImageIcon) render.getIcon()).getDescription());
        // The tooltip sums the node and its subtree: Major 1 comes from CPE at level 2, and
        // Warning 2 comes from V3600 at level 4.
        assertEquals("Critical = 0, Major = 1, Minor = 0, Warning = 2, Normal = 0", render.getToolTipText());

        render.getTreeCellRendererComponent(tree, lab, false, true, false, 1, false);
        // Lab has no alarms of its own, yet it takes the suffixed icon from its descendants.
        assertEquals("images/network_1.png", ((ImageIcon) render.getIcon()).getDescription());

        render.getTreeCellRendererComponent(tree, tree.getRootNode(), false, true, false, 0, false);
        assertEquals("images/root.png", ((ImageIcon) render.getIcon()).getDescription());
        // The root keeps its plain icon and has no tooltip, even though alarms lie below it.
        assertNull(render.getToolTipText());
    }
}
