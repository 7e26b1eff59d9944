/*
 * Refreshes the instance tree view when run, using the view passed to init or, if none, the active
 * workbench part when it is a TreeView. selectionChanged stores its action in a static field, so
 * the static run() can trigger a refresh from elsewhere; it does nothing until a selection change
 * has stored one.
 */
package com.dravera.pas.platform.gui.treeview.actions;

import com.dravera.pas.platform.gui.treeview.TreeView;

import org.eclipse.jface.action.IAction;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.ui.IViewActionDelegate;
import org.eclipse.ui.IViewPart;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.PlatformUI;

/**
 * Refreshes the instance tree view
 */
public class RefreshAction implements IViewActionDelegate
{
	private TreeView _view = null;
	/**
	 * Shared across instances; holds the action from the most recent selectionChanged call.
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
		if (_view != null)
		{
			_view.refresh();
		}
		else
		{
			// With no view from init, the active part is used, and any part that is not a TreeView
			// is left alone.
			IWorkbenchPart part = PlatformUI.getWorkbench()
					.getActiveWorkbenchWindow().getActivePage().getActivePart();
			if (part instanceof TreeView)
			{
				((TreeView) part).refresh();
			}
		}
	}

	/**
	 * @see IActionDelegate#selectionChanged
	 */
	public void selectionChanged(IAction action, ISelection selection)
	{
		_action = action;
	}

	public static void run()
	{
		if (_action != null)
		{
			_action.run();
		}
	}
}
