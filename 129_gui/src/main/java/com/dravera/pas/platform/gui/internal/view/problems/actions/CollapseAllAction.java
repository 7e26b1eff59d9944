/*
 * Push button that collapses every node of the problem tree and records the collapsed state in the
 * view.
 */
package com.dravera.pas.platform.gui.internal.view.problems.actions;

import com.dravera.pas.platform.gui.PlatformUIPlugin;
import com.dravera.pas.platform.gui.internal.PASMessages;
import com.dravera.pas.platform.gui.internal.view.problems.PlatformProblemView;

import org.eclipse.jface.action.Action;
import org.eclipse.jface.viewers.TreeViewer;

public class CollapseAllAction extends Action {
	private PlatformProblemView _problemView;
	private TreeViewer _treeViewer;

	public CollapseAllAction(PlatformProblemView problemView, TreeViewer treeViewer) {
		super("", AS_PUSH_BUTTON);
		_problemView = problemView;
		_treeViewer = treeViewer;
		setImageDescriptor(PlatformUIPlugin.getImageDescriptor("icons/full/etool16/collapseall.gif"));
		setToolTipText(PASMessages.ProblemsView_COLLAPSE_ALL);
	}

	public void run() {
		// The view's expanded flag is set before the tree collapses, which keeps the view's record
		// and the viewer's actual state in step.
		_problemView.setCategoriesExpandedState(false);
		_treeViewer.collapseAll();
	}
}
