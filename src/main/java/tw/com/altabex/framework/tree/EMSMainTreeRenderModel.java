/*
 * Values the tree cell renderer reads from a node: alarms, icon file and type.
 */
package tw.com.altabex.framework.tree;

public interface EMSMainTreeRenderModel {
	AlarmInfo getAlarmInfo();
	
	String getImageicon();
	
	String getType();
}
