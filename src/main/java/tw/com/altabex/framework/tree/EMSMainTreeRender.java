/*
 * Draws each tree row with an icon chosen from its node. Network and Device nodes get an icon
 * variant for their worst alarm level, plus a tooltip listing all counts; other nodes use their
 * own icon file. Loaded icons are cached by file name.
 */
package tw.com.altabex.framework.tree;

import java.awt.Component;
import java.util.Hashtable;

import javax.swing.ImageIcon;
import javax.swing.JTree;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeCellRenderer;

import tw.com.altabex.framework.util.EMSClientUtil;

public class EMSMainTreeRender extends DefaultTreeCellRenderer {
	private Hashtable imageicons = new Hashtable();

	public EMSMainTreeRender() {
		super();
	}
	
	/**
	 * 如果Node的type为Network或Device，则根据告警信息显示不同的Icon
	 * 否则使用Node自身的Icon
	 */
	public Component getTreeCellRendererComponent(
		JTree tree,
		Object value,
		boolean sel,
		boolean expanded,
		boolean leaf,
		int row,
		boolean hasFocus) {

		super.getTreeCellRendererComponent(
			tree,
			value,
			sel,
			expanded,
			leaf,
			row,
			hasFocus);

		// Assumes every row is a DefaultMutableTreeNode holding an EMSMainTreeRenderModel; any
		// other value throws ClassCastException.
		DefaultMutableTreeNode treenode =
			(DefaultMutableTreeNode) value;

		EMSMainTreeRenderModel node =
			(EMSMainTreeRenderModel) treenode.getUserObject();

		String imagefilename = node.getImageicon();
		String type = node.getType();

		if (type.equals("Network")
			|| type.equals("Device")) {

			AlarmInfo alarmInfo = node.getAlarmInfo();

			// Example: icon Router.png with highest level 1 becomes Router_1.png; the icon name
			// must contain a dot.
			String level = "" + alarmInfo.getHighestLevel();
			int index = imagefilename.lastIndexOf(".");
			imagefilename =
				imagefilename.substring(0, index)
					+ "_"
					+ level
					+ imagefilename.substring(index);
					
			setToolTipText(alarmInfo.toString());
		} else {
			setToolTipText(null);
		}

		ImageIcon icon =
			(ImageIcon) imageicons.get(
				imagefilename);
				
		// Each file name is loaded once and then reused for later rows.
		if (icon == null) {
			icon = EMSClientUtil.getImageIcon(imagefilename);
			imageicons.put(imagefilename, icon);
		}

		setIcon(icon);
		
		return this;
	}
}
