/*
 * Handles drops on the deployment targets tree by turning the dragged deployable items, or
 * deployed nodes moved within the tree, into deployments on the target under the cursor. While a
 * drag hovers, validateDrop records the hovered target and sets an error or information message on
 * the editor page. performDrop then deploys to the target that was validated last, highlights the
 * new deployments and restores the page feedback. The dragged selection is read from
 * LocalSelectionTransfer, where a drag source such as the targets drag adapter places it.
 */
package com.dravera.pas.platform.deployment2.internal.ui.editor.deploymenttargets;

import com.dravera.pas.platform.deployment2.deploymentModel.IDeployment2;
import com.dravera.pas.platform.deployment2.deploymentModel.Task;
import com.dravera.pas.platform.deployment2.internal.logic.DeployedNode;
import com.dravera.pas.platform.deployment2.internal.logic.DeploymentController;
import com.dravera.pas.platform.deployment2.internal.logic.NodeUtils;
import com.dravera.pas.platform.deployment2.logic.AbstractDeploymentTarget;
import com.dravera.pas.platform.deployment2.logic.DeployableItemNode;
import com.dravera.pas.platform.deployment2.logic.IDeploymentEditorTargetSelection;
import com.dravera.pas.platform.deployment2.logic.IDeploymentNode;
import com.dravera.pas.platform.deployment2.logic.PLCResource;
import com.dravera.pas.platform.deployment2.ui.Messages;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logicaladdress.model.Link;

import java.util.Collection;

import org.eclipse.core.runtime.Assert;
import org.eclipse.jface.dialogs.IMessageProvider;
import org.eclipse.jface.util.LocalSelectionTransfer;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.jface.viewers.ViewerDropAdapter;
import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.dnd.DropTargetEvent;
import org.eclipse.swt.dnd.TransferData;

/**
 * Drop adapter of the deployment targets tree: dropping deployable items or deployed nodes on a target creates
 * deployments.
 */

public class DeploymentDropAdapter extends ViewerDropAdapter {

	/**
	 * Owning section: its page gives the project and shows feedback, and its highlight method
	 * selects the deployments a drop creates.
	 */
	private DeploymentTargetSection _page;
	/**
	 * Written by every validateDrop and read by performDrop, so a drop goes to the target that was
	 * validated last rather than to a target computed again at drop time.
	 */
	private IDeploymentEditorTargetSelection _lastTarget;

	protected DeploymentDropAdapter(TreeViewer viewer, DeploymentTargetSection page) {
		super(viewer);
		_page = page;
	}

	@Override
	public void dragLeave(DropTargetEvent event) {
		super.dragLeave(event);
	}

	@Override
	public boolean performDrop(Object data) {

		// Items dragged from a deployable list are used as they are. If there are none, deployed
		// nodes moved inside this tree are unwrapped to their inner deployable items, and each
		// must be in the IEC1131 domain, the same rule the drag adapter applies.
		DeployableItemNode[] droppedNodes = NodeUtils.getSelectedDeploymentNodes((IStructuredSelection) data, DeployableItemNode.class);
		if (droppedNodes.length == 0) {
			DeployedNode[] deployedNodes = NodeUtils.getSelectedDeploymentNodes((IStructuredSelection) data, DeployedNode.class);
			if (deployedNodes.length != 0) {
				droppedNodes = new DeployableItemNode[deployedNodes.length];
				for (int i = 0; i < deployedNodes.length; i++) {
					droppedNodes[i] = deployedNodes[i].getInnerNode();
					Assert.isTrue(droppedNodes[i].getLink().getDomain() == Link.Domain.IEC1131);
				}
			}
		}
		IPasProject project = _page.getPage().getPasProject();
		// The controller is looked up per project, so the deployments are created in the project
		// of the page that received the drop.
		Collection<IDeployment2> deployments = DeploymentController.getInstance(project).createDeployments(droppedNodes, _lastTarget);
		_page.highlight(deployments.toArray(new IDeployment2[deployments.size()]));
		// trigger refresh of validations listener of main Deployment Editor
		_page.getPage().restoreFeedbackMessage();

		return true;
	}

	/**
	 * Returns a constant describing the position of the event; drops before or after an item count as drops on it.
	 */
	@Override
	protected int determineLocation(DropTargetEvent event) {
		int location = super.determineLocation(event);
		if (location == LOCATION_AFTER || location == LOCATION_BEFORE) {
			return LOCATION_ON;
		}
		return location;
	}

	@Override
	public boolean validateDrop(Object target, int operation, TransferData transferType) {
		// Stored even when the drop will be refused, because performDrop relies on it afterwards.
		_lastTarget = (IDeploymentEditorTargetSelection) target;
		// The selection comes from the shared local transfer, not from transferType, so validation
		// works while the drag is still running.
		IStructuredSelection selection = ((IStructuredSelection) LocalSelectionTransfer.getTransfer().getSelection());
		return performBasicValidation(selection, target);
	}

	public static String getDropValidationError(final IStructuredSelection selection, Object target) {
		String errorMessage = null;

		IDeploymentNode[] droppedNodes = NodeUtils.getSelectedDeploymentNodes(selection, IDeploymentNode.class);
		// Returns null when the drop is valid. Any non-null value is the single generic error
		// message, given for an empty selection or for a target that does not accept deployments.
		if (droppedNodes == null || droppedNodes.length == 0 || !doestTargetSupportDeployment(target)) {
			errorMessage = Messages.DeploymentEditor_SELECT_VALID_DEPLOYMENT_TARGET;

		}
		return errorMessage;
	}

	/**
	 * Basic validation at the UI level. Sets an error or an information feedback message on the page.
	 * 
	 * @param selection
	 * @param target
	 * @return whether the drop is allowed
	 */
	public boolean performBasicValidation(final IStructuredSelection selection, Object target) {
		boolean allow = true;
		IDeploymentNode[] droppedNodes = NodeUtils.getSelectedDeploymentNodes(selection, IDeploymentNode.class);

		allow &= (droppedNodes != null && droppedNodes.length > 0);

		// assuming the elements are from the same project
		if (allow) {
			// The project is checked only on the first node and by reference. On a mismatch, allow
			// is already false, so the error branch below is skipped and no feedback message is
			// set.
			allow = droppedNodes[0].getPasProject() == _page.getPage().getPasProject();
		}

		String errorMessage = getDropValidationError(selection, target);
		// The error message is shown only when the earlier checks passed.
		if (allow && errorMessage != null) {
			_page.getPage().setFeedbackMessage(errorMessage, IMessageProvider.ERROR);
			allow = false;
		}

		// refresh the main editor feedback label
		if (allow) {
			String feedback = getFeedbackForValidDeployment(droppedNodes, (IDeploymentEditorTargetSelection) target);
			_page.getPage().setFeedbackMessage(feedback, IMessageProvider.INFORMATION);
		}

		return allow;
	}

	public static String getFeedbackForValidDeployment(final IDeploymentNode[] droppedNodes, final IDeploymentEditorTargetSelection target) {
		String feedback = null;
		// Callers must pass at least one node.
		Assert.isTrue(droppedNodes.length > 0);
		String firstItemName = droppedNodes[0].getEditorDisplayName();
		String targetName = target.getEditorDisplayName();
		// Example: with three nodes, the plural message gets the first node's name, "2" for the
		// other nodes and the target name.
		if (droppedNodes.length == 1) {
			feedback = NLS.bind(Messages.DeploymentEditor_FEEDBACK_DEPLOY_ITEM_TO_TARGET, new String[] { firstItemName, targetName });
		} else {
			feedback = NLS.bind(Messages.DeploymentEditor_FEEDBACK_DEPLOY_ITEMS_TO_TARGET, new String[] { firstItemName,
					Integer.toString(droppedNodes.length - 1), targetName });
		}
		return feedback;
	}

	private static boolean doestTargetSupportDeployment(Object target) {

		// targets of deleted devices don't accept deployments
		if (target instanceof IDeploymentEditorTargetSelection
				&& ((IDeploymentEditorTargetSelection) target).getDevice().isDeleted()) {
			return false;
		}

		// Only these three target kinds accept drops; for any other object the method returns
		// false.
		if (target instanceof AbstractDeploymentTarget || target instanceof PLCResource || target instanceof Task) {
			return true;
		}
		return false;
	}
}
