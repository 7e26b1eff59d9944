/*
 * Removes tasks from the controller's task container within an undoable EMF operation. Before the
 * removal it walks every deployment and clears any single, FS or ST task slot that points at a
 * task being deleted. As a result no deployment keeps a reference to a task that is gone.
 */
package com.dravera.pas.platform.deployment2.internal.operations;

import com.dravera.pas.platform.deployment2.deploymentModel.IDeployment2;
import com.dravera.pas.platform.deployment2.deploymentModel.SingleDeployment2;
import com.dravera.pas.platform.deployment2.deploymentModel.SplitDeployment2;
import com.dravera.pas.platform.deployment2.deploymentModel.Task;
import com.dravera.pas.platform.deployment2.internal.logic.DeploymentController;

import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.emf.workspace.AbstractEMFOperation;

public class DeleteTasksOperation extends AbstractEMFOperation {

	private Collection<Task> _tasksToDelete;
	private DeploymentController _dc;

	public DeleteTasksOperation(DeploymentController dc, Task taskToAdd) {
		this(dc, Collections.singleton(taskToAdd));
	}

	public DeleteTasksOperation(DeploymentController dc, Collection<Task> tasksToDelete) {
		super(dc.getEditingDomain(), "Deleting Tasks"); //$NON-NLS-1$
		_tasksToDelete = tasksToDelete;
		_dc = dc;
	}

	@Override
	protected IStatus doExecute(IProgressMonitor monitor, IAdaptable info) throws ExecutionException {
		//Null all pointers
		Set<Task> taksLUT = new HashSet<Task>(_tasksToDelete);
		// The hash set gives constant-time lookups while every deployment is scanned; an empty
		// slot holding null matches nothing unless null was among the tasks to delete.
		for(IDeployment2 deployment : _dc.getAllDeployments()) {
			//Single deployments
			if (deployment instanceof SingleDeployment2) {
				SingleDeployment2 singleDeployment = (SingleDeployment2)deployment;
				if (taksLUT.contains(singleDeployment.getTask())) {
					singleDeployment.setTask(null);
				}
			}
			//Split deployments
			else if (deployment instanceof SplitDeployment2) {
				SplitDeployment2 splitDeployment = (SplitDeployment2)deployment;
				// A split deployment has two independent slots, so each is checked and cleared on
				// its own.
				if (taksLUT.contains(splitDeployment.getFSTask())) splitDeployment.setFSTask(null);
				if (taksLUT.contains(splitDeployment.getSTTask())) splitDeployment.setSTTask(null);
			}
		}
		// Removal from the container happens only after every reference has been cleared.
		_dc.getTaskContainer().getTasks().removeAll(_tasksToDelete);
		return Status.OK_STATUS;
	}

}
