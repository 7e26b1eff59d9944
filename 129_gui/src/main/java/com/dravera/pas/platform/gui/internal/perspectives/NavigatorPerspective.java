/*
 * Lays out the navigator perspective: the navigator view in a left folder taking a quarter of the
 * editor area, plus an empty folder above the editor area.
 */
package com.dravera.pas.platform.gui.internal.perspectives;

import org.eclipse.ui.IFolderLayout;
import org.eclipse.ui.IPageLayout;
import org.eclipse.ui.IPerspectiveFactory;

public class NavigatorPerspective implements IPerspectiveFactory {
	
	public void createInitialLayout(IPageLayout layout) {
		String editorArea = layout.getEditorArea();
		// Editors are placed for free.
		layout.setEditorAreaVisible(true);
		// Not fixed, so users may move and close view stacks, unlike the visualization layout.
		layout.setFixed(false);

		int type = IPageLayout.LEFT;

		// left:
		IFolderLayout folder = layout.createFolder("ssp.folder.left", type, 0.25f, editorArea); //$NON-NLS-1$
		folder.addView("com.dravera.pas.platform.cnf.view"); //$NON-NLS-1$

		// top:
		layout.createFolder("org.eclipse.debug.internal.ui.NavigatorFolderView", IPageLayout.TOP, 0.45f, layout.getEditorArea());

	}

	

}
