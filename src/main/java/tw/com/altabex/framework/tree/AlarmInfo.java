/*
 * Counts alarms at five severity levels, from index 0 (Critical) to 4 (Normal), and reports the
 * most severe level that has any alarms.
 */
package tw.com.altabex.framework.tree;

public class AlarmInfo {
	public static final int ALARM_LEVEL1 = 0;
	public static final int ALARM_LEVEL2 = 1;
	public static final int ALARM_LEVEL3 = 2;
	public static final int ALARM_LEVEL4 = 3;
	public static final int ALARM_LEVEL5 = 4;
	public static final int ALARM_LEVEL = 5;
	/**
	 * Indexed by level, so this order must match the ALARM_LEVEL constants.
	 */
	public static final String[] ALARM_TYPE = {
		"Critical", //ALARM_LEVEL1
		"Major", //ALARM_LEVEL2
		"Minor", //ALARM_LEVEL3
		"Warning", //ALARM_LEVEL4
		"Normal", //ALARM_LEVEL5
	};
	private int[] counts = null;
	
	public AlarmInfo(AlarmInfo copy) {
		super();
		
		counts = new int[ALARM_LEVEL];		
		for (int i = 0; i < ALARM_LEVEL; i++) {
			counts[i] = copy.getAlarmCount(i);
		}
	}

	public AlarmInfo() {
		super();
		
		counts = new int[ALARM_LEVEL];
	}
	
	/**
	 * The level must be 0 to 4, or the array access throws.
	 */
	public void addAlarmCount(int level, int count) {
		counts[level] = counts[level] + count;
	}

	public void clear() {
		if (counts != null) {
			for (int i = 0; i < counts.length; i++) {
				counts[i] = 0;
			}
		}
	}
	
	public int getAlarmCount(int level) {
		return counts[level];
	}
	
	/**
	 * Scans from Critical downward and stops at the first nonzero count; counts {0,2,5,0,0} give 1
	 * (Major), and all zeros give 4 (Normal).
	 */
	public int getHighestLevel() {
		int level = ALARM_LEVEL5;
		for (int i = 0; i < ALARM_LEVEL; i++) {
			if (counts[i] > 0) {
				level = i;
				break;
			}
		}
		return level;
	}
	
	public void setAlarmCount(int level, int count) {
		counts[level] = count;
	}
	
	public String toString() {
		StringBuffer buffer = new StringBuffer();		
		for (int i = 0; i < ALARM_LEVEL; i++) {
			buffer.append(ALARM_TYPE[i]);
			buffer.append(" = " + counts[i]);
			
			if (i < (counts.length - 1)) {
				buffer.append(", ");
			}
		}
		return buffer.toString();
	}
}
