// Stand-in for org.eclipse.gmf.runtime.emf.type.core.edithelper.AbstractEditHelperAdvice of the GMF runtime (not on Maven Central).
package org.eclipse.gmf.runtime.emf.type.core.edithelper;

import org.eclipse.gmf.runtime.common.core.command.ICommand;
import org.eclipse.gmf.runtime.emf.type.core.requests.CreateElementRequest;
import org.eclipse.gmf.runtime.emf.type.core.requests.DestroyElementRequest;

/**
 * Advice that hands each kind of edit request to its own method; those add no commands here,
 * subclasses add theirs.
 */
public abstract class AbstractEditHelperAdvice implements IEditHelperAdvice {

	public ICommand getAfterEditCommand(Object request) {
		// A CreateRelationshipRequest also lands here in this stub; GMF's advice hands it to
		// getAfterCreateRelationshipCommand instead.
		if (request instanceof CreateElementRequest) {
			return getAfterCreateCommand((CreateElementRequest) request);
		}
		if (request instanceof DestroyElementRequest) {
			return getAfterDestroyElementCommand((DestroyElementRequest) request);
		}
		return null;
	}

	protected ICommand getAfterCreateCommand(CreateElementRequest request) {
		return null;
	}

	protected ICommand getAfterDestroyElementCommand(DestroyElementRequest request) {
		return null;
	}
}
