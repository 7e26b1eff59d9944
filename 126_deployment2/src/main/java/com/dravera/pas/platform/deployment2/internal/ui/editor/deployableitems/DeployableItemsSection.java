/*
 * Editor section showing the project's deployable items as a tree that can be dragged from. The
 * tree's input is the project, which DeployableItemsContentProvider turns into root nodes. Nodes
 * are labelled by DeployableItemsLabelProvider and dragged through DeployableItemsDragAdapter
 * using the local selection transfer. highlight maps deployments to their tree nodes before
 * selecting them.
 */
package com.dravera.pas.platform.deployment2.internal.ui.editor.deployableitems;

import com.dravera.pas.platform.deployment2.deploymentModel.IDeployment2;
import com.dravera.pas.platform.deployment2.internal.ui.editors.DeploymentTreeViewerSectionPart;
import com.dravera.pas.platform.deployment2.internal.ui.editors.MainDeploymentPage;
import com.dravera.pas.platform.deployment2.logic.IDeploymentEditorSelection;
import com.dravera.pas.platform.deployment2.logic.IDeploymentNode;
import com.dravera.pas.platform.deployment2.ui.Messages;

import org.eclipse.jface.util.LocalSelectionTransfer;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerSorter;
import org.eclipse.swt.dnd.Transfer;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.forms.widgets.FormToolkit;

public class DeployableItemsSection extends DeploymentTreeViewerSectionPart{
	
	private DeployableItemsLabelProvider _deployableItemsLabelProvider;
	public static String SECTION_TITLE = Messages.Deployable_Items_SECTION_TITLE;
	/**
	 * Creates a section for the editor that displays deployable items in a tree
	 */
	public DeployableItemsSection(MainDeploymentPage deploymentPage,
			Composite parent, FormToolkit toolkit) {
		super(deploymentPage, parent, toolkit, SECTION_TITLE);
		
		// Passing the project as input lets the content provider store it and load the root nodes.
		getViewer().setInput(getPasProject());
		collapseTreeNoRedraw();
	}
	
	@Override
	protected void setupTreeViewer(TreeViewer viewer) {
		viewer.setContentProvider(new DeployableItemsContentProvider());
		_deployableItemsLabelProvider = new DeployableItemsLabelProvider(viewer, getPasProject());
		viewer.setLabelProvider(_deployableItemsLabelProvider);
		// The casts assume every tree element is an IDeploymentNode. Only two deployable nodes are
		// ordered, by name and ignoring case; any other pair compares as 0, which leaves that pair
		// unordered.
		viewer.setSorter(new ViewerSorter() {
			@Override
			public int compare(Viewer viewer, Object e1, Object e2) {
				IDeploymentNode dep1 = (IDeploymentNode) e1;
				IDeploymentNode dep2 = (IDeploymentNode) e2;

				if (dep1.isDeployable() && dep2.isDeployable()) {
					return dep1.getName().compareToIgnoreCase(dep2.getName());
				}
				return 0;
			}
		});
		//Deployable items can be dragged out of this viewer
		int operations = 19;
		// Only the local selection transfer is offered, so drop targets read the nodes the drag
		// adapter stores there rather than serialised data.
		Transfer[] transferTypes = new Transfer[]{LocalSelectionTransfer.getTransfer()};
		viewer.addDragSupport(operations, transferTypes, new DeployableItemsDragAdapter(viewer, this));
	}
	
	/**
	 * Called after a restore is performed after collapsing everything to the top level.
	 */
	@Override
	protected void restoreTree() {
		//Expand to the element level
		getViewer().collapseAll();
		// Level 2 shows the root nodes with their direct children expanded.
		getViewer().expandToLevel(2);
	}
	
	@Override
	public void highlight(IDeploymentEditorSelection[] itemsToHighlight)
	{
		// Cloning keeps the caller's array unchanged when entries are swapped below.
		itemsToHighlight = itemsToHighlight.clone();
		
		//change from deployments to nodes if poss
		for(int i = 0; i < itemsToHighlight.length; i++)
		{	
			if(itemsToHighlight[i] instanceof IDeployment2) {
				IDeployment2 deployment = (IDeployment2)itemsToHighlight[i];
				
				if(deployment != null && deployment.getCachedNode() != null) {
					// A deployment is replaced by its cached node so it matches an element in this
					// tree. A deployment without a cached node is passed on unchanged.
					itemsToHighlight[i] = deployment.getCachedNode();
				}
			}
		}
		setSelection(itemsToHighlight);
	}
}
