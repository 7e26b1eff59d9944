/*
 * Eclipse command handler that records a user-action log entry and then opens the price list
 * editor in the active workbench page, using a shared input object and a fixed editor id.
 */
package com.dravera.pas.platform.cost.gui.handlers;

import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.cost.gui.views.inputs.PriceListViewInput;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;
import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.PlatformUI;

public class PriceListViewHandler extends AbstractHandler {

	private static Logger logger = null;

	/**
	 * Created on the first call and cached in the static field for later calls.
	 */
	public static Logger getLogger() {
		if (logger == null)
			logger = PlatformCorePlugin
					.getLogger(PriceListViewHandler.class);
		return logger;
	}

	/**
	 * the command has been executed, so log the user action and open the
	 * price list editor in the active workbench page.
	 */
	public Object execute(ExecutionEvent event) throws ExecutionException {
		PlatformCorePlugin.getUserActionsLogger().log( 
				Level.toLevel("USER_ACTION"), "Opening Value List editor");
		try {
			// Because the input comes from getInstance, repeated runs pass the same object, so the
			// workbench can bring forward an already open editor with that input and id.
			PlatformUI
					.getWorkbench()
					.getActiveWorkbenchWindow()
					.getActivePage()
					.openEditor(PriceListViewInput.getInstance(),
							"com.dravera.pas.platform.cost.gui.views.priceListView");
		} catch (PartInitException e) {
			// A failure to open is logged and not rethrown, so the command still ends normally.
			ExceptionLogger.logException(e);
			e.printStackTrace();
		}

		return null;
	}
}
