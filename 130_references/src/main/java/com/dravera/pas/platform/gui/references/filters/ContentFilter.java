/*
 * Viewer filter that hides elements whose exact runtime class name is in a growing list of names;
 * added names are never removed.
 */
package com.dravera.pas.platform.gui.references.filters;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerFilter;

public class ContentFilter extends ViewerFilter 
{
	private List<String> _classNames = null;
	
	public ContentFilter()
	{
		_classNames = new ArrayList<String>();
	}

	public void addFilters(List<String> classNames)
	{
		_classNames.addAll(classNames);
	}
	
	public void addFilter(String className)
	{
		_classNames.add(className);
	}
	
	public boolean select(Viewer viewer, Object parentElement, Object element) 
	{
		// Subclasses of a listed class still show, since only the exact name is compared.
		if(_classNames.contains(element.getClass().getName()))
			return false;
		else
			return true;
	}
}
