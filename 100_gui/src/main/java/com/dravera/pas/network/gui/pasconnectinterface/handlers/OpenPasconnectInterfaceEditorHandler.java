/*
 * Opens the PASconnect interface editor for the project behind a project-tree node, reached by two
 * routes. A double click reaches open(), while the context-menu command reaches execute(), which
 * takes the first element of the current structured selection. Both routes pass the node's project
 * to PasconnectInterfaceUtils.doOpenEditor and first log a user action that names the route.
 * isHandled() reports the same type test that open() applies, and the action-delegate and
 * initialization-data methods do nothing.
 */
package com.dravera.pas.network.gui.pasconnectinterface.handlers;

import com.dravera.pas.network.gui.pasconnectinterface.projecttree.PasconnectInterfaceNode;
import com.dravera.pas.network.gui.pasconnectinterface.utils.PasconnectInterfaceUtils;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.gui.control.IDoubleClickOpenEditor;
import com.dravera.pas.platform.logic.resources.IPasProject;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;
import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.ui.IActionDelegate;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.handlers.HandlerUtil;

public class OpenPasconnectInterfaceEditorHandler extends AbstractHandler implements IDoubleClickOpenEditor, IActionDelegate
{
	/**
	 * Created on the first getLogger call and reused afterwards.
	 */
	private static Logger logger = null;

	public static Logger getLogger()
	{
		if (logger == null)
		{
			logger = PlatformCorePlugin.getLogger(OpenPasconnectInterfaceEditorHandler.class);
		}
		return logger;
	}

	@Override
	public void setInitializationData(final IConfigurationElement config, final String propertyName, final Object data)
			throws CoreException
	{
	}

	@Override
	public boolean open(final Object classObject)
	{
		if (classObject instanceof PasconnectInterfaceNode)
		{
			PlatformCorePlugin.getUserActionsLogger().log(Level.toLevel("USER_ACTION"), //$NON-NLS-1$
					"Opening PASconnect Interface editor - double click"); //$NON-NLS-1$
			final PasconnectInterfaceNode node = (PasconnectInterfaceNode) classObject;
			final IPasProject pasProject = node.getPasProject();
			PasconnectInterfaceUtils.doOpenEditor(pasProject);

			// True tells the caller the double click was handled; any object that is not a
			// PasconnectInterfaceNode gives false and opens nothing.
			return true;
		}
		return false;
	}

	@Override
	public boolean isHandled(final Object classObject)
	{
		return classObject instanceof PasconnectInterfaceNode;
	}

	@Override
	public Object execute(final ExecutionEvent event) throws ExecutionException
	{
		// Without a running workbench nothing is logged or opened; the result is null in both
		// cases.
		if (PlatformUI.isWorkbenchRunning())
		{
			PlatformCorePlugin.getUserActionsLogger().log(Level.toLevel("USER_ACTION"), //$NON-NLS-1$
					"Opening PASconnect Interface editor - context menu"); //$NON-NLS-1$
			final IPasProject pasProject = getProjectFromSelection(event);
			// Null when the selection is not structured, is empty, or its first element is not a
			// PasconnectInterfaceNode.
			if (pasProject != null)
			{
				PasconnectInterfaceUtils.doOpenEditor(pasProject);
			}
		}
		return null;
	}

	@Override
	public void run(final IAction action)
	{
		// Nothing to do here: the popup action only registers the double click's opener.
	}

	@Override
	public void selectionChanged(final IAction action, final ISelection selection)
	{
		// Nothing to do here.
	}

	private IPasProject getProjectFromSelection(final ExecutionEvent event)
	{
		final ISelection selection = HandlerUtil.getCurrentSelection(event);
		if (selection instanceof IStructuredSelection)
		{
			final IStructuredSelection ssel = (IStructuredSelection) selection;
			// Only the first element counts, so a multi-selection opens at most one editor.
			final Object element = ssel.getFirstElement();
			if (element instanceof PasconnectInterfaceNode)
			{
				final PasconnectInterfaceNode node = (PasconnectInterfaceNode) element;
				return node.getPasProject();
			}
		}
		return null;
	}

}
