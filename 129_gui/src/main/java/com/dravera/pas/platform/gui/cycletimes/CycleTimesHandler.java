/*
 * Opens the cycle-times editor for the active PAS project in the active page of the window that
 * ran the command. It wraps the project in a CycleTimesEditorInput and opens it under the editor
 * id given in the openEditor call.
 */
package com.dravera.pas.platform.gui.cycletimes;

import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;

import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.handlers.HandlerUtil;

public class CycleTimesHandler extends AbstractHandler {
	/**
	 * The constructor.
	 */
	public CycleTimesHandler() {
	}

	/**
	 * The command has been executed, so extract the needed information
	 * from the application context.
	 */
	public Object execute(ExecutionEvent event) throws ExecutionException {
		// The checked variant throws ExecutionException when there is no active window; a window
		// without an active page makes the command return null without opening anything.
		IWorkbenchWindow window = HandlerUtil.getActiveWorkbenchWindowChecked(event);
		IWorkbenchPage page = window.getActivePage();
		if (page != null) {				
			IPasProject pasProject = PlatformLogicPlugin.getProjectManager().getActivePasProject();
			IEditorInput input = new CycleTimesEditorInput(pasProject);
			try {
				page.openEditor(input, "com.dravera.pas.platform.cycletimes.editor");
			} catch (PartInitException e) {
				// An editor that fails to initialise is logged first and then rethrown unchecked,
				// so the caller still sees the failure.
				ExceptionLogger.logException(e);
				throw new RuntimeException(e);
			}
		}
		return null;
	}
}
