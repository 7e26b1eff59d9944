package com.dravera.pas.hwconfig.mapping.ui.sorter;

import java.text.Collator;

import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerSorter;

/**
 * A viewer sorter whose comparison treats all elements as equal,
 * so the original element order is kept.
 *  
 */
public class NaturalOrderViewerSorter extends ViewerSorter {

    public NaturalOrderViewerSorter() {
	super();
    }

    /**
     * The collator is passed on but never consulted, since compare ignores it.
     */
    public NaturalOrderViewerSorter(final Collator collator) {
	super(collator);
    }

    /**
     * @see org.eclipse.jface.viewers.ViewerSorter#compare(org.eclipse.jface.viewers.Viewer,
     *   java.lang.Object,
     *   java.lang.Object) 
     */
    @Override
    public int compare(final Viewer viewer, final Object e1, final Object e2) {
	// Every pair compares equal, and the stable sort a viewer sorter runs keeps elements in the
	// order the content provider gives them.
	return 0;
    }
}
