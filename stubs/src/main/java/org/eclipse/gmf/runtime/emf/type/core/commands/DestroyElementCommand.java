// Stand-in for org.eclipse.gmf.runtime.emf.type.core.commands.DestroyElementCommand of the GMF runtime (not on Maven Central).
package org.eclipse.gmf.runtime.emf.type.core.commands;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.gmf.runtime.common.core.command.CommandResult;
import org.eclipse.gmf.runtime.emf.commands.core.command.AbstractTransactionalCommand;
import org.eclipse.gmf.runtime.emf.type.core.requests.DestroyElementRequest;

/**
 * Destroys the request's element: removes it from its container and removes the references to it.
 */
public class DestroyElementCommand extends AbstractTransactionalCommand {

	private final DestroyElementRequest request;

	public DestroyElementCommand(DestroyElementRequest request) {
		super(request.getEditingDomain(), "Destroy", null); //$NON-NLS-1$
		this.request = request;
	}

	public DestroyElementRequest getRequest() {
		return request;
	}

	/**
	 * @return the element to destroy
	 */
	protected EObject getElementToDestroy() {
		return request.getElementToDestroy();
	}

	@Override
	public boolean canExecute() {
		return getElementToDestroy() != null;
	}

	@Override
	protected CommandResult doExecuteWithResult(IProgressMonitor monitor, IAdaptable info) throws ExecutionException {
		EObject element = getElementToDestroy();
		if (element != null) {
			EcoreUtil.delete(element, true);
		}
		return CommandResult.newOKCommandResult();
	}
}
