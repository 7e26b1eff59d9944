// Stand-in for org.eclipse.gmf.runtime.diagram.ui.parts.IDiagramEditDomain of the GMF runtime (not on Maven Central).
package org.eclipse.gmf.runtime.diagram.ui.parts;

import org.eclipse.ui.IEditorPart;

/**
 * The edit domain of a diagram editor.
 */
public interface IDiagramEditDomain {

	/** The editor the domain belongs to. */
	IEditorPart getEditorPart();

	/** The command stack of the editor's diagram commands. */
	DiagramCommandStack getDiagramCommandStack();
}
