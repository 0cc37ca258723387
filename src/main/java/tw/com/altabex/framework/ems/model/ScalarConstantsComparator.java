/*
 * Orders two ScalarConstants by name with String.compareTo, so "B" sorts before "a"; both
 * arguments must be ScalarConstants, and a null name throws NullPointerException.
 */
package tw.com.altabex.framework.ems.model;

import java.util.Comparator;

public class ScalarConstantsComparator implements Comparator {

	/* (non-Javadoc)
	 * @see java.util.Comparator#compare(java.lang.Object, java.lang.Object)
	 */
	public int compare(Object o1, Object o2) {
		ScalarConstants s1 = (ScalarConstants) o1;
		ScalarConstants s2 = (ScalarConstants) o2;
		return s1.getName().compareTo(s2.getName());
	}

	/* (non-Javadoc)
	 * @see java.util.Comparator#equals(java.lang.Object)
	 */
	public boolean equals(Object obj) {
		return false;
	}

}
