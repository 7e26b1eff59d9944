/*
 * Sets up the layered pane of a multi page's viewer. After the layers of the base class it adds
 * four free-form layers in a fixed order: interface names, negation circles, annotation lines and
 * annotation figures. Later layers paint above earlier ones.
 */
package com.dravera.pas.pmulti.diagram.edit.parts;

import com.dravera.pas.pmulti.diagram.part.PmultiDiagramEditor;

import org.eclipse.draw2d.FreeformLayer;
import org.eclipse.draw2d.LayeredPane;
import org.eclipse.gmf.runtime.diagram.ui.editparts.DiagramRootEditPart;

/**
 * The root edit part of a multi page's viewer: above the page's blocks and wires it has the layers
 * of the interface names, of the negation circles and of the annotations with their lines.
 */
public class PmultiRootEditPart extends DiagramRootEditPart {

	@Override
	protected LayeredPane createPrintableLayers() {
		LayeredPane layers = super.createPrintableLayers();
		addLayer(layers, PmultiDiagramEditor.INTERFACE_NAMES_LAYER);
		addLayer(layers, PmultiDiagramEditor.NEGATION_FIGURES_LAYER);
		addLayer(layers, PmultiDiagramEditor.ANNOTATION_CONNECTION_LAYER);
		addLayer(layers, PmultiDiagramEditor.ANNOTATION_FIGURES_LAYER);
		return layers;
	}

	private static void addLayer(LayeredPane layers, Object key) {
		FreeformLayer layer = new FreeformLayer();
		// Only the annotation figures layer is enabled. Draw2d skips disabled figures when it
		// looks for the target of a mouse event, so only annotations take clicks and the other
		// three layers just display.
		layer.setEnabled(key == PmultiDiagramEditor.ANNOTATION_FIGURES_LAYER);
		layers.add(layer, key);
	}
}
