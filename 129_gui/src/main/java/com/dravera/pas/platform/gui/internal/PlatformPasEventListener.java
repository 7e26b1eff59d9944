/*
 * Expands the node of a newly activated project in the project view's common viewer; other event
 * types are ignored.
 */
package com.dravera.pas.platform.gui.internal;

import com.dravera.pas.platform.gui.internal.control.ProjectViewManager;
import com.dravera.pas.platform.logic.pasevent.IPasEvent;
import com.dravera.pas.platform.logic.pasevent.IPasEventListener;
import com.dravera.pas.platform.logic.resources.IPasProject;

import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.navigator.CommonViewer;

public class PlatformPasEventListener implements IPasEventListener {
	
	@Override
  public void handleEvent(IPasEvent event) {		
		if(event.getType().equals("com.dravera.pas.platform.logic.project.activate")) {
			onProjectActivate(event);	
		} 
	}

	private void onProjectActivate(IPasEvent event) {
		if(PlatformUI.isWorkbenchRunning()) {
			expandProjectNode(event.getProject());			
		}
	}

	private void expandProjectNode(final IPasProject pasProject) {
		final CommonViewer commonViewer = ProjectViewManager.getCommonViewer();
		// If the viewer is not available, the project node stays collapsed.
		if(commonViewer != null) {
			// expand the project node on the UI thread
			Display.getDefault().asyncExec(new Runnable() {
				// asyncExec queues this on the UI thread and returns at once, so the event sender
				// does not wait for the expansion.
				public void run() {
					commonViewer.setExpandedState(pasProject, true);
				}
			});
		}	
	}
}
