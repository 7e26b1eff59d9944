/*
 * Opens the Profinet editor on the workspace file that holds a given Profinet configuration,
 * acting as a double-click handler for the project tree. open logs a user action, opens the editor
 * and logs any PartInitException instead of passing it on. openProfinetPageEditor can also be
 * called directly and does propagate that exception. The view action delegate methods have empty
 * bodies.
 */
package com.dravera.pas.profinet.ui.action;

import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.gui.control.IDoubleClickOpenEditor;
import com.dravera.pas.platform.gui.internal.control.ProjectViewManager;
import com.dravera.pas.profinet.model.model.ProfinetConfiguration;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;
import org.eclipse.core.resources.IFile;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.workspace.util.WorkspaceSynchronizer;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.IViewActionDelegate;
import org.eclipse.ui.IViewPart;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.part.FileEditorInput;

/**
 * OpenProfinetEditorAction is used to launch the ProfinetEditor.
 */
public class OpenProfinetEditorAction implements IDoubleClickOpenEditor, IViewActionDelegate
{
	public static Logger getLogger()
	{
		return PlatformCorePlugin.getLogger(OpenProfinetEditorAction.class);
	}

	@Override
	public boolean isHandled(Object classObject)
	{
		return false;
	}

	/**
	 * Returns false in every case, whether or not an editor was opened, and ignores objects that
	 * are not Profinet configurations.
	 */
	public boolean open(Object classObject)
	{
		if (classObject instanceof ProfinetConfiguration)
		{
			ProfinetConfiguration profinetConfiguration = (ProfinetConfiguration) classObject;
			PlatformCorePlugin.getUserActionsLogger().log(Level.toLevel("USER_ACTION"), "Opening profinet configurator");
			try
			{
				openProfinetPageEditor(profinetConfiguration);
			}
			catch (PartInitException e)
			{
				ExceptionLogger.logException(e);
			}
		}
		return false;
	}

	/**
	 * 
	 * @param profinetConfig
	 * @return - the PAS ProfinetEditor object
	 * Open ProfinetEditor after getting an IEditorPart object
	 * @throws PartInitException
	 */
	public static IEditorPart openProfinetPageEditor(ProfinetConfiguration profinetConfig) throws PartInitException
	{
		IEditorPart result = null;
		Resource resource = profinetConfig.eResource();
		// The file comes from the configuration's EMF resource; when that resource maps to no
		// workspace file, nothing is opened and null is returned.
		IFile iFile = WorkspaceSynchronizer.getFile(resource);
		if (iFile != null)
		{
			FileEditorInput profinetEditorInput = new FileEditorInput(iFile);
			// Opens and activates the editor with this id in the active page; the workbench reuses
			// an editor already open on the same file input.
			result = PlatformUI	.getWorkbench()
								.getActiveWorkbenchWindow()
								.getActivePage()
								.openEditor(profinetEditorInput, "com.dravera.pas.profinet.ui.editor.ProfinetEditorID", true);
			// The project tree is refreshed only when an editor was actually requested.
			ProjectViewManager.getCommonViewer().refresh();
		}
		return result;

	}

	@Override
	public void init(IViewPart view)
	{
	}

	@Override
	public void run(IAction action)
	{
	}

	@Override
	public void selectionChanged(IAction action, ISelection selection)
	{
	}

	@Override
	public void setInitializationData(IConfigurationElement config, String propertyName, Object data) throws CoreException
	{
	}
}
