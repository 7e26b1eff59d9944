package com.dravera.pas.platform.gui.internal.perspectives;

import org.eclipse.ui.IPageLayout;
import org.eclipse.ui.IPerspectiveFactory;

/**
 * The perspective contains the initial configuration of the Visualization
 * Perspective.
 * 
 */
public class VisualizationPerspective implements IPerspectiveFactory {
	
	/**
	 * includes the id of the visualization-perspective.
	 */
	public static String ID_PERSPECTIVE = "com.dravera.pas.platform.gui.perspectives.visualization";

	
	
	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * org.eclipse.ui.IPerspectiveFactory#createInitialLayout(org.eclipse.ui.
	 * IPageLayout)
	 */
	public void createInitialLayout(IPageLayout layout) {

		// The returned editor area id is unused; only the calls below shape the layout.
		layout.getEditorArea();
		// Editors are placed for free.
		layout.setEditorAreaVisible(true);
		
		// The viewstacks are locked.
		layout.setFixed(true);

	}



	
}
