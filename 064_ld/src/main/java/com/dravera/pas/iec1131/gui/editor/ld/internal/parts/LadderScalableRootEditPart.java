/*
 * Replaces ScalableRootEditPart's printable layers with the ladder's own stack of layers, and its
 * grid layer with a LadderGridLayer. The active window mode, fixed at construction, decides which
 * connection layer class goes into the stack.
 */
package com.dravera.pas.iec1131.gui.editor.ld.internal.parts;

import com.dravera.pas.iec1131.gui.editor.ld.internal.parts.connection.LDConnectionLayer;
import com.dravera.pas.iec1131.gui.editor.ld.internal.parts.connection.ZOrderedConnectionLayer;

import org.eclipse.draw2d.Layer;
import org.eclipse.draw2d.LayeredPane;
import org.eclipse.draw2d.StackLayout;
import org.eclipse.draw2d.XYLayout;
import org.eclipse.gef.LayerConstants;
import org.eclipse.gef.editparts.GridLayer;
import org.eclipse.gef.editparts.ScalableRootEditPart;

/**
 * Root edit part of the ladder diagram: the primary layer, the connection layer (connections
 * painted by z order) and, above them, the "Notes Layer" holding the notes of the nodes; the grid
 * layer is the ladder grid (page breaks). In active window mode the connection layer also picks
 * connections by their vertical lines (as the editor's selection needs); the diagram drawn off
 * screen for printing only paints them.
 */
public class LadderScalableRootEditPart extends ScalableRootEditPart {

	/** Name of the layer holding the notes. */
	public static final String NOTES_LAYER = "Notes Layer"; //$NON-NLS-1$

	private final boolean _activeWindowMode;

	public LadderScalableRootEditPart(boolean activeWindowMode) {
		_activeWindowMode = activeWindowMode;
	}

	@Override
	protected LayeredPane createPrintableLayers() {
		// Layers added later paint on top. This order puts the connections above the primary layer
		// and the notes above both.
		LayeredPane pane = new LayeredPane();
		Layer primary = new Layer();
		// The stack layout gives each child of the primary layer the layer's whole client area.
		primary.setLayoutManager(new StackLayout());
		pane.add(primary, LayerConstants.PRIMARY_LAYER);
		pane.add(_activeWindowMode ? new LDConnectionLayer(this) : new ZOrderedConnectionLayer(),
				LayerConstants.CONNECTION_LAYER);
		Layer notes = new Layer();
		// The XY layout places each note by its own constraint rectangle, independent of the
		// layout of the diagram beneath it.
		notes.setLayoutManager(new XYLayout());
		// The layer is looked up by the NOTES_LAYER key, so the name used here and by its users
		// must stay the same.
		pane.add(notes, NOTES_LAYER);
		return pane;
	}

	@Override
	protected GridLayer createGridLayer() {
		return new LadderGridLayer();
	}
}
