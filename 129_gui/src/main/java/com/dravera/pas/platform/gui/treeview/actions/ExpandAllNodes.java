/*
 * View action that expands the TreeView it was initialised with: from the first selected node down
 * all levels, or the whole tree when nothing is selected. The view and the latest action passed to
 * selectionChanged sit in static fields. The static run and setInitialState therefore work on the
 * most recently initialised view and need init to have run first.
 */
package com.dravera.pas.platform.gui.treeview.actions;

import com.dravera.pas.platform.gui.treeview.InstanceTreeController;
import com.dravera.pas.platform.gui.treeview.TreeView;

import java.util.ArrayList;

import org.eclipse.jface.action.IAction;
import org.eclipse.jface.viewers.AbstractTreeViewer;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.ui.IViewActionDelegate;
import org.eclipse.ui.IViewPart;

public class ExpandAllNodes  implements IViewActionDelegate{



	private static TreeView _view = null;
	public static IAction _action = null;

	@Override
	public void init(IViewPart view) {
		_view = (TreeView) view;
	}


	@Override
	public void run(IAction action) {
		ISelection selection = _view.getTreeView().getSelection();
		if (selection instanceof IStructuredSelection) {
			IStructuredSelection sel = (IStructuredSelection) selection;
			Object[] array = sel.toArray();
			if(array.length > 0){
				_view.getTreeView().expandToLevel(array[0],AbstractTreeViewer.ALL_LEVELS);
			}else
				_view.getTreeView().expandAll();


		}else
			_view.getTreeView().expandAll();
	}

	@Override
	public void selectionChanged(IAction action, ISelection selection) {

		_action = action;
	}


	// runs the last remembered action, if any
	public static void run() {
		if (_action != null) {
			_action.run();

		}
	}
	public static void setInitialState() {
		// Lets each registered implementor reset itself against the tree and its root, passing no
		// selection.
		ArrayList<IInstanceTreeActions> list = InstanceTreeController.getActionImplementors();
		for (IInstanceTreeActions implementor : list) {
			implementor.setInitialState(_view.getTreeView(),
					InstanceTreeController.getInstance().getRoot(), null);
		}
	}

}
