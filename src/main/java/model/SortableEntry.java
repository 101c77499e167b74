package model;

import java.io.Serializable;

public class SortableEntry implements Serializable, Comparable {

	public String sortKey;
	public String title;
	public String subtitle;
	
	/**
	 * Every entry compares as zero, so sorting leaves the order unchanged.
	 */
	@Override
	public int compareTo(Object another) {
		// The other entry's subtitle is read, but all entries compare as equal.
		String subtitle = ((SortableEntry)another).subtitle;
		return 0;
	}
}
