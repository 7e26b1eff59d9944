/*
 * Assigns one task to one deployment within an undoable EMF operation. A split deployment receives
 * the task in its FS or ST slot according to the task's FS flag. A single deployment receives it
 * in its only slot, and any other deployment type is left unchanged.
 */
package com.dravera.pas.platform.deployment2.internal.operations;

import com.dravera.pas.platform.deployment2.deploymentModel.IDeployment2;
import com.dravera.pas.platform.deployment2.deploymentModel.SingleDeployment2;
import com.dravera.pas.platform.deployment2.deploymentModel.SplitDeployment2;
import com.dravera.pas.platform.deployment2.deploymentModel.Task;
import com.dravera.pas.platform.deployment2.internal.logic.DeploymentController;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.emf.workspace.AbstractEMFOperation;

public class SetDeploymentTaskOperation extends AbstractEMFOperation{

	private IDeployment2 _deployment;
	private Task _task;

	public SetDeploymentTaskOperation(DeploymentController dc, IDeployment2 deployment, Task task) {
		super(dc.getEditingDomain(), "Setting deployment task"); //$NON-NLS-1$ 
		_deployment = deployment;
		_task = task;
	}

	@Override
	protected IStatus doExecute(IProgressMonitor monitor, IAdaptable info) throws ExecutionException {
		//Split deployments
		if (_deployment instanceof SplitDeployment2) {
			// The task must be non-null here because its FS flag picks the slot; on a single
			// deployment, a null task simply clears the slot.
			if (_task.isIsFS()) {
				((SplitDeployment2)_deployment).setFSTask(_task);
			} else {
				((SplitDeployment2)_deployment).setSTTask(_task);
			}
		}
		//Others
		else {
			if (_deployment instanceof SingleDeployment2) {
				((SingleDeployment2)_deployment).setTask(_task);
			}
		}
		return Status.OK_STATUS;
	}

}
