// Stand-in for org.eclipse.gmf.runtime.diagram.ui.parts.IDiagramGraphicalViewer of the GMF runtime (not on Maven Central).
package org.eclipse.gmf.runtime.diagram.ui.parts;

import org.eclipse.gef.GraphicalViewer;

/**
 * The graphical viewer of a diagram editor.
 */
public interface IDiagramGraphicalViewer extends GraphicalViewer {
}
