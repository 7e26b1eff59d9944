/*
 * Binds the save key to the PAS save action. Each execution logs the key press as a user action,
 * then runs the PASSaveAction instance obtained for the active workbench window, and returns null.
 */
package com.dravera.pas.platform.gui.internal.custom.handlers;

import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.gui.PlatformUIPlugin;
import com.dravera.pas.platform.gui.internal.PASSaveAction;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;
import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;

/** 
 * Handler for the save key binding, it invokes {@link PASSaveAction#run()}
 * for the active workbench window.
 */
public class SaveKeyBindingHandler extends AbstractHandler {

	/**
	 * Get the logger
	 * @return the logger
	 */
	public static Logger getLogger() {
		// Nothing is cached here: every call asks PlatformCorePlugin for the logger again.
		return PlatformCorePlugin.getLogger(SaveKeyBindingHandler.class);
	}
	
	@Override
	public Object execute(ExecutionEvent event) throws ExecutionException {
        
        PlatformCorePlugin.getUserActionsLogger().log(
        		Level.toLevel("USER_ACTION"), "CTRL + S is pressed - SaveKeyBindingHandler");
        // The action is looked up on every execution, so the save targets whichever workbench
        // window is active when the key is pressed.
        PASSaveAction pasSaveAction = PASSaveAction.getInstance(PlatformUIPlugin.getDefault().
        		getWorkbench().getActiveWorkbenchWindow());
        pasSaveAction.run();
        return null;
        
	}
}
