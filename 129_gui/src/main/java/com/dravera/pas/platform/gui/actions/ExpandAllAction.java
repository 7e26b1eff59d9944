/*
 * Action that expands the project navigator tree: the subtree of the first selected node to all
 * levels, or the whole tree when the selection is empty or not structured. Its label, tooltip and
 * icon all come from the search plug-in's internal messages and image helper.
 */
package com.dravera.pas.platform.gui.actions;

import com.dravera.pas.platform.gui.internal.control.ProjectViewManager;

import org.eclipse.jface.action.Action;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.search.internal.ui.SearchPluginImages;
import org.eclipse.search2.internal.ui.SearchMessages;
import org.eclipse.ui.navigator.CommonViewer;

public class ExpandAllAction extends Action {

	public ExpandAllAction() {
		super(SearchMessages.ExpandAllAction_label);
		setToolTipText(SearchMessages.ExpandAllAction_tooltip);
		SearchPluginImages
				.setImageDescriptors(this, "lcl16/", "org.eclipse.search.ui.expandall.png"); //$NON-NLS-1$ //$NON-NLS-2$
	}

	@Override
    public void run() {
		try {
			// Redraw is switched off so a large expansion paints once; the finally block turns it
			// back on even if expansion throws, or the tree would stay frozen.
			ProjectViewManager.getCommonViewer().getTree().setRedraw(false);
			ISelection s = ProjectViewManager.getCommonViewer().getSelection();
			if (s instanceof IStructuredSelection) {
				IStructuredSelection sel = (IStructuredSelection) s;
				Object[] array = sel.toArray();
				// Only the first selected element is expanded; any others are left as they are.
				if (array.length > 0)
					ProjectViewManager.getCommonViewer().expandToLevel(array[0],
							CommonViewer.ALL_LEVELS);
				else
					ProjectViewManager.getCommonViewer().expandAll();
			} else
				ProjectViewManager.getCommonViewer().expandAll();
		} finally {
			ProjectViewManager.getCommonViewer().getTree().setRedraw(true);
		}
	}

}
