/*
 * Treats a range as equal to any Integer inside from..to, as smaller when the value lies above it
 * and as larger when below. For range 1 to 24, value 30 gives -1, 0 gives 1 and 10 gives 0.
 */
package tw.com.altabex.framework.ems.model;

import java.util.Comparator;

public class RangeConstantsRangeComparator implements Comparator {

	/* (non-Javadoc)
	 * @see java.util.Comparator#compare(java.lang.Object, java.lang.Object)
	 */
	public int compare(Object o1, Object o2) {
		RangeConstants range = (RangeConstants) o1;
		int value = ((Integer) o2).intValue();
		int from = Integer.parseInt(range.getFrom());
		int to = Integer.parseInt(range.getTo());
		if (value > to)
			return -1;
		if (value < from)
			return 1;
		return 0;
	}

	/* (non-Javadoc)
	 * @see java.util.Comparator#equals(java.lang.Object)
	 */
	public boolean equals(Object obj) {
		return false;
	}

}
