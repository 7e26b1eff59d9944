/*
 * Eclipse command handler that opens the licence-calculation editor on the active workbench page.
 * The workbench enables the command through isEnabled only while the project manager reports an
 * active project. execute logs the user action, opens the editor and logs a PartInitException
 * instead of rethrowing it.
 */
package com.dravera.pas.platform.license.gui.handlers;

import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.license.gui.views.inputs.AccountViewInput;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;
import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.PlatformUI;

public class AccountViewHandler extends AbstractHandler {
	private static Logger logger = null;
	public static Logger getLogger(){
		// Created on first call and cached, so later calls return the same logger.
		if (logger ==  null ){
			logger = PlatformCorePlugin.getLogger(AccountViewHandler.class);
		}
		return logger;
	}
	
	public AccountViewHandler(){

	}
	@Override
	public boolean isEnabled() {
		if(PlatformLogicPlugin.getProjectManager().getActivePasProject() != null)
			return true;
		else
			return false;
	}
	
	public Object execute(ExecutionEvent event) throws ExecutionException {
		// log4j's Level.toLevel returns DEBUG for a name it does not recognise.
		PlatformCorePlugin.getUserActionsLogger().log(Level.toLevel("USER_ACTION"),"Opening Licence Calculation editor");
		try {
			PlatformUI.getWorkbench().
									getActiveWorkbenchWindow().
									getActivePage().
									openEditor(AccountViewInput.getInstance(),
											"com.dravera.pas.platform.license.gui.views.accountView");
		} catch (PartInitException e) {
			ExceptionLogger.logException(e);
			e.printStackTrace();
		}
		
		return null;
	}
}
