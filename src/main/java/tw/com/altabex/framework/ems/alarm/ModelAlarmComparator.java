/*
 * Sorts ModelAlarm objects by name through String.compareTo, so names must be non-null; equals
 * matches only the same comparator instance.
 */
package tw.com.altabex.framework.ems.alarm;

import java.util.Comparator;

public class ModelAlarmComparator implements Comparator {

    public int compare(Object o1, Object o2) {
        ModelAlarm m1 = (ModelAlarm) o1;
        ModelAlarm m2 = (ModelAlarm) o2;

        return m1.getName().compareTo(m2.getName());
    }
    
    public boolean equals(Object obj) {
		return obj == this;
	}
}
