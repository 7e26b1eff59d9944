/*
 * Eclipse command handler that opens the account-movements editor on the active workbench page.
 * Unlike the account-view handler, it stays enabled whether or not a project is active. execute
 * records the user action, opens the editor and logs a PartInitException without rethrowing it.
 */
package com.dravera.pas.platform.license.gui.handlers;

import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.license.gui.views.inputs.TransactionsLogViewInput;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;
import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.PlatformUI;

public class PASunitsTransferLogViewHandler  extends AbstractHandler{
	private static Logger logger = null;
	public static Logger getLogger(){
		if (logger ==  null ){
			logger = PlatformCorePlugin.getLogger(PASunitsTransferLogViewHandler.class);
		}
		return logger;
	}
	
	public PASunitsTransferLogViewHandler(){
	}
	
	/**
	 * Always enabled; no active project or other state is checked.
	 */
	@Override
	public boolean isEnabled() {
		
		return true;
	}

	public Object execute(ExecutionEvent event) throws ExecutionException {
		PlatformCorePlugin.getUserActionsLogger().log(Level.toLevel("USER_ACTION"),"Opening Account Movements editor");
		try {
			PlatformUI.getWorkbench().getActiveWorkbenchWindow().
										getActivePage().
										openEditor(TransactionsLogViewInput.getInstance(), "com.dravera.pas.platform.license.gui.views.pasUnitsTransferLogView");
		} catch (PartInitException e) {
			ExceptionLogger.logException(e);
			e.printStackTrace();
		}
		
		// Null is returned even after a failed open, so callers cannot tell whether the editor
		// opened.
		return null;
	}

}
