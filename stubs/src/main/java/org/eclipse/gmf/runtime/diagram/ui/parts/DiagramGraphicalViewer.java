// Stand-in for org.eclipse.gmf.runtime.diagram.ui.parts.DiagramGraphicalViewer of the GMF runtime (not on Maven Central).
package org.eclipse.gmf.runtime.diagram.ui.parts;

import org.eclipse.gef.ui.parts.ScrollingGraphicalViewer;

/**
 * The scrolling graphical viewer of a diagram editor.
 */
public class DiagramGraphicalViewer extends ScrollingGraphicalViewer implements IDiagramGraphicalViewer {
}
