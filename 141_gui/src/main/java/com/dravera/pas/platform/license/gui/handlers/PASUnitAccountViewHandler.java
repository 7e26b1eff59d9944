/*
 * Eclipse command handler that opens the PAS units accounts editor on the active workbench page.
 * Without an isEnabled override, AbstractHandler's default enablement applies, and a failure to
 * open is logged, not rethrown.
 */
package com.dravera.pas.platform.license.gui.handlers;

import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.license.gui.views.inputs.ReceiptViewInput;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;
import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.PlatformUI;

public class PASUnitAccountViewHandler extends AbstractHandler {
	private static Logger logger = null;
	public static Logger getLogger(){
		// Created on first call and cached in the static field.
		if (logger ==  null ){
			logger = PlatformCorePlugin.getLogger(PASUnitAccountViewHandler.class);
		}
		return logger;
	}
	
	public PASUnitAccountViewHandler(){
	}
	public Object execute(ExecutionEvent event) throws ExecutionException {
		PlatformCorePlugin.getUserActionsLogger().log(Level.toLevel("USER_ACTION"),"Opening PASUnits Accounts editor");
		try {
			// If an editor with an equal input and this editor id is already open, the workbench
			// activates it instead of opening a second one.
			PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage().
								openEditor(ReceiptViewInput.getInstance(), "com.dravera.pas.platform.license.gui.views.receiptView");
		} catch (PartInitException e) {
			ExceptionLogger.logException(e);
			e.printStackTrace();
		}
		
		return null;
	}
}
