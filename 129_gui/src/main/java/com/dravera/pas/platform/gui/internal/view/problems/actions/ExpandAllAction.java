/*
 * Push button that expands every node of the problem tree and records the expanded state in the
 * view.
 */
package com.dravera.pas.platform.gui.internal.view.problems.actions;

import com.dravera.pas.platform.gui.PlatformUIPlugin;
import com.dravera.pas.platform.gui.internal.PASMessages;
import com.dravera.pas.platform.gui.internal.view.problems.PlatformProblemView;

import org.eclipse.jface.action.Action;
import org.eclipse.jface.viewers.TreeViewer;

public class ExpandAllAction extends Action {
	private PlatformProblemView _problemView;
	private TreeViewer _treeViewer;

	public ExpandAllAction(PlatformProblemView problemView, TreeViewer treeViewer) {
		super("", AS_PUSH_BUTTON);
		_problemView = problemView;
		_treeViewer = treeViewer;
		setImageDescriptor(PlatformUIPlugin.getImageDescriptor("icons/full/etool16/expandall.gif"));
		setToolTipText(PASMessages.ProblemsView_EXPAND_ALL);
	}

	public void run() {
		// The view's flag is set before expandAll, so the view's record and the tree agree.
		_problemView.setCategoriesExpandedState(true);
		_treeViewer.expandAll();
	}
}
