/*
 * Highlights the selected deployment element in the editor page's other views. aboutToShow shows
 * the entry for a single selected deployable IDeploymentNode or a single IDeployment2. isEnabled
 * always returns true, so visibility is the only gate. run hands the first selected element and
 * this action's part to the page.
 */
package com.dravera.pas.platform.deployment2.internal.ui.actions;

import com.dravera.pas.platform.deployment2.deploymentModel.IDeployment2;
import com.dravera.pas.platform.deployment2.internal.ui.editors.DeploymentViewerSectionPart;
import com.dravera.pas.platform.deployment2.logic.IDeploymentEditorSelection;
import com.dravera.pas.platform.deployment2.logic.IDeploymentNode;
import com.dravera.pas.platform.deployment2.ui.ImageUtils;
import com.dravera.pas.platform.deployment2.ui.Messages;

import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.viewers.IStructuredSelection;

public class ShowInOtherViewAction extends DeploymentAction {

	public ShowInOtherViewAction(DeploymentViewerSectionPart part) {
		super(part);
	}

	private static final ImageDescriptor IMAGE_DESCRIPTOR = ImageUtils
			.getImageDescriptorFromRegistry("/images//obj16/synced.gif");

	@Override
	public void run() {
		IStructuredSelection selection = getStructuredSelection();
		if (selection != null) {
			// Only the first element is used, cast to IDeploymentEditorSelection, and the action's
			// own part is passed with it.
			getEditor().getPage().highlightObject(
					(IDeploymentEditorSelection) selection.getFirstElement(), getPart());
		}
	}

	@Override
	public boolean aboutToShow() {
		setText(Messages.Show_In_Other_Views_MENU);
		setImageDescriptor(IMAGE_DESCRIPTOR);
		Object o = getSingleSelection();
		if (o instanceof IDeploymentNode) {
			IDeploymentNode node = (IDeploymentNode) o;
			// A non-deployable node hides the entry.
			return node.isDeployable();
		} else if (o instanceof IDeployment2) {
			return true;
		}
		return false;
	}

	@Override
	public boolean isEnabled() {
		return true;
	}
}
