/*
 * A JTree that keeps a map from node id to Swing tree node, so entries can be attached under their
 * parent by id. setRootNode must run first: it creates the model, and both insertTreeNode and
 * removeTreeNode fall back to the root when a parent id is unknown. A mouse press selects the row,
 * shows the popup if one is set, and puts the node description in the status label. When the node
 * names an action class, the press also creates that class and swaps it into the content pane.
 */
package tw.com.altabex.framework.tree;

import com.borland.jbcl.layout.OverlayLayout2;

import java.awt.event.MouseEvent;
import java.util.HashMap;

import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JTree;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeCellRenderer;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreePath;

public class EMSTree extends JTree {
	private DefaultTreeCellRenderer renderer = new DefaultTreeCellRenderer();

	/**
	 * Keyed by getTreeNodeIdx; the values are the DefaultMutableTreeNode wrappers that the model
	 * holds.
	 */
	private HashMap treeNodes = new HashMap();
	private EMSTreeNode rootNode;

	private JLabel status = null;
	private JPanel contentPane = null;
	private JPopupMenu popupMenu;

	public EMSTree() {
		super();

		try {
			jbInit();
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	public void activeRootNode() {
		// Throws NullPointerException if setRootNode has not been called yet.
		DefaultMutableTreeNode currentnode =
			(DefaultMutableTreeNode) treeNodes.get(
				rootNode.getTreeNodeIdx());
		TreePath treePath = new TreePath(currentnode.getPath());
		setSelectionPath(treePath);
		scrollPathToVisible(treePath);
		// updateUI reinstalls the UI delegate, which redraws the tree after the selection change.
		updateUI();
	}

	public void activeTreeNode(DefaultMutableTreeNode node) {
		TreePath treePath = new TreePath(node.getPath());
		setSelectionPath(treePath);
		scrollPathToVisible(treePath);
		updateUI();
	}

	public JPanel getContentPane() {
		return contentPane;
	}

	public JPopupMenu getPopupMenu() {
		return popupMenu;
	}

	public DefaultMutableTreeNode getRootNode() {
		return (
			DefaultMutableTreeNode) treeNodes.get(
				rootNode.getTreeNodeIdx());
	}

	public JLabel getStatus() {
		return status;
	}

	void insertTreeNode(EMSTreeNode node) {
		// A duplicate id is ignored, so the first node with a given id wins.
		if (treeNodes.get(node.getTreeNodeIdx()) == null) {
			treeNodes.put(
				node.getTreeNodeIdx(),
				new DefaultMutableTreeNode(node));

			DefaultMutableTreeNode currentnode =
				(DefaultMutableTreeNode) treeNodes.get(
					node.getTreeNodeIdx());
			DefaultMutableTreeNode parentnode =
				(DefaultMutableTreeNode) treeNodes.get(
					node.getTreeNodeParentIdx());

			// Parents must be inserted before their children; a child whose parent is not yet in
			// the map lands under the root instead.
			if (parentnode == null) {
				parentnode = getRootNode();
			}

			parentnode.add(currentnode);
			// The parent node also counts the alarms of the child.
			if (parentnode.getUserObject() instanceof EMSMainTreeNode) {
				((EMSMainTreeNode) parentnode.getUserObject()).addChildNode(node);
			}
		}
	}

	/**
	 * The icons are loaded relative to this class's package and serve as the default folder and
	 * leaf icons of the plain renderer.
	 */
	private void jbInit() throws Exception {

		renderer.setOpenIcon(
			new ImageIcon(EMSTree.class.getResource("Group_open.png")));
		renderer.setClosedIcon(new ImageIcon(EMSTree.class.getResource("Group.png")));
		renderer.setLeafIcon(new ImageIcon(EMSTree.class.getResource("Function.png")));

		this.setCellRenderer(renderer);

		this.addMouseListener(new EMSTree_this_mouseAdapter(this));
	}

	void removeTreeNode(EMSTreeNode node) {
		if (treeNodes.get(node.getTreeNodeIdx()) != null) {
			DefaultMutableTreeNode currentnode =
				(DefaultMutableTreeNode) treeNodes.get(
					node.getTreeNodeIdx());

			DefaultMutableTreeNode parentnode =
				(DefaultMutableTreeNode) treeNodes.get(
					node.getTreeNodeParentIdx());

			if (parentnode == null) {
				parentnode = getRootNode();
			}

			// Only the Swing link and this node's map entry are removed; the node's descendants
			// stay in the map.
			parentnode.remove(currentnode);
			treeNodes.remove(node.getTreeNodeIdx());
		}
	}

	public void setContentPane(JPanel panel) {
		contentPane = panel;
	}

	public void setPopupMenu(JPopupMenu menu) {
		popupMenu = menu;
	}

	/**
	 * If the id is already in the map, the existing wrapper becomes the new model root.
	 */
	public void setRootNode(EMSTreeNode node) {
		rootNode = node;

		if (treeNodes.get(rootNode.getTreeNodeIdx()) == null) {
			treeNodes.put(
				rootNode.getTreeNodeIdx(),
				new DefaultMutableTreeNode(rootNode));
		}

		DefaultTreeModel model =
			new DefaultTreeModel(
				(DefaultMutableTreeNode) treeNodes.get(
					rootNode.getTreeNodeIdx()));

		setModel(model);
	}

	public void setStatus(JLabel label) {
		status = label;
	}

	// mouseAdapter implementation

	void this_mousePressed(MouseEvent e) {
		int selectedRow = getRowForLocation(e.getX(), e.getY());
		if(selectedRow != -1)
		{
			setSelectionRow(selectedRow);
		}

		// On some platforms the press, not the release, is the popup trigger.
		if (e.isPopupTrigger() && popupMenu != null) {
			popupMenu.show(this, e.getX(), e.getY());
		}
		
		TreePath selectedTreePath = getSelectionPath();
		
		if(selectedTreePath != null)
		{
			DefaultMutableTreeNode selectedTreeNode =
				(DefaultMutableTreeNode) selectedTreePath.getLastPathComponent();
				
			EMSTreeNode node = (EMSTreeNode) selectedTreeNode.getUserObject();
			
			if(status != null)
			{
				status.setText(node.getDescription());
			}
			
			// The node's action must not be null; an empty string means there is no action.
			if (!node.getAction().equals("")) {
				Object action = null;
				
				try {
					// The action is a class name, created through its no-argument constructor; if
					// the class is missing or cannot be created, the press ends silently.
					Class klass =
						Class.forName(node.getAction());

					action = klass.newInstance();
				} catch (IllegalAccessException ex) {
					return;
				} catch (InstantiationException ex) {
					return;
				} catch (ClassNotFoundException ex) {
					return;
				}
	
				// Only JPanel actions are shown, and they replace the child at index 1, so the
				// content pane must use OverlayLayout2 and already hold at least two children.
				if(contentPane != null && action instanceof JPanel)
				{
					OverlayLayout2 layout =
						(OverlayLayout2) contentPane.getLayout();
	
					contentPane.remove(1);
					contentPane.add((JPanel) action, 1);
					contentPane.updateUI();
				}
			}
		}
	}

	void this_mouseReleased(MouseEvent e) {
		// The popup shows on a release that the platform marks as the popup trigger, and only
		// when a menu is set.
		if (e.isPopupTrigger() && popupMenu != null) {
			popupMenu.show(this, e.getX(), e.getY());
		}
	}
}
