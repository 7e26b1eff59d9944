// Stand-in for org.eclipse.gmf.runtime.diagram.ui.requests.EditCommandRequestWrapper of the GMF runtime (not on Maven Central).
package org.eclipse.gmf.runtime.diagram.ui.requests;

import org.eclipse.gef.Request;

/**
 * A GEF request carrying a semantic edit request (create or destroy an element) to the semantic
 * edit policy of an edit part.
 */
public class EditCommandRequestWrapper extends Request {

	/** The type of the wrapper requests. */
	public static final String REQ_SEMANTIC_WRAPPER = "semantic_wrapper"; //$NON-NLS-1$

	private final Object editCommandRequest;

	public EditCommandRequestWrapper(Object editCommandRequest) {
		super(REQ_SEMANTIC_WRAPPER);
		this.editCommandRequest = editCommandRequest;
	}

	/**
	 * @return the semantic request: a create or destroy element request
	 */
	public Object getEditCommandRequest() {
		return editCommandRequest;
	}
}
