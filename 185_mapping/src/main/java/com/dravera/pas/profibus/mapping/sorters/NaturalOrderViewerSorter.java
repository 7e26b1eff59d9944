/*
 * Viewer sorter whose compare reports every pair of elements as equal, whatever collator it was
 * given.
 */
package com.dravera.pas.profibus.mapping.sorters;

import java.text.Collator;

import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerSorter;

public class NaturalOrderViewerSorter extends ViewerSorter {

	public NaturalOrderViewerSorter() {
		super();
	}

	public NaturalOrderViewerSorter(Collator collator) {
		super(collator);
	}

	@Override
	public int compare(Viewer viewer, Object e1, Object e2) {
		return 0;
	}

	
	
}
