/*
 * Key handler that only passes the viewer to GEF's GraphicalViewerKeyHandler and adds no behaviour
 * of its own, so all key navigation and forwarding comes from that class.
 */
package com.dravera.pas.hwconfig.diagram.internal.gmf.runtime.diagram.ui.tools;

import org.eclipse.gef.GraphicalViewer;
import org.eclipse.gef.ui.parts.GraphicalViewerKeyHandler;

/**
 * The key handler of the hardware configuration diagram: the arrow keys move the selection from
 * module to module; other keys go to the parent handler (the editor's actions).
 */
public class HwconfigDiagramKeyHandler extends GraphicalViewerKeyHandler {

	public HwconfigDiagramKeyHandler(GraphicalViewer viewer) {
		super(viewer);
	}
}
