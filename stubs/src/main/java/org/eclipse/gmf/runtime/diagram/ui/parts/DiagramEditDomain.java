// Stand-in for org.eclipse.gmf.runtime.diagram.ui.parts.DiagramEditDomain of the GMF runtime (not on Maven Central).
package org.eclipse.gmf.runtime.diagram.ui.parts;

import org.eclipse.gef.DefaultEditDomain;
import org.eclipse.ui.IEditorPart;

/**
 * The edit domain of a diagram editor: its tools, palette and viewers; its commands run on a
 * diagram command stack.
 */
public class DiagramEditDomain extends DefaultEditDomain implements IDiagramEditDomain {

	public DiagramEditDomain(IEditorPart editorPart) {
		super(editorPart);
		setCommandStack(new DiagramCommandStack(this));
	}

	public DiagramCommandStack getDiagramCommandStack() {
		return (DiagramCommandStack) getCommandStack();
	}
}
