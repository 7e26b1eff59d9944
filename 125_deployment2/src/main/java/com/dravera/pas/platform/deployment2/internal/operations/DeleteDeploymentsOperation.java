/*
 * Removes the given deployments from the controller's deployment list within an undoable EMF
 * operation. The disabled deployment each one is matched to, if any, is removed along with it.
 */
package com.dravera.pas.platform.deployment2.internal.operations;

import com.dravera.pas.platform.deployment2.deploymentModel.IDeployment2;
import com.dravera.pas.platform.deployment2.internal.logic.DeploymentController;

import java.util.Collection;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.emf.workspace.AbstractEMFOperation;

public class DeleteDeploymentsOperation extends AbstractEMFOperation {

	private Collection<? extends IDeployment2> _deploymentsToDelete;
	private DeploymentController _dc;

	public DeleteDeploymentsOperation(DeploymentController dc, Collection<? extends IDeployment2> deploymentsToDelete) {
		super(dc.getEditingDomain(), "Deleting Deployments"); //$NON-NLS-1$
		_deploymentsToDelete = deploymentsToDelete;
		_dc = dc;
	}

	@Override
	protected IStatus doExecute(IProgressMonitor monitor, IAdaptable info) throws ExecutionException {
		// The bulk removal comes first; removeAll ignores entries that are not in the list.
		_dc.getAllDeployments().removeAll(_deploymentsToDelete);
		for(IDeployment2 deployment : _deploymentsToDelete) {
			// A matched disabled deployment leaves together with its partner, so it is not left
			// behind on its own.
			if (deployment.getMatchedDisabledDeployment() != null) {
				_dc.getAllDeployments().remove(deployment.getMatchedDisabledDeployment());
			}
		}
		return Status.OK_STATUS;
	}

}
