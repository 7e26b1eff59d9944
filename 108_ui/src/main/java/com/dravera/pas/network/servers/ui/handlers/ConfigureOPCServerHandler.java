/*
 * Eclipse command handler that writes a user-action log entry and then opens the OPC configuration
 * dialog on top of the currently active window.
 */
package com.dravera.pas.network.servers.ui.handlers;

import com.dravera.pas.network.servers.ui.dialogs.OPCConfigurationDialog;
import com.dravera.pas.platform.core.PlatformCorePlugin;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;
import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.swt.widgets.Display;

public class ConfigureOPCServerHandler extends AbstractHandler {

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
			logger = PlatformCorePlugin.getLogger(ConfigureOPCServerHandler.class);
		}
		return logger;
	}

	/* (non-Javadoc)
	 * @see org.eclipse.core.commands.AbstractHandler#execute(org.eclipse.core.commands.ExecutionEvent)
	 */
	@Override
	public Object execute(ExecutionEvent event) throws ExecutionException {
		// Logs through the shared user-actions logger, not this class's own logger.
		PlatformCorePlugin.getUserActionsLogger().log(Level.toLevel("USER_ACTION"), "Configuring OPC Server");
		// getActiveShell may return null when no window of the display has focus, and the dialog
		// is then built without a parent.
		OPCConfigurationDialog opcDialog = new OPCConfigurationDialog(Display.getDefault().getActiveShell());
		opcDialog.open();


		// The Eclipse handler contract reserves the return value and expects null.
		return null;
	}



}
