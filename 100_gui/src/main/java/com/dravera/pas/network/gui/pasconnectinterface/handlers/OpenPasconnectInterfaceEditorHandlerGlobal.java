/*
 * Opens the PASconnect interface editor for the project manager's active project instead of a
 * selected node. The user action is logged before the workbench check, so it is recorded even when
 * nothing is opened.
 */
package com.dravera.pas.network.gui.pasconnectinterface.handlers;

import com.dravera.pas.network.gui.pasconnectinterface.utils.PasconnectInterfaceUtils;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;
import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.ui.PlatformUI;

public class OpenPasconnectInterfaceEditorHandlerGlobal extends AbstractHandler
{
	private static Logger logger = null;

	public static Logger getLogger()
	{
		if (logger == null)
		{
			// Uses OpenPasconnectInterfaceEditorHandler.class, so the messages of this handler
			// appear under that class's logger name.
			logger = PlatformCorePlugin.getLogger(OpenPasconnectInterfaceEditorHandler.class);
		}
		return logger;
	}

	@Override
	public Object execute(final ExecutionEvent event) throws ExecutionException
	{
		PlatformCorePlugin.getUserActionsLogger().log(Level.toLevel("USER_ACTION"), //$NON-NLS-1$
				"Opening PASconnect Interface editor"); //$NON-NLS-1$
		if (PlatformUI.isWorkbenchRunning())
		{
			// The active project is passed on without a null check here.
			final IPasProject pasProject = PlatformLogicPlugin.getProjectManager().getActivePasProject();
			PasconnectInterfaceUtils.doOpenEditor(pasProject);
		}
		return null;
	}

}
