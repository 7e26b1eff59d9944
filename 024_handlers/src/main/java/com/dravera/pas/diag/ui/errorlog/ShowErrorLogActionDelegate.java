/*
 * Opens the error log view when its action runs. It opens the view only after the local runtime
 * sync returns true and only once the workbench has finished starting.
 */
package com.dravera.pas.diag.ui.errorlog;

import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.gui.util.ProjectSyncUtil;

import org.eclipse.jface.action.IAction;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.IWorkbenchWindowActionDelegate;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.PlatformUI;

/**
 * Opens the diagnostic error log view.
 */
public class ShowErrorLogActionDelegate implements IWorkbenchWindowActionDelegate {

	@Override
	public void dispose() {
	}

	@Override
	public void init(IWorkbenchWindow window) {
	}

	@Override
	public void run(IAction action) {
		try {
			// The view opens only after the local runtime sync reports true.
			if (ProjectSyncUtil.syncLocalRuntimeIfNecessaryAllowMultipleOnlineActions()) {
				IWorkbench workbench = PlatformUI.getWorkbench();
				// While the workbench is starting there may be no active window, so nothing is
				// opened.
				if (!workbench.isStarting()) {
					workbench.getActiveWorkbenchWindow().getActivePage().showView(DiagnosticErrorLogView.ID);
				}
			}
		} catch (PartInitException pex) {
			// A view that cannot be created is only logged, and the action ends quietly.
			ExceptionLogger.logException(pex);
		}
	}

	@Override
	public void selectionChanged(IAction action, ISelection selection) {
	}
}
