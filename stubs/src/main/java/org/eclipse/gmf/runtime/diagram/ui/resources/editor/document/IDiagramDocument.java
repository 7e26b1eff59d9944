// Stand-in for org.eclipse.gmf.runtime.diagram.ui.resources.editor.document.IDiagramDocument of the GMF runtime (not on Maven Central).
package org.eclipse.gmf.runtime.diagram.ui.resources.editor.document;

import org.eclipse.emf.transaction.TransactionalEditingDomain;
import org.eclipse.gmf.runtime.notation.Diagram;

/**
 * A document whose content is a diagram, changed through an editing domain.
 */
public interface IDiagramDocument extends IDocument {

	Diagram getDiagram();

	TransactionalEditingDomain getEditingDomain();
}
