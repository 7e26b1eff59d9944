package com.dravera.pas.platform.gui.treeview.actions;

import com.dravera.pas.platform.gui.treeview.InstanceTreeController;
import com.dravera.pas.platform.logic.referencetree.IPlatformInstanceTreeNode;

import java.util.ArrayList;

import org.eclipse.jface.action.IAction;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.ui.IViewActionDelegate;
import org.eclipse.ui.IViewPart;

/**
 * Adds the selected instance tree node to the watch list
 */
public class AddToWatchListAction implements IViewActionDelegate
{

	/**
	 * The current selection
	 */
	IStructuredSelection _selection = null;

	/**
	 * The view is not kept; run() relies only on the selection stored by selectionChanged().
	 */
	public void init(IViewPart view)
	{
	}

	/**
	 * Every implementer that accepts the node gets the call, so more than one watch list can be
	 * filled from a single run.
	 */
	public void run(IAction action)
	{
		// Get the selected object
		Object selectedNode = _selection.getFirstElement();
		// Get all implementations of IInstanceTreeActions
		ArrayList<IInstanceTreeActions> list = InstanceTreeController
				.getActionImplementors();
		// foreach element of the collection call the IInstanceTreeActions method 'addToWatchList'
		for (IInstanceTreeActions implementor : list)
		{
			// The cast is unchecked here; run() relies on the action only being enabled after
			// validateAction() saw an IPlatformInstanceTreeNode.
			if (implementor
					.canAddToWatchList((IPlatformInstanceTreeNode) selectedNode))
				implementor
						.addToWatchList((IPlatformInstanceTreeNode) selectedNode);
		}
	}

	/**
	 * This method validates the implementers of {@link IInstanceTreeActions}. <br> If any of the implementers of {@link IInstanceTreeActions} returns canAddToWatchList = true, then the action is enabled.
	 * 
	 * @param action
	 *            The action
	 * @param sselection
	 *            The selection
	 */
	private void validateAction(IAction action, IStructuredSelection sselection)
	{
		Object selectedNode = sselection.getFirstElement();

		// For any other first element the action is disabled.
		if (selectedNode instanceof IPlatformInstanceTreeNode)
		{
			// Get all implementations of IInstanceTreeActions
			ArrayList<IInstanceTreeActions> list = InstanceTreeController
					.getActionImplementors();

			boolean canAdd = false;
			// A node without a link keeps canAdd false, so the action is disabled without asking
			// any implementer.
			if (((IPlatformInstanceTreeNode) selectedNode).getLink() != null)
				// call the IInstanceTreeActions method 'canAddToWatchList' on each element of the collection
				for (IInstanceTreeActions implementor : list)
				{
					// Non-short-circuit OR: every implementer is asked even after one has answered
					// true.
					canAdd = canAdd
							| implementor
									.canAddToWatchList((IPlatformInstanceTreeNode) selectedNode);
				}
			action.setEnabled(canAdd);
		}
		else
			action.setEnabled(false);
	}

	/**
	 * @see IActionDelegate#selectionChanged
	 */
	public void selectionChanged(IAction action, ISelection selection)
	{

		if (selection instanceof IStructuredSelection)
		{
			_selection = (IStructuredSelection) selection;
			validateAction(action, (IStructuredSelection) selection);
		}
	}
}
