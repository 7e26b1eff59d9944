/*
 * Eclipse command handler that writes a user-action log entry and then opens the SNTP
 * configuration dialog for the active PAS project. It uses the same steps as the OPC handler but
 * also hands the dialog the project that the project manager reports as active.
 */
package com.dravera.pas.network.servers.ui.handlers;

import com.dravera.pas.network.servers.ui.dialogs.SNTPConfigurationDialog;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;
import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.swt.widgets.Display;

public class ConfigureSNTPServerHandler extends AbstractHandler {

	/**
	 * Created lazily by getLogger, so the plugin logger is only looked up when first asked for.
	 */
	private static Logger logger = null;

	/**
	 * Returns the class logger, creating it on first use.
	 * @return the logger of this handler
	 */
	public static Logger getLogger() {
		if(logger == null){
			logger = PlatformCorePlugin.getLogger(ConfigureSNTPServerHandler.class);
		}
		return logger;
	}

	/* (non-Javadoc)
	 * @see org.eclipse.core.commands.AbstractHandler#execute(org.eclipse.core.commands.ExecutionEvent)
	 */
	@Override
	public Object execute(ExecutionEvent event) throws ExecutionException {
		// Logs through the shared user-actions logger, not this class's own logger.
		PlatformCorePlugin.getUserActionsLogger().log(Level.toLevel("USER_ACTION"), "Configuring SNTP Server");
		// The dialog gets whatever project is active at the moment the command runs.
		SNTPConfigurationDialog sntpDialog = new SNTPConfigurationDialog(Display.getDefault().getActiveShell(),
				PlatformLogicPlugin.getProjectManager().getActivePasProject());
		sntpDialog.open();
		// The Eclipse handler contract reserves the return value and expects null.
		return null;
	}
}
