package com.dravera.pas.profinet.mapping.sorters;

import java.text.Collator;

import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerSorter;

/**
 * This sorter does nothing, maintaining the natural order of the table, that is the way the model is ordered.
 */
public class NaturalOrderViewerSorter extends ViewerSorter
{
	public NaturalOrderViewerSorter()
	{
		super();
	}

	public NaturalOrderViewerSorter(Collator collator)
	{
		super(collator);
	}

	/**
	 * Returning 0 for every pair makes all elements equal, so the viewer keeps the order the
	 * content provider delivers.
	 */
	@Override
	public int compare(Viewer viewer, Object e1, Object e2)
	{
		return 0;
	}
}
