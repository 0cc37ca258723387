/*
 * Compares a Model with a bare name string by the model's name, taking the array element first and
 * the key second, which is the order Arrays.binarySearch passes them in.
 */
package tw.com.altabex.framework.ems.model;

import java.util.Comparator;

public class ModelNameComparator implements Comparator {

	/* (non-Javadoc)
	 * @see java.util.Comparator#compare(java.lang.Object, java.lang.Object)
	 */
	public int compare(Object o1, Object o2) {
		Model m1 = (Model) o1;
		String name = (String) o2;
		return m1.getName().compareTo(name);
	}

	/* (non-Javadoc)
	 * @see java.util.Comparator#equals(java.lang.Object)
	 */
	public boolean equals(Object obj) {
		return false;
	}

}
