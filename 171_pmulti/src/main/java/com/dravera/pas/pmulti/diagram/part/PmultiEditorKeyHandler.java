/*
 * Handles key presses in the multi editor's graphical viewer: Escape clears the selection, and
 * every other key goes to the standard GEF key handling.
 */
package com.dravera.pas.pmulti.diagram.part;

import org.eclipse.gef.GraphicalViewer;
import org.eclipse.gef.ui.parts.GraphicalViewerKeyHandler;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.KeyEvent;

/**
 * The keys of the multi editor's viewer: the arrow keys move the selection between the edit parts
 * (blocks, interfaces), Escape clears the selection.
 */
public class PmultiEditorKeyHandler extends GraphicalViewerKeyHandler {

	private final GraphicalViewer viewer;

	public PmultiEditorKeyHandler(GraphicalViewer viewer) {
		super(viewer);
		this.viewer = viewer;
	}

	@Override
	public boolean keyPressed(KeyEvent event) {
		// Escape is consumed here and returns true, so the superclass never sees it.
		if (event.keyCode == SWT.ESC) {
			viewer.deselectAll();
			return true;
		}
		return super.keyPressed(event);
	}
}
