/*
 * Opens the All Mappings view in the active workbench page when the command runs, after writing a
 * USER_ACTION entry to the user-actions logger. If showView fails with a PartInitException, the
 * exception is logged and thrown again inside an ExecutionException, so the command framework sees
 * the failure.
 */
package com.dravera.pas.platform.interaspect.mapping.gui.allmappings.handlers;

import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.utils.ExceptionLogger;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;
import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.PlatformUI;

public class AllMappingsHandler extends AbstractHandler {
	
	private static Logger logger;
	
	public Object execute(ExecutionEvent event) throws ExecutionException {
		PlatformCorePlugin.getUserActionsLogger().log(Level.toLevel("USER_ACTION"), "Showing the All Mappings view");
		
		try {
			PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage().showView("com.dravera.pas.platform.interaspect.mapping.gui.AllMappingsView");
		} catch (PartInitException e) {
			ExceptionLogger.logException(e);
			// The PartInitException is kept as the cause of the new exception.
			throw new ExecutionException(e.getLocalizedMessage(), e);
		}
		
		return null;
	}
	
	/**
	 * Creates the logger on the first call and reuses it afterwards.
	 */
	private static Logger getLogger() {
		if(logger == null) {
			logger = PlatformCorePlugin.getLogger(AllMappingsHandler.class);
		}
		return logger;
	}

}
