/*
 * Restores the standard names of the workbench copy and delete commands when the control it is
 * attached to loses focus. focusLost looks both commands up through the active part's command
 * service and redefines each with its label from PASMessages, keeping whatever category the
 * command already had. focusGained does nothing, so the names change only on focus loss.
 */
package com.dravera.pas.platform.gui.internal.view.focus.listener;

import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.gui.internal.PASMessages;

import org.apache.log4j.Logger;
import org.eclipse.core.commands.Category;
import org.eclipse.core.commands.Command;
import org.eclipse.core.commands.common.NotDefinedException;
import org.eclipse.swt.events.FocusEvent;
import org.eclipse.swt.events.FocusListener;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.commands.ICommandService;

/**
 * This listener is applied to the Pas Project Tree view so that the names of
 * the copy and delete commands are reset to their default menu names when the
 * tree loses the focus.
 * 
 */
public class PasProjectTreeFocusListener implements FocusListener {
	
	private static Logger logger = null;

	/**
	 * The logger is created on the first call and the same instance is returned afterwards.
	 */
	public static Logger getLogger() {
		if (logger == null) {
			logger = PlatformCorePlugin.getLogger(PasProjectTreeFocusListener.class);
		}
		return logger;
	}
	
	  public void focusGained(FocusEvent event) {		  		    
	  }
	  
	  public void focusLost(FocusEvent event) {		  
		    try {
			// Nothing is renamed when no part is active. Any exception on the way, such as from a
			// missing window or page, reaches the outer catch and is only logged.
			if(PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage().getActivePart() != null){
			ICommandService  service= (ICommandService)PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage().getActivePart().getSite().getService(ICommandService.class);			
			Command copyCommand = service.getCommand("org.eclipse.ui.edit.copy");		
			Category  copyCommandCategory = null;
			
			Command deleteCommand = service.getCommand("org.eclipse.ui.edit.delete");	
			Category  deleteCommandCategory = null;
				// getCategory throws NotDefinedException for an undefined command. The copy
				// category is read first, so if it throws, both categories stay null and both
				// define calls below pass null as the category.
				try {
					copyCommandCategory =  copyCommand.getCategory();
					deleteCommandCategory = deleteCommand.getCategory();
				} catch (NotDefinedException e) {
					ExceptionLogger.logException(e);
					getLogger().error("Cannot retrieve Command Categories" ,e);
				}
			// define replaces the command's name and sets its description to null. It does not
			// touch the command's handler.
			copyCommand.define(PASMessages.Copy_MENU, null, copyCommandCategory);
			deleteCommand.define(PASMessages.Delete_MENU, null, deleteCommandCategory);
			}
		} catch (Exception e) {
			ExceptionLogger.logException(e);
		}
	  }
	}
