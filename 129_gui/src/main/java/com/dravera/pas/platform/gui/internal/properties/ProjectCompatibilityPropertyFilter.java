/*
 * Accepts an object for the compatibility property tab only if it is an IPasProject whose project
 * is open and not corrupt on disk.
 */
package com.dravera.pas.platform.gui.internal.properties;

import com.dravera.pas.platform.logic.resources.IPasProject;

import org.eclipse.jface.viewers.IFilter;

public class ProjectCompatibilityPropertyFilter implements IFilter
{
	@Override
	public boolean select( Object toTest )
	{
		if( toTest instanceof IPasProject )
		{
			IPasProject project = (IPasProject)toTest;
			boolean enable = project.isEclipseProjectOpen() && !( project.isProjectCorruptOnDisk() );
			return enable;
		}
		return false;
	}
}
