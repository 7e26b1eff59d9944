package com.dravera.pas.platform.gui.treeview.actions;

import com.dravera.pas.platform.gui.treeview.InstanceTreeController;
import com.dravera.pas.platform.gui.treeview.TreeView;

import java.util.ArrayList;

import org.eclipse.jface.action.IAction;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.ui.IViewActionDelegate;
import org.eclipse.ui.IViewPart;

/**
 * Collapses the nodes of the instance tree
 */
public class CollapsePOUDescendants implements IViewActionDelegate
{
	/**
	 * Set in init(); run() dereferences it, so the action must not run before init().
	 */
	private TreeView _view = null;
	/**
	 * Static, so it holds the action last seen by any instance; the static run() triggers that
	 * one.
	 */
	public static IAction _action = null;

	/**
	 * @see IWorkbenchWindowActionDelegate#init
	 */
	public void init(IViewPart view)
	{
		_view = (TreeView) view;
	}

	/**
	 * @see IActionDelegate#run
	 */
	public void run(IAction action)
	{
		// Get all implementations of IInstanceTreeActions
		ArrayList<IInstanceTreeActions> list = InstanceTreeController
				.getActionImplementors();
		// foreach element of the collection call the IInstanceTreeActions method 'collapseNodes'
		for (IInstanceTreeActions implementor : list)
			implementor.collapseNodes(_view.getTreeView(),
					InstanceTreeController.getInstance().getRoot());
	}

	/**
	 * @see IActionDelegate#selectionChanged
	 */
	public void selectionChanged(IAction action, ISelection selection)
	{
		// The selection itself is ignored; the action is only recorded for the static run().
		_action = action;
	}

	/**
	 * Lets other code trigger the collapse without a handle to the action; does nothing until a
	 * selection has been reported once.
	 */
	public static void run()
	{
		if (_action != null)
		{
			_action.run();
		}
	}
}
