package com.dravera.pas.iec1131.mapping.ui.sorter;

import java.text.Collator;

import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerSorter;

/**
 * This sorter treats all elements as equal and so keeps their given order.
 *
 */
public class NaturalSorter extends ViewerSorter {

	/**
	 * Creates a sorter with a default comparator based on the default locale.
	 */
	public NaturalSorter() {
		super();
	}
	
	/**
	 * Creates a sorter using the given comparator.
	 * 
	 * @param collator
	 *            the comparator to use to sort strings
	 */
	public NaturalSorter(Collator collator) {
		super(collator);
	}


	/**
	 * Returning 0 for every pair makes all elements equal, so a stable sort leaves them in their
	 * given order.
	 */
	@Override
	public int compare(Viewer viewer, Object e1, Object e2) {
		
		return 0;
	}	
	
}
