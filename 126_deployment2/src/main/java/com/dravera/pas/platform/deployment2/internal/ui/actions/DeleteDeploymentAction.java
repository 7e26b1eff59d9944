/*
 * Removes the deployments behind the selected deployment-tree nodes. execute collects them into a
 * set, so nodes that share a deployment cause only one removal. With test true it only reports
 * whether anything would be removed, which isEnabled combines with the OK edit policy. With test
 * false, as called from run, it passes the set to the project's DeploymentController. aboutToShow
 * requires each selected element to be a deployable IDeploymentNode.
 */
package com.dravera.pas.platform.deployment2.internal.ui.actions;

import com.dravera.pas.platform.deployment2.deploymentModel.IDeployment2;
import com.dravera.pas.platform.deployment2.internal.logic.DeployedNode;
import com.dravera.pas.platform.deployment2.internal.logic.DeploymentController;
import com.dravera.pas.platform.deployment2.internal.ui.editors.DeploymentEditor;
import com.dravera.pas.platform.deployment2.internal.ui.editors.DeploymentViewerSectionPart;
import com.dravera.pas.platform.deployment2.logic.IDeploymentNode;
import com.dravera.pas.platform.deployment2.ui.Messages;
import com.dravera.pas.platform.logicaladdress.model.Link;

import java.util.HashSet;
import java.util.Set;

import org.eclipse.jface.viewers.IStructuredSelection;

public class DeleteDeploymentAction extends DeploymentAction {

	public DeleteDeploymentAction(DeploymentViewerSectionPart part) {
		super(part);
	}

	public boolean isEnabled() {
		// The visible entry is enabled only if a dry run of execute finds something to remove.
		if (getEditor().getEditPolicy() == DeploymentEditor.EditPolicy.OK && execute(true))
			return true;
		return false;
	}

	public boolean aboutToShow() {
		this.setImageDescriptor(DeleteAction.IMAGE_DESCRIPTOR);
		this.setText(Messages.Delete_Deployment_MENU);
		// An empty selection passes this loop and returns true; isEnabled then returns false
		// because nothing is collected.
		for (Object o : getStructuredSelection().toArray()) {
			if (!(o instanceof IDeploymentNode) || !((IDeploymentNode) o).isDeployable())
				return false;
		}
		return true;
	}

	public void run() {
		execute(false);
	}

	/**
	 * Returns true only when at least one deployment was collected and no DeployedNode outside the
	 * IEC1131 domain was seen.
	 */
	public boolean execute(boolean test) {
		final Set<IDeployment2> deploymentsToRemove = new HashSet<>();

		IStructuredSelection selection = getStructuredSelection();

		if (selection == null) {
			return false;
		}
		for (Object o : selection.toArray()) {
			if (o instanceof DeployedNode) {
				DeployedNode dn = ((DeployedNode) o);
				// One DeployedNode with another link domain makes the whole call return false,
				// even if other elements qualify.
				if (dn.getLink().getDomain() != Link.Domain.IEC1131) {
					return false;
				}
				deploymentsToRemove.add(dn.getDeployment());
			} else if (o instanceof IDeploymentNode) {
				IDeploymentNode n = (IDeploymentNode) o;
				// Nodes with no deployment, or only an inferred one, are skipped instead of
				// failing the call.
				if (n.getDeployment() == null || n.isDeploymentInferred()) {
					continue;
				}
				deploymentsToRemove.add(n.getDeployment());
			}
		}
		// Example: two selected nodes sharing one deployment give a set of size 1, and that
		// deployment is deleted once.
		if (deploymentsToRemove.size() > 0) {
			if (!test) {
				DeploymentController dc = DeploymentController
						.getInstance(getPasProject());
				dc.deleteDeployments(deploymentsToRemove);
			}
			return true;
		}
		return false;
	}

}
