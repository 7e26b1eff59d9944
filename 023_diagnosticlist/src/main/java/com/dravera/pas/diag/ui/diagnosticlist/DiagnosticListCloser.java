/*
 * Listens for platform events and, when a project-close event arrives, hides and then disposes the
 * diagnostic list view in the active workbench page. This happens only if the workbench is running
 * and both a window and a page are active. Any exception on this path is logged and printed rather
 * than passed back to the code that raised the event.
 */
package com.dravera.pas.diag.ui.diagnosticlist;

import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.logic.pasevent.IPasEvent;
import com.dravera.pas.platform.logic.pasevent.IPasEventListener;
import com.dravera.pas.platform.logic.resources.IPasProject;

import org.eclipse.ui.IViewPart;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PlatformUI;

public class DiagnosticListCloser implements IPasEventListener {

	private static String DIAG_LIST_ID = "com.dravera.pas.diag.ui.diagnosticlist.DiagnosticListView";

	public void closeProjectFinalisation(IPasProject pasProject) {
		try {
			if(PlatformUI.isWorkbenchRunning()){
				IWorkbenchWindow workbenchWindow = PlatformUI.getWorkbench().getActiveWorkbenchWindow();
				if (workbenchWindow != null) {
					IWorkbenchPage page = workbenchWindow.getActivePage();
					if (page != null) {
						// findView returns null when the view is not open in this page, and then
						// nothing is hidden or disposed.
						IViewPart diagList = page.findView(DIAG_LIST_ID);
						if (diagList != null) {
							page.hideView(diagList);
							diagList.dispose();
						}
					}
				}
			}
		} catch (Exception ex) {
			ExceptionLogger.logException(ex);
			ex.printStackTrace();
		}
	}

	@Override
	public void handleEvent(IPasEvent event) {
		// Only the project-close event type triggers cleanup; every other event type is ignored.
		if (event.getType().equals("com.dravera.pas.platform.logic.project.close")) {
			closeProjectFinalisation(event.getProject());
		}
	}
}
