/*
 * Opens the PAS properties view in the active workbench page after logging the request as a user
 * action. If the view cannot be created, the PartInitException is logged twice, through
 * ExceptionLogger and through this class's logger, and is not passed to the caller.
 */
package com.dravera.pas.platform.gui.internal.custom.handlers;

import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.utils.ExceptionLogger;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;
import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.PlatformUI;

/**
 * Handler to show the PAS Properties view 
 *
 */
public class ShowPropertiesHandler extends AbstractHandler{
	
	/** id of the platform properties view */
	public final static String PLATFORM_PROPERTIES_VIEW_ID = "com.dravera.pas.PropertySheet";
	
	/**
	 * Holds reference to the logger
	 */
	private static Logger logger = null;
	
	/**
	 * Get the logger
	 * @return the logger
	 */
	public static Logger getLogger() {
		// The logger is created on the first call and reused afterwards.
		if (logger == null) {
			logger = PlatformCorePlugin.getLogger(ShowPropertiesHandler.class);
		}
		return logger;
	}

	public Object execute(ExecutionEvent event) throws ExecutionException {

		//log the action
		PlatformCorePlugin.getUserActionsLogger().log(Level.toLevel("USER_ACTION"), 
				"Showing properties");
		
		String errorMessage =  "cannot show view " + PLATFORM_PROPERTIES_VIEW_ID;
		try {
			// showView opens the view or brings it to the front if it is already open, and it
			// throws PartInitException when the view cannot be created.
			PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage().showView(PLATFORM_PROPERTIES_VIEW_ID);
		} catch (PartInitException e) {
			ExceptionLogger.logException((Exception)e);
			getLogger().error(errorMessage, e);		    
		}

		// Null is returned in both outcomes, so a caller cannot tell whether the view opened.
		return null;
	}
}
