/*
 * Orders two RangeConstants by name with String.compareTo, so "B" sorts before "a"; both arguments
 * must be RangeConstants, and a null name throws NullPointerException.
 */
package tw.com.altabex.framework.ems.model;

import java.util.Comparator;

public class RangeConstantsComparator implements Comparator {

	/* (non-Javadoc)
	 * @see java.util.Comparator#compare(java.lang.Object, java.lang.Object)
	 */
	public int compare(Object o1, Object o2) {
		RangeConstants r1 = (RangeConstants) o1;
		RangeConstants r2 = (RangeConstants) o2;
		return r1.getName().compareTo(r2.getName());
	}

	/* (non-Javadoc)
	 * @see java.util.Comparator#equals(java.lang.Object)
	 */
	public boolean equals(Object obj) {
		return false;
	}

}
