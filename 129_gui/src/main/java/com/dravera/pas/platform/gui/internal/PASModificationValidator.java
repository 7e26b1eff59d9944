/*
 * Vetoes an edit unless every file belongs to the active PAS project's Eclipse project and none is
 * read-only. validateEdit tests project membership before writability, so only the first failing
 * reason is shown as a warning in the status line. Any rejection returns one shared error status;
 * acceptance returns the platform OK status.
 */
package com.dravera.pas.platform.gui.internal;

import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;

import org.apache.log4j.Logger;
import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.gmf.runtime.common.core.command.IModificationValidator;
import org.eclipse.jface.action.IStatusLineManager;
import org.eclipse.swt.graphics.Image;
import org.eclipse.ui.ISharedImages;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.PlatformUI;

/**
 * Rejects edits of files that are not in the active project or are read-only,
 * and shows the reason in the status line.
 */
public class PASModificationValidator implements IModificationValidator {
	private static Logger logger = null;
	
	/**
	 * Creates the logger on first use and caches it in the static field.
	 */
	private static Logger getLogger() {
		if (logger == null)
			logger = PlatformCorePlugin.getLogger(PASModificationValidator.class);
		return logger;
	}
	
	/**
	 * Returned for both rejection reasons, so callers cannot tell them apart from the status
	 * alone.
	 */
	private static IStatus STATUS_ERROR = new Status
			(IStatus.ERROR, "com.dravera.pas.platform.gui", 0, "Cannot modify files in active project", null);
	
	private IStatusLineManager _statusLineManager;
	
	public PASModificationValidator(IStatusLineManager statusLineManager)
	{
		_statusLineManager = statusLineManager;
	}
	
	
	
	public IStatus validateEdit(IFile[] files)
	{
		String msg = null;
		// A file that is both outside the project and read-only gets this message, because this
		// test runs first.
		if (!filesAreInActiveProject(files))
		{
			msg = "Cannot modify item as it belongs to an inactive project";
		}
		else if (!filesAreWriteable(files))
		{
			msg = "Cannot modify item as the files associated with it are read-only";
		}
		if (msg != null)
		{
			// Show the reason in the status line
			IWorkbench workbench = PlatformUI.getWorkbench();
			// The error status is returned even when no workbench exists to show the message.
			if (workbench != null)
			{
				Image warningImage = workbench.getSharedImages().getImage(ISharedImages.IMG_OBJS_WARN_TSK);
				_statusLineManager.setMessage(warningImage, msg);
			}
		
			return (STATUS_ERROR);
		}
		
		return Status.OK_STATUS;
	}

	
	private boolean filesAreWriteable(IFile[] files)
	{
		for (IFile file : files)
		{
			if (file.isReadOnly())
			{
				return false;
			}
		}
		return true;
	}

	/**
	 * With no active project every call fails, even for an empty array. With an active project, an
	 * empty array passes.
	 */
	private boolean filesAreInActiveProject(IFile[] files)
	{
		IPasProject activeProject = PlatformLogicPlugin.getProjectManager().getActivePasProject();
		if (activeProject == null)
			return false;
		
		for (IFile file : files)
		{
			IProject eclipseProject = file.getProject();
			if (eclipseProject == null)
			{
				getLogger().error("Cannot get eclipse project for file.");
				return false;
			}
			// Compares project handles by reference, not by name.
			if (eclipseProject != activeProject.getEclipseProject())
				return false;
		}
		return true;
	}

}
