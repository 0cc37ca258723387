/*
 * Node data EMSTree uses: own and parent ids, texts, action, alarms.
 */
package tw.com.altabex.framework.tree;

public interface EMSTreeNode {
	String getAction();

	AlarmInfo getAlarmInfo();

	String getDescription();
	
	String getName();

	String getTreeNodeIdx();
	
	String getTreeNodeParentIdx();	

	String getType();
}
