/*
 * Opens the workbench view whose ID arrives as a command parameter. If the view fails to
 * initialise, it shows a message box and logs the exception, and the command still returns null.
 */
package com.dravera.pas.motion.common.application.gui.handlers;

import com.dravera.pas.motion.common.application.internal.resources.Messages;
import com.dravera.pas.motion.common.gui.utils.MotionMessageBox;
import com.dravera.pas.motion.common.logic.logging.MotionLogger;

import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.PlatformUI;

/**
 * The handler is responsible for opening Views
 *
 */
public class OpenViewHandler extends AbstractHandler
{

	@Override
	public Object execute(ExecutionEvent event) throws ExecutionException
	{
		// getParameter yields null when the command is invoked without this parameter.
		String viewID = event.getParameter("com.dravera.pas.motion.common.application.showviewparameter"); //$NON-NLS-1$
		try
		{
			//show Views
			PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage().showView(viewID);
		}
		catch (PartInitException e)
		{
			MotionMessageBox.showMessage(Messages.OpenView_Initialization_Error);
			MotionLogger.logError(e);
		}

		return null;

	}
	
	
}
