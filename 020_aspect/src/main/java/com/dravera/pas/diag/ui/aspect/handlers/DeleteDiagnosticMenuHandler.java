package com.dravera.pas.diag.ui.aspect.handlers;

import com.dravera.pas.diag.ui.aspect.util.DeleteTreeItems;
import com.dravera.pas.diag.ui.aspect.util.GUIUtils;
import com.dravera.pas.platform.core.PlatformCorePlugin;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;
import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;

/**
 * Command handler class for the context menu item "Delete". It deletes selected
 * diagnostic items.
 * 
 */
public class DeleteDiagnosticMenuHandler extends AbstractHandler {

	private static Logger logger = null;

	// TODO: Insert a utility class that obtains the loggers for each class.
	public static Logger getLogger() {
		if (logger == null) {
			logger = PlatformCorePlugin
					.getLogger(DeleteDiagnosticMenuHandler.class);
		}
		return logger;
	}

	@Override
	public Object execute(ExecutionEvent event) throws ExecutionException {

		// The action is logged before anything is deleted, whether or not anything ends up being
		// removed.
		PlatformCorePlugin.getUserActionsLogger().log(
				Level.toLevel("USER_ACTION"), "Deleting diagnostic item");

		// Running the constructor is what performs the delete; the argument's meaning lies with
		// DeleteTreeItems.
		new DeleteTreeItems(true);

		// Force a refresh of the diagnostic editor
		GUIUtils.refreshDiagEditor();

		return null;
	}
}
