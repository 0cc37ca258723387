/*
 * Wraps one tree entry read from XML (id, parent id, name, type, icon file and action) and keeps
 * its own alarm counts and a list of child nodes. EMSTree registers children through addChildNode,
 * and getAlarmInfo walks that list recursively, so each node reports the sum of its own alarms and
 * those of all its descendants. The id is the node's identity: both equals and getTreeNodeIdx use
 * it.
 */
package tw.com.altabex.framework.tree;

import java.util.ArrayList;

import tw.com.altabex.framework.tree.xml.Xmltreenode;

public class EMSMainTreeNode implements EMSTreeNode, EMSMainTreeRenderModel {
	private String id;
	private String name;
	private String description;
	private String type;
	private String action;
	private String imageicon;
	private String parentid;
	private String order;
	
	/**
	 * Stays null until setAlarmInfo runs; getAlarmInfo copies it, so it must be set on every node
	 * whose alarms are read, children included.
	 */
	private AlarmInfo alarmInfo = null;

	private ArrayList childNodes = new ArrayList();

	public EMSMainTreeNode(Xmltreenode xmlTreeNode) {
		super();
		
		id = xmlTreeNode.getId();
		name = xmlTreeNode.getName();
		description = xmlTreeNode.getDesc();
		type = xmlTreeNode.getType();
		action = xmlTreeNode.getAction();
		imageicon = xmlTreeNode.getImageicon();
		parentid = xmlTreeNode.getParentid();		
		order = xmlTreeNode.getOrder();		
	}

	/**
	 * Unlike the XML constructor, this one leaves action null until setAction is called.
	 */
	public EMSMainTreeNode(
		String aId, 
		String aName, 
		String aDescription,
		String aType,
		String aImageicon,
		String aParentid,
		String aOrder) {
			
		super();
		
		id = aId;
		name = aName;
		description = aDescription;
		type = aType;
		imageicon = aImageicon;
		parentid = aParentid;		
		order = aOrder;
	}
	
	public void addChildNode(EMSTreeNode node) {		
		childNodes.add(node);
	}
	
	public boolean equals(Object otherObject) {
		if (this == otherObject) {
			return true;
		}
		
		if (otherObject == null) {
			return false;
		}

		// Requires an exact class match, so a subclass instance with the same id is not equal.
		if (getClass() != otherObject.getClass()) {
			return false;
		}	

		EMSTreeNode other = (EMSTreeNode) otherObject;
		return getTreeNodeIdx().equals(other.getTreeNodeIdx());		
	}

	public String getAction() {
		return action;
	}

	/**
	 * @see tw.com.altabex.framework.tree.EMSMainTreeRenderModel#getAlarmInfo()
	 */
	public AlarmInfo getAlarmInfo() {
		//计算此树的当前告警信息并返回
		//要计算当前告警信息, 必须依赖子树的告警信息
		//因此先递归遍历调用, 当到达最底层的叶子节点后, 回朔并累加
		
		// 先复制自身的告警信息
		AlarmInfo info = new AlarmInfo(alarmInfo);
		
		//遍历树Node的直接子Node
		for (int i = 0; i < childNodes.size(); i++) {
			EMSTreeNode childNode = (EMSTreeNode) childNodes.get(i);
			
			//获取子Node的告警信息
			AlarmInfo childAlarmInfo = childNode.getAlarmInfo();
			
			//计算
			for (int j = 0 ; j < AlarmInfo.ALARM_LEVEL; j++) {
				// Example: own counts {0,1,0,0,0} and one child reporting {0,2,0,3,0} give
				// {0,3,0,3,0}; each level adds up on its own.
				info.addAlarmCount(j, childAlarmInfo.getAlarmCount(j));
			}
		}
		
		// Returns a fresh object on each call, so callers can change it without touching the
		// stored counts.
		return info;
	}
	
	public String getDescription() {
		return description;
	}
	
	public String getId() {
		return id;
	}

	public String getImageicon() {
		return imageicon;
	}

	public String getName() {
		return name;
	}
	
	public String getOrder() {
		return order;
	}

	public String getParentid() {
		return parentid;
	}
	
	/**
	 * @see tw.com.altabex.framework.tree.EMSTreeNode#getTreeNodeIdx()
	 */
	public String getTreeNodeIdx() {
		return id;
	}
	
	/**
	 * @see tw.com.altabex.framework.tree.EMSTreeNode#getTreeNodeParentIdx()
	 */
	public String getTreeNodeParentIdx() {
		return parentid;
	}

	public String getType() {
		return type;
	}

	public void setAction(String string) {
		action = string;
	}

	public void setAlarmInfo(AlarmInfo info) {
		alarmInfo = info;
	}
	
	public void setDescription(String string) {
		description = string;
	}

	public void setId(String string) {
		id = string;
	}

	public void setImageicon(String string) {
		imageicon = string;
	}

	public void setName(String string) {
		name = string;
	}

	public void setOrder(String string) {
		order = string;
	}

	public void setParentid(String string) {
		parentid = string;
	}

	public void setType(String string) {
		type = string;
	}

	/**
	 * JTree shows this as the node label, because DefaultMutableTreeNode renders its user object's
	 * toString.
	 */
	public String toString() {		
		return name;
	}
}
