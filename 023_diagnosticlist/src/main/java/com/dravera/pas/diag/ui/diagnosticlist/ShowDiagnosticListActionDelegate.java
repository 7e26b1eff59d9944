/*
 * Workbench window action that opens the diagnostic list view. It opens the view only when no
 * firmware service activity is in progress and the local runtime sync returns true. It does
 * nothing while the workbench is still starting. A PartInitException from showView is logged and
 * printed, and other exceptions propagate.
 */
package com.dravera.pas.diag.ui.diagnosticlist;

import com.dravera.pas.diag.ui.diagnosticlist.resources.Messages;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.gui.util.OnlineOpenEditorActivityUtil;
import com.dravera.pas.platform.gui.util.ProjectSyncUtil;

import java.util.Arrays;

import org.eclipse.jface.action.IAction;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.IWorkbenchWindowActionDelegate;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.PlatformUI;

/**
 * Opens the Diagnostic List view
 */
public class ShowDiagnosticListActionDelegate implements IWorkbenchWindowActionDelegate {

	@Override
	public void dispose() {
	}

	@Override
	public void init(IWorkbenchWindow window) {
	}

	@Override
	public void run(IAction action) {
		// Don't open the Diagnostic List view while a firmware activity is in progress
		if (!OnlineOpenEditorActivityUtil.areSpecificOnlineActivitiesInProgress(Arrays.asList((new String[]{"com.dravera.pas.network.firmware1.service"})),Messages.getString("diagListCannotOpen")))
		{
			try {
				// If the sync returns false, the action stops here without opening the view.
				if (ProjectSyncUtil.syncLocalRuntimeIfNecessaryAllowMultipleOnlineActions()) {

					IWorkbench workbench = PlatformUI.getWorkbench();
					IWorkbenchPage page = workbench.getActiveWorkbenchWindow().getActivePage();

					// The action does nothing while the workbench is still starting up.
					if ( ! workbench.isStarting() ) {
						page.showView(DiagnosticListView.ID);
					}
				}

			} catch (PartInitException pex) {
				ExceptionLogger.logException(pex);
				pex.printStackTrace();
			}
		}
	}

	@Override
	public void selectionChanged(IAction action, ISelection selection) {
	}
}
