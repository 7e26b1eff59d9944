// Stand-in for org.eclipse.gmf.runtime.diagram.ui.parts.DiagramGraphicalViewer of the GMF runtime (not on Maven Central).
package org.eclipse.gmf.runtime.diagram.ui.parts;

import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.jface.preference.PreferenceStore;

import org.eclipse.gef.ui.parts.ScrollingGraphicalViewer;

/**
 * The scrolling graphical viewer of a diagram editor.
 */
public class DiagramGraphicalViewer extends ScrollingGraphicalViewer implements IDiagramGraphicalViewer {

	private IPreferenceStore workspaceViewerPreferenceStore = new PreferenceStore();

	/**
	 * @return the preferences of this viewer (ruler, grid, snapping) in the workspace
	 */
	public IPreferenceStore getWorkspaceViewerPreferenceStore() {
		return workspaceViewerPreferenceStore;
	}

	public void hookWorkspacePreferenceStore(IPreferenceStore store) {
		workspaceViewerPreferenceStore = store;
	}
}
