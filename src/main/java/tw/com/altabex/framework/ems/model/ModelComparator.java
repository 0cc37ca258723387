package tw.com.altabex.framework.ems.model;

import java.util.Comparator;

public class ModelComparator implements Comparator {

	/* (non-Javadoc)
	 * @see java.util.Comparator#compare(java.lang.Object, java.lang.Object)
	 */
	public int compare(Object o1, Object o2) {
		Model m1 = (Model) o1;
		Model m2 = (Model) o2;
		// Same case-sensitive name order that ModelNameComparator searches by.
		return m1.getName().compareTo(m2.getName());
	}

	/* (non-Javadoc)
	 * @see java.util.Comparator#equals(java.lang.Object)
	 */
	public boolean equals(Object obj) {
		return false;
	}

}
