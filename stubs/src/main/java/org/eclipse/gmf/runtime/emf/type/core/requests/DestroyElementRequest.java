// Stand-in for org.eclipse.gmf.runtime.emf.type.core.requests.DestroyElementRequest of the GMF runtime (not on Maven Central).
package org.eclipse.gmf.runtime.emf.type.core.requests;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.transaction.TransactionalEditingDomain;

/**
 * Asks for an element to be destroyed; the container is the one it had before.
 */
public class DestroyElementRequest {

	private final TransactionalEditingDomain editingDomain;

	private final EObject elementToDestroy;

	private final EObject container;

	/**
	 * @param confirm whether the user is asked before the element is destroyed (no question is
	 *            asked here)
	 */
	public DestroyElementRequest(TransactionalEditingDomain editingDomain, EObject elementToDestroy, boolean confirm) {
		this(editingDomain, elementToDestroy);
	}

	public DestroyElementRequest(TransactionalEditingDomain editingDomain, EObject elementToDestroy) {
		this.editingDomain = editingDomain;
		this.elementToDestroy = elementToDestroy;
		this.container = elementToDestroy == null ? null : elementToDestroy.eContainer();
	}

	public TransactionalEditingDomain getEditingDomain() {
		return editingDomain;
	}

	public EObject getElementToDestroy() {
		return elementToDestroy;
	}

	public EObject getContainer() {
		return container;
	}
}
