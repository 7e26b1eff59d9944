/*
 * Menu action of the deployment viewer that brings up the platform properties view for the current
 * selection.
 */
package com.dravera.pas.platform.deployment2.internal.ui.actions;

import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.deployment2.internal.ui.editors.DeploymentViewerSectionPart;
import com.dravera.pas.platform.deployment2.ui.Messages;
import com.dravera.pas.platform.gui.internal.custom.handlers.ShowPropertiesHandler;

import org.eclipse.ui.PartInitException;
import org.eclipse.ui.PlatformUI;

/**
 * Opens the properties view, which shows the properties of the selected node or deployment.
 */
public class ShowPropertiesAction extends DeploymentAction {

	public ShowPropertiesAction(DeploymentViewerSectionPart part) {
		super(part);
	}

	@Override
	public void run() {
		try {
			// showView opens the view, or brings it forward when it is already open.
			PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage()
					.showView(ShowPropertiesHandler.PLATFORM_PROPERTIES_VIEW_ID);
		} catch (PartInitException e) {
			// A view that fails to open is only logged; the user gets no message.
			ExceptionLogger.logException(e);
		}
	}

	@Override
	public boolean aboutToShow() {
		setText(Messages.Show_Properties_MENU);
		// The label is set each time the menu is shown, and the action is offered only while
		// getSingleSelection returns a selection.
		return getSingleSelection() != null;
	}
}
