/*
 * Compares a ScalarConstants element with a name string key, element first, so a scalar can be
 * found by name alone; the ordering is case-sensitive String.compareTo.
 */
package tw.com.altabex.framework.ems.model;

import java.util.Comparator;

public class ScalarConstantsNameComparator implements Comparator {

	/* (non-Javadoc)
	 * @see java.util.Comparator#compare(java.lang.Object, java.lang.Object)
	 */
	public int compare(Object o1, Object o2) {
		ScalarConstants s1 = (ScalarConstants) o1;
		String name = (String) o2;
		return s1.getName().compareTo(name);
	}

	/* (non-Javadoc)
	 * @see java.util.Comparator#equals(java.lang.Object)
	 */
	public boolean equals(Object obj) {
		return false;
	}

}
