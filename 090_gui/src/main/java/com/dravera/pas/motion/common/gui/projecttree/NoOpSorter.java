package com.dravera.pas.motion.common.gui.projecttree;

import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerComparator;

/**
 * Don't sort the items.  Keep them in the same order in which they were added
 * 
 *
 */
public class NoOpSorter extends ViewerComparator {

	@Override
	public int compare(Viewer viewer, Object e1, Object e2) {
		// All elements compare as equal, so the order stays the same as the one the content
		// provider returned.
		return 0;
	}
}
