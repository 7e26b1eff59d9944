package com.dravera.pas.platform.gui.internal.navigator.filter;

import com.dravera.pas.platform.logic.internal.resources.PasProject;
import com.dravera.pas.platform.model.meta.ElementListReader;

import java.text.Collator;
import java.util.List;

import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerSorter;

public class CNFViewSorter extends ViewerSorter {
	/**
	 * The reader is created per sorter instance with this class as its key, and it supplies the
	 * default element order.
	 */
	private ElementListReader reader = new ElementListReader(this.getClass());
	
	public CNFViewSorter() {
		
	}
	
	public CNFViewSorter(Collator collator) {
		super(collator);
	}
	
	/**
	 * Sorts two projects by name, all other elements by the position of their
	 * class name in the element list.
	 */
	@Override
	public int compare(final Viewer viewer, final Object e1, final Object e2) {
		
		String name1 = null;
		String name2 = null;
		
		if (e1 instanceof PasProject) {
			name1 = ((PasProject)e1).getName();
		}
		if (e2 instanceof PasProject) {
			name2 = ((PasProject)e2).getName();
		}
			
		// Names are compared only when both elements are projects. The comparison is
		// case-sensitive and ignores the collator passed to the constructor.
		if (name1 != null && name2 != null) {
			return name1.compareTo(name2);
		}
		
		// 1. Get the List which contains default order / default filter
		// 2. compare the location of the filters
		List<String> list = reader.getElements();
		// Classes not in the element list get index -1, so they sort before every listed class. A
		// project compared with a non-project also falls through to this index order.
		int index1 = list.indexOf(e1.getClass().getSimpleName());
		int index2 = list.indexOf(e2.getClass().getSimpleName());
		
		// Subtraction is safe here because both indices lie between -1 and the list size. Example:
		// positions 3 and 1 give 2, so e1 sorts after e2.
		return index1 - index2;
	}
	
}
