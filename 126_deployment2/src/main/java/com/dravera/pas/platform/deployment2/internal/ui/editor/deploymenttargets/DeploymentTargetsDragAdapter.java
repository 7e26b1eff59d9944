/*
 * Starts drags from the deployment targets tree so deployed nodes can be moved to another target.
 * A drag is cancelled outright when the section is disabled. Otherwise the viewer selection must
 * contain only deployed nodes, all in the IEC1131 domain. If it does, exactly those nodes are put
 * into LocalSelectionTransfer for the drop adapter. If it does not, the page shows an error and
 * the transfer selection is cleared, but the drag itself is not cancelled.
 */
package com.dravera.pas.platform.deployment2.internal.ui.editor.deploymenttargets;

import com.dravera.pas.platform.deployment2.internal.logic.DeployedNode;
import com.dravera.pas.platform.deployment2.internal.logic.NodeUtils;
import com.dravera.pas.platform.deployment2.ui.Messages;
import com.dravera.pas.platform.logicaladdress.model.Link;

import org.eclipse.emf.edit.ui.dnd.ViewerDragAdapter;
import org.eclipse.jface.dialogs.IMessageProvider;
import org.eclipse.jface.util.LocalSelectionTransfer;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.swt.dnd.DragSourceEvent;

public class DeploymentTargetsDragAdapter extends ViewerDragAdapter {

	private DeploymentTargetSection _section;

	public DeploymentTargetsDragAdapter(Viewer viewer, DeploymentTargetSection page) {
		super(viewer);
		_section = page;
	}

	@Override
	public void dragFinished(DragSourceEvent event) {
		super.dragFinished(event);
	}

	@Override
	public void dragStart(DragSourceEvent event) {
		super.dragStart(event);

		// Setting doit to false stops the drag before any selection check or transfer update.
		if (!_section.isEnabled()) {
			event.doit = false;
			return;
		}

		IStructuredSelection selection = (IStructuredSelection) _section.getViewer().getSelection();

		String error = null;

		DeployedNode[] deployedNodes = NodeUtils.getSelectedDeploymentNodes(selection, DeployedNode.class);

		// The two lengths are equal only when every selected element is a deployed node, so one
		// other element makes the whole drag invalid.
		if (deployedNodes.length > 0 && selection.size() == deployedNodes.length) {

			for (DeployedNode deployeNode : deployedNodes) {
				// The first node outside the IEC1131 domain ends the check with the redeploy
				// error.
				if (deployeNode.getLink().getDomain() != Link.Domain.IEC1131) {
					error = Messages.DeployableItems_CANNOT_REDEPLOY_PROGRAMS_OR_CBS;
					break;
				}
			}
		} else {
			error = Messages.DeployableItems_SELECTION_HAS_NON_DEPLOYABLE_ITEMS_ERROR;
		}

		if (error != null) {
			_section.getPage().setFeedbackMessage(error, IMessageProvider.ERROR);
			// Cleanup the selection
			LocalSelectionTransfer.getTransfer().setSelection(null);
		} else {
			LocalSelectionTransfer.getTransfer().setSelection(new StructuredSelection(deployedNodes));
		}

	}
}
