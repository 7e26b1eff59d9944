/*
 * Opens AboutDialogCustom on the event's active shell instead of running the inherited About
 * handler's dialog, and returns null.
 */
package com.dravera.pas.motion.common.application.about;

import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.ui.handlers.HandlerUtil;
import org.eclipse.ui.internal.about.AboutHandler;
import org.eclipse.ui.internal.dialogs.AboutDialogCustom;

public class AboutHandlerCustom extends AboutHandler 
{
	
	public Object execute(ExecutionEvent event) throws ExecutionException
	{
		new AboutDialogCustom(
				HandlerUtil.getActiveShellChecked(event)).open();
		
		return null;
	}
}
