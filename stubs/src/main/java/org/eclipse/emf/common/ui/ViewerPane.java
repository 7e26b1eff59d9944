// Stand-in for org.eclipse.emf.common.ui.ViewerPane (EMF Common UI), which Maven Central does
// not serve. Only what the callers use: a pane holding a viewer that takes the focus.
package org.eclipse.emf.common.ui;

import org.eclipse.jface.viewers.Viewer;

public abstract class ViewerPane {

	public abstract Viewer getViewer();

	/**
	 * Gives the focus to the pane's viewer.
	 */
	public void setFocus() {
		Viewer viewer = getViewer();
		if (viewer != null && viewer.getControl() != null && !viewer.getControl().isDisposed()) {
			viewer.getControl().setFocus();
		}
	}
}
