/*
 * Brings the project manager view, found by its view id constant, to the front of the active
 * workbench page when the command runs. If the view part cannot be initialised, the user sees a
 * message box and the exception is logged; the command returns null either way.
 */
package com.dravera.pas.motion.common.gui.handler;

import com.dravera.pas.motion.common.gui.utils.MotionMessageBox;
import com.dravera.pas.motion.common.logic.logging.MotionLogger;

import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.PlatformUI;

/**
 * ShowProjectTreeHandler
 *
 */
public class ShowProjectTreeHandler extends AbstractHandler {
	/**
	 * The specific Id for the Project Manager View
	 */
	private final static String ProjectManangerViewID = "com.dravera.pas.motion.common.gui.projecttree.view";
	
	
	@Override
	public Object execute(ExecutionEvent event) throws ExecutionException {
		IWorkbenchWindow iwb = PlatformUI.getWorkbench().getActiveWorkbenchWindow();
		try {
			// showView opens the view if it is not already open, then activates it.
			iwb.getActivePage().showView(ProjectManangerViewID);
		} catch (PartInitException e) {
			MotionMessageBox.showMessage("Could not initialize the requested workbench part."); //$NON-NLS-1$
			MotionLogger.logError(e);
		}
		return null;
	}

}
