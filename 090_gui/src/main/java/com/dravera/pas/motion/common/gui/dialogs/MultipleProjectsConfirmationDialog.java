/*
 * Fills the confirmation table for projects: the name comes from the project itself, and the
 * location is the workspace project's disk location in portable form with '/' separators. Objects
 * of any other type give null for both cells.
 */
package com.dravera.pas.motion.common.gui.dialogs;

import com.dravera.pas.motion.common.logic.logging.MotionLogger;
import com.dravera.pas.motion.common.logic.model.wrapper.MotionProject;

import java.util.Collection;

import org.eclipse.core.resources.IProject;
import org.eclipse.swt.widgets.Shell;

public class MultipleProjectsConfirmationDialog extends AMultipleItemConfirmationDialog
{
	public MultipleProjectsConfirmationDialog(Shell shell, String shellTitle, String message, Collection<MotionProject> objectsToDeleteList)
	{
		super(shell, shellTitle, message, objectsToDeleteList);
	}

	@Override
	protected String getObjectName(Object obj)
	{
		String name = null;
		if(obj instanceof MotionProject)
		{
			name = ((MotionProject) obj).getName();
		}
		return name;
	}

	@Override
	protected String getObjectLocation(Object obj)
	{
		String location = null;
		if(obj instanceof MotionProject)
		{
			MotionProject project = (MotionProject) obj;
			IProject eclipseProject = project.getEclipseProject();
			// A project with no workspace project or no location on disk gets a null location and
			// a logged warning, not an exception.
			if(eclipseProject != null && eclipseProject.getLocation() != null)
			{
				location = project.getEclipseProject().getLocation().toPortableString();
			}
			else
			{
				MotionLogger.logWarning("Can't get the location of a project in the project explorer with no corresponding data on disk");//$NON-NLS-1$
			}
		}
		return location;
	}

}
