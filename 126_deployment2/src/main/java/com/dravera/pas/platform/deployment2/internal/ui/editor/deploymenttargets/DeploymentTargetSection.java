/*
 * Builds the editor section that lists deployment targets in a tree and lets the user deploy into
 * it and move deployments within it. The constructor binds the project's deployment controller,
 * sets the project as viewer input and collapses the tree. setupTreeViewer attaches content and
 * label providers, a name sorter, and drop and drag adapters that share LocalSelectionTransfer, so
 * deployed nodes dragged from this tree can be dropped on another target in it. The section also
 * decides what may be deleted, deletes tasks through the controller, and selects the tree nodes
 * for given deployments or items.
 */
package com.dravera.pas.platform.deployment2.internal.ui.editor.deploymenttargets;

import com.dravera.pas.platform.deployment2.deploymentModel.IDeployment2;
import com.dravera.pas.platform.deployment2.deploymentModel.Task;
import com.dravera.pas.platform.deployment2.internal.logic.DeployedNode;
import com.dravera.pas.platform.deployment2.internal.logic.DeploymentController;
import com.dravera.pas.platform.deployment2.internal.logic.NodeUtils;
import com.dravera.pas.platform.deployment2.internal.ui.editors.DeploymentTreeViewerSectionPart;
import com.dravera.pas.platform.deployment2.internal.ui.editors.MainDeploymentPage;
import com.dravera.pas.platform.deployment2.logic.DeployableItemNode;
import com.dravera.pas.platform.deployment2.logic.DetatchedDevice;
import com.dravera.pas.platform.deployment2.logic.IDeploymentEditorSelection;
import com.dravera.pas.platform.deployment2.logic.IDeploymentNode;
import com.dravera.pas.platform.deployment2.ui.Messages;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.eclipse.jface.util.LocalSelectionTransfer;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerSorter;
import org.eclipse.swt.dnd.DND;
import org.eclipse.swt.dnd.Transfer;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.forms.widgets.FormToolkit;

/**
 * This section contains a {@link TreeViewer} filled with the information of a {@link DeploymentController}.
 * By means of a {@link DeploymentTargetContentProvider}, values depicted in this viewer are the
 * deployment targets and their deployed nodes.
 */
public class DeploymentTargetSection extends DeploymentTreeViewerSectionPart {

	/**
	 * Kept as a field so the label provider, which needs the project, is created once per viewer
	 * setup.
	 */
	private DeploymentTargetLabelProvider _deploymentTargetLabelProvider;
	/**
	 * Fetched once in the constructor and used by performDelete.
	 */
	private DeploymentController _dc;
	public static String SECTION_TITLE = Messages.Deployable_Targets_SECTION_TITLE;

	public DeploymentTargetSection(MainDeploymentPage deploymentPage, Composite parent, FormToolkit toolkit) {
		super(deploymentPage, parent, toolkit, SECTION_TITLE);
		_dc = DeploymentController.getInstance(getPasProject());
		// Setting the project as input is what gives the content provider its project; before this
		// call it has none.
		getViewer().setInput(getPasProject());
		collapseTreeNoRedraw();
	}

	@Override
	protected void setupTreeViewer(TreeViewer viewer) {
		viewer.setContentProvider(new DeploymentTargetContentProvider());
		_deploymentTargetLabelProvider = new DeploymentTargetLabelProvider(viewer, getPasProject());
		viewer.setLabelProvider(_deploymentTargetLabelProvider);
		// Compares names without regard to case, which requires every tree element to be an
		// IDeploymentEditorSelection.
		viewer.setSorter(new ViewerSorter() {
			@Override
			public int compare(Viewer viewer, Object e1, Object e2) {
				return ((IDeploymentEditorSelection) e1).getName().compareToIgnoreCase(
						((IDeploymentEditorSelection) e2).getName());
			}
		});
		int operations = DND.DROP_MOVE | DND.DROP_COPY | DND.DROP_DEFAULT;

		// Accept local elements...
		Transfer[] transferTypes = new Transfer[] { LocalSelectionTransfer.getTransfer() };
		// The drop adapter gets this section so it can read the page's project, post feedback and
		// call highlight after deployments are created.
		viewer.addDropSupport(operations, transferTypes, new DeploymentDropAdapter(viewer, this));

		// Move existing deployments...
		viewer.addDragSupport(operations, transferTypes, new DeploymentTargetsDragAdapter(viewer, this));

	}

	@Override
	protected void restoreTree() {
		getViewer().collapseAll();
		// heuristic to have a fully expanded tree when there are few items, or the tree collapsed for more items
		int numberOfTargets = DeploymentController.getInstance(getPasProject()).getDeploymentTargets(true).size();
		// Example: with 5 targets the tree is expanded two levels, showing each target and its
		// resources; with 9 or more it stays fully collapsed.
		getViewer().expandToLevel(numberOfTargets > 8 ? 0 : 2);
	}

	/**
	 * Only tasks and detached devices can be deleted.
	 */
	@Override
	public boolean canDelete() {
		IStructuredSelection deploymentSelection = (IStructuredSelection) getViewer().getSelection();
		// Any selected element other than a task or detached device vetoes deletion. An empty
		// selection passes the loop, so the result then depends only on whether the section is
		// enabled.
		for (Object o : deploymentSelection.toArray()) {
			if (o instanceof Task || o instanceof DetatchedDevice) {
				continue;
			}
			return false;
		}
		if (isEnabled()) {
			return true;
		}
		return false;
	}

	@Override
	public void performDelete() {
		IStructuredSelection deploymentSelection = (IStructuredSelection) getViewer().getSelection();
		Collection<Task> selectedTasks = new ArrayList<Task>();
		for (Object o : deploymentSelection.toArray()) {
			if (o instanceof Task) {
				selectedTasks.add((Task) o);
			} else if (o instanceof DetatchedDevice) {
				// Deleting a detached device means deleting every task in both of its resource
				// slots; missing resources are skipped.
				if (((DetatchedDevice) o).getResource(true) != null) {
					selectedTasks.addAll(((DetatchedDevice) o).getResource(true).getTasks());
				}
				if (((DetatchedDevice) o).getResource(false) != null) {
					selectedTasks.addAll(((DetatchedDevice) o).getResource(false).getTasks());
				}
			}
		}
		// All collected tasks go to the controller in one call, and nothing is called when the
		// selection produced no tasks.
		if (selectedTasks.size() > 0) {
			_dc.deleteTasks(selectedTasks);
		}
	}

	@Override
	public void highlight(IDeploymentEditorSelection[] itemsToHighlight) {

		List<IDeploymentEditorSelection> actualSelection = new ArrayList<IDeploymentEditorSelection>();

		for (IDeploymentEditorSelection item : itemsToHighlight) {
			if (item instanceof DeployableItemNode) {
				DeployableItemNode node = (DeployableItemNode) item;
				// For a deployed item, the matching node is looked up under each task of its
				// deployment and added as found, without a null check.
				if (node.isDeployed()) {
					for (Task task : node.getDeployment().getTasks()) {
						DeployedNode dn = (DeployedNode) NodeUtils.findNode(node.getLink(), task.getDeployedNodes());
						actualSelection.add(dn);
					}
				}
			}
			if (item instanceof IDeployment2) {
				IDeployment2 deployment = (IDeployment2) item;
				for (Task task : deployment.getTasks()) {
					DeployedNode dn = (DeployedNode) NodeUtils.findNode(deployment.getDeployableItemLink(),
							task.getDeployedNodes());
					// Deployments are mapped to their deployed node in every task they use. Nodes
					// that are not found or are shadow nodes are left out of the selection.
					if (dn != null && !dn.isShadowNode()) {
						actualSelection.add(dn);
					}
				}
			} else {
				actualSelection.add(item);
			}
		}

		// Redraw is turned off while the selection is set and revealed, so the expansion needed to
		// reveal the nodes is painted once at the end.
		getViewer().getControl().setRedraw(false);
		getViewer().setSelection(new StructuredSelection(actualSelection.toArray()), true);
		getViewer().getControl().setRedraw(true);
	}

}
