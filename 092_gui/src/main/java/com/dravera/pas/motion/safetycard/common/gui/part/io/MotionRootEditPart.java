package com.dravera.pas.motion.safetycard.common.gui.part.io;

import org.eclipse.draw2d.ConnectionLayer;
import org.eclipse.draw2d.Layer;
import org.eclipse.draw2d.LayeredPane;
import org.eclipse.gef.editparts.ScalableFreeformRootEditPart;

/**
 * The MotionRootEditPart.
 */
public class MotionRootEditPart extends ScalableFreeformRootEditPart 
{
	/**
	 * Constructor.
	 * 
	 * @param connectionLayer the connection layer
	 */
	public MotionRootEditPart(ConnectionLayer connectionLayer) 
	{
		// Add connection layer to ScalableLayeredPane Layer
		LayeredPane layeredPane = getScaledLayers();
		// Adds the given connection layer to the printable scaled layers, so connections zoom with
		// the diagram.
		Layer layer = layeredPane.getLayer("Printable Layers");
		layer.add(connectionLayer, "Connection Layer");
	}

}
