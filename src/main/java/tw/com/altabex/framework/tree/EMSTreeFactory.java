/*
 * Builds an EMSTree from XML nodes unmarshalled by Castor; getInstance shares one lazily created
 * instance.
 */
package tw.com.altabex.framework.tree;

import java.io.Reader;
import java.util.HashMap;

import org.exolab.castor.xml.MarshalException;
import org.exolab.castor.xml.ValidationException;

import tw.com.altabex.framework.tree.xml.Xmltreenode;
import tw.com.altabex.framework.tree.xml.Xmltreenodes;

public class EMSTreeFactory {
	private static EMSTreeFactory instance = null;

	private EMSTreeFactory() {
	}

	public static EMSTreeFactory getInstance() {
		if (instance == null) {
			instance = new EMSTreeFactory();
		}

		return instance;
	}

	/**
	 * 读取xml文件中的数据并保存在EMSTree的Model中
	 * @param tree
	 * @param reader xml文件的Reader
	 * @return 使用HashMap保存xml文件中的一些信息 Name, Action, 其中Name的key值为NAME, Action的key值为ACTION
	 */
	public HashMap setEMSTree(EMSTree tree, Reader reader)
		throws MarshalException, ValidationException {
		HashMap map = new HashMap();

		Xmltreenodes xmlTreeNodes = Xmltreenodes.unmarshal(reader);
		
		map.put("NAME", xmlTreeNodes.getName());
		map.put("ACTION", xmlTreeNodes.getAction()); 			

		Xmltreenode[] xmlTreeNodeArray =
			xmlTreeNodes.getXmltreenode();

		// Nodes are handled in document order, so the Root entry must come before all others and
		// parents before their children, because insertTreeNode looks up the root and the parent
		// at insertion time.
		for (int i = 0; i < xmlTreeNodeArray.length; i++) {
			// Every node needs a type, and only the exact string Root sets the tree root.
			if (xmlTreeNodeArray[i].getType().equals("Root")) {
				tree.setRootNode(
					new EMSMainTreeNode(
						xmlTreeNodeArray[i]));
			} else {
				tree.insertTreeNode(
					new EMSMainTreeNode(
						xmlTreeNodeArray[i]));
			}
		}
		
		return map;
	}
	
}
