// Stand-in for org.eclipse.gmf.runtime.emf.type.core.requests.CreateElementRequest of the GMF runtime (not on Maven Central).
package org.eclipse.gmf.runtime.emf.type.core.requests;

import java.util.HashMap;
import java.util.Map;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.transaction.TransactionalEditingDomain;
import org.eclipse.gmf.runtime.emf.type.core.IElementType;

/**
 * Asks for a new element of a kind in a container; once made, the new element is kept here.
 */
public class CreateElementRequest {

	private TransactionalEditingDomain editingDomain;

	private EObject container;

	private final IElementType elementType;

	private EReference containmentFeature;

	private EObject newElement;

	private final Map<Object, Object> parameters = new HashMap<Object, Object>();

	/**
	 * A request whose container (and editing domain) is set later.
	 */
	public CreateElementRequest(IElementType elementType) {
		this(null, null, elementType, null);
	}

	public CreateElementRequest(TransactionalEditingDomain editingDomain, EObject container, IElementType elementType) {
		this(editingDomain, container, elementType, null);
	}

	public CreateElementRequest(TransactionalEditingDomain editingDomain, EObject container, IElementType elementType,
			EReference containmentFeature) {
		this.editingDomain = editingDomain;
		this.container = container;
		this.elementType = elementType;
		this.containmentFeature = containmentFeature;
	}

	/**
	 * @return the editing domain of the request, else the one of its container
	 */
	public TransactionalEditingDomain getEditingDomain() {
		if (editingDomain == null && container != null) {
			return org.eclipse.emf.transaction.util.TransactionUtil.getEditingDomain(container);
		}
		return editingDomain;
	}

	public EObject getContainer() {
		return container;
	}

	public void setContainer(EObject container) {
		this.container = container;
	}

	public IElementType getElementType() {
		return elementType;
	}

	/**
	 * Stays null until set in this stub; GMF's request works out a default containment feature
	 * from the container's class and the element type.
	 */
	public EReference getContainmentFeature() {
		return containmentFeature;
	}

	public void setContainmentFeature(EReference containmentFeature) {
		this.containmentFeature = containmentFeature;
	}

	public EObject getNewElement() {
		return newElement;
	}

	public void setNewElement(EObject newElement) {
		this.newElement = newElement;
	}

	public Object getParameter(Object name) {
		return parameters.get(name);
	}

	public void setParameter(Object name, Object value) {
		parameters.put(name, value);
	}

	/**
	 * @return the parameters of the request (changes go to the request)
	 */
	public Map getParameters() {
		return parameters;
	}

	public void addParameters(Map newParameters) {
		parameters.putAll(newParameters);
	}
}
