// Stand-in for org.eclipse.gmf.runtime.diagram.ui.resources.editor.document.DiagramDocument of the GMF runtime (not on Maven Central).
package org.eclipse.gmf.runtime.diagram.ui.resources.editor.document;

import org.eclipse.emf.transaction.TransactionalEditingDomain;
import org.eclipse.gmf.runtime.notation.Diagram;

/**
 * A document holding a diagram and the editing domain its changes go through.
 */
public class DiagramDocument extends AbstractDocument implements IDiagramDocument {

	private TransactionalEditingDomain editingDomain;

	public DiagramDocument() {
		completeInitialization();
	}

	public Diagram getDiagram() {
		return content instanceof Diagram ? (Diagram) content : null;
	}

	public TransactionalEditingDomain getEditingDomain() {
		return editingDomain;
	}

	public void setEditingDomain(TransactionalEditingDomain editingDomain) {
		this.editingDomain = editingDomain;
	}
}
