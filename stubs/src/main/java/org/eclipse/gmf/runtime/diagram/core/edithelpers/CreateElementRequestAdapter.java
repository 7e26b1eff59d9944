// Stand-in for org.eclipse.gmf.runtime.diagram.core.edithelpers.CreateElementRequestAdapter of the GMF runtime (not on Maven Central).
package org.eclipse.gmf.runtime.diagram.core.edithelpers;

import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.gmf.runtime.emf.type.core.requests.CreateElementRequest;

/**
 * Adapts a create element request: to the request itself and, once the element is made, to the
 * new element.
 */
public class CreateElementRequestAdapter implements IAdaptable {

	private final CreateElementRequest request;

	public CreateElementRequestAdapter(CreateElementRequest request) {
		this.request = request;
	}

	@SuppressWarnings("unchecked")
	public <T> T getAdapter(Class<T> adapter) {
		if (adapter.isInstance(request)) {
			return (T) request;
		}
		if (request.getNewElement() != null && adapter.isInstance(request.getNewElement())) {
			return (T) request.getNewElement();
		}
		return null;
	}
}
