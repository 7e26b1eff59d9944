/*
 * Adds detached tasks to the controller's task container within an undoable EMF operation. Each
 * task without a name receives a generated default name. A named task must not clash, ignoring
 * case, with tasks on the same device and of the same FS/ST kind.
 */
package com.dravera.pas.platform.deployment2.internal.operations;

import com.dravera.pas.platform.deployment2.deploymentModel.Task;
import com.dravera.pas.platform.deployment2.internal.logic.DeploymentController;
import com.dravera.pas.platform.deployment2.logic.Messages;

import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.Assert;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.emf.workspace.AbstractEMFOperation;
import org.eclipse.osgi.util.NLS;

public class AddTasksOperation extends AbstractEMFOperation {

	private Collection<Task> _tasksToAdd;
	private DeploymentController _dc;

	public AddTasksOperation(DeploymentController dc, Task taskToAdd) {
		// Wraps the single task in a one-element collection so both constructors share one path.
		this(dc, Collections.singleton(taskToAdd));
	}

	public AddTasksOperation(DeploymentController dc, Collection<Task> tasksToAdd) {
		super(dc.getEditingDomain(), "Adding Tasks"); //$NON-NLS-1$
		_tasksToAdd = tasksToAdd;
		_dc = dc;
	}

	@Override
	protected IStatus doExecute(IProgressMonitor monitor, IAdaptable info) throws ExecutionException {

		for(Task task : _tasksToAdd) {
			// Each task must be detached from any resource before it is added.
			Assert.isTrue(task.eResource() == null);

			if (task.getName() == null) {
				//No name has been given => find a good one
				task.setName(getNextAvailableTaskName(task.getDeviceID(), task.isIsFS()));
			} else {
				// The clash check ignores case, so a given name "Main" fails if "main" already
				// exists for that device and kind.
				Assert.isTrue(! getLowerCaseTaskNames(task.getDeviceID(), task.isIsFS()).contains(task.getName().toLowerCase()));
			}
			_dc.getTaskContainer().getTasks().add(task);
		}
		return Status.OK_STATUS;
	}

	/**
	 * Lowercases the name of every task the controller returns for the device and kind, giving a
	 * set for case-insensitive lookups.
	 */
	private Set<String> getLowerCaseTaskNames(String deviceName, boolean isFS) {
		Set<String> lowerCaseTaskNames = new HashSet<String>();
		for(Task t : _dc.getTasks(deviceName, isFS)) {
			lowerCaseTaskNames.add(t.getName().toLowerCase());
		}
		return lowerCaseTaskNames;
	}

	private String getNextAvailableTaskName(String deviceName, boolean isFS) {
		//Find a valid index
		Set<String> lowerCaseTaskNames = getLowerCaseTaskNames(deviceName, isFS);
		int counter = 1;
		String nextAvailableDefaultTaskName = null;
		do {
			// Tries counter values 1, 2, 3 and so on in the message pattern and stops at the first
			// result whose lowercase form is unused; if the names for 1 and 2 are taken, the one
			// for 3 is returned.
			nextAvailableDefaultTaskName = NLS.bind(Messages.TaskProperties_DEFAULT_TASK_NAME, Integer.toString(counter));
			counter++;
		} while(lowerCaseTaskNames.contains(nextAvailableDefaultTaskName.toLowerCase()));
		return nextAvailableDefaultTaskName;
	}

}
