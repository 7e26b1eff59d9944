// Stand-in for org.eclipse.gmf.runtime.diagram.ui.editparts.IGraphicalEditPart of the GMF runtime (not on Maven Central).
package org.eclipse.gmf.runtime.diagram.ui.editparts;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.transaction.TransactionalEditingDomain;
import org.eclipse.gef.GraphicalEditPart;

/**
 * A diagram edit part that shows a semantic model element.
 */
public interface IGraphicalEditPart extends GraphicalEditPart {

	/** The semantic model element this edit part shows, or null. */
	EObject resolveSemanticElement();

	/** The editing domain of the edit part's view, or null. */
	TransactionalEditingDomain getEditingDomain();
}
