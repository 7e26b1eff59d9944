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
 * Goes to the element referenced by the selected instance tree node
 */
public class GoToAction implements IViewActionDelegate
{

	/**
	 * The current selection
	 */
	IStructuredSelection _selection = null;

	/**
	 * @see IWorkbenchWindowActionDelegate#init
	 */
	public void init(IViewPart view)
	{
	}

	/**
	 * @see IActionDelegate#run
	 */
	public void run(IAction action)
	{
		// Get all implementations of IInstanceTreeActions
		ArrayList<IInstanceTreeActions> list = InstanceTreeController
				.getActionImplementors();
		// foreach element of the collection call the method of IInstanceTreeActions
		for (IInstanceTreeActions implementor : list)
		{
			// Read again for each implementer; a first element that is not a tree node is skipped
			// without a call.
			Object selectedNode = _selection.getFirstElement();
			if (selectedNode instanceof IPlatformInstanceTreeNode)
				implementor.goTo((IPlatformInstanceTreeNode) selectedNode);
		}
	}

	/**
	 * Enables the action if any implementer of {@link IInstanceTreeActions} can go to the selected node.
	 * 
	 * @param action
	 *            The action
	 * @param sselection
	 *            The selection
	 */
	private void validateAction(IAction action, IStructuredSelection sselection)
	{
		Object selectedNode = sselection.getFirstElement();

		// For a non-node selection the previous enabled state stays as it was.
		if (selectedNode instanceof IPlatformInstanceTreeNode)
		{
			// Disabled first so that only a true answer from some implementer can enable it; one
			// true is enough.
			action.setEnabled(false);

			// Get all implementations of IInstanceTreeActions
			ArrayList<IInstanceTreeActions> list = InstanceTreeController
					.getActionImplementors();

			// call the IInstanceTreeActions method 'canGoTo' on each element of the collection
			for (IInstanceTreeActions implementor : list)
			{
				boolean canGoTo = implementor
						.canGoTo((IPlatformInstanceTreeNode) selectedNode);
				if (canGoTo)
					action.setEnabled(canGoTo);
			}
		}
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
