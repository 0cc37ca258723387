package tw.com.altabex.framework.ems.model;

import java.util.Comparator;

public class RangeConstantsRangeComparator implements Comparator {

	/* (non-Javadoc)
	 * @see java.util.Comparator#compare(java.lang.Object, java.lang.Object)
	 */
	public int compare(Object o1, Object o2) {
		RangeConstants r = (RangeConstants) o1;
		int i = ((Integer) o2).intValue();
		// from and to are parsed on every comparison, so non-numeric text throws
		// NumberFormatException here.
		int f = Integer.parseInt(r.getFrom());
		int t = Integer.parseInt(r.getTo());
		if (i > t)
			return -1;
		if (i < f)
			return 1;
		// Zero means the value lies in from..to inclusive. Above to gives -1 and below from gives
		// 1.
		return 0;
	}

	/* (non-Javadoc)
	 * @see java.util.Comparator#equals(java.lang.Object)
	 */
	public boolean equals(Object obj) {
		return false;
	}

}
