/*
 * Copies the editable properties of a detached task onto a task already in the model, inside an
 * undoable EMF operation, and offers static checks for task names and cycle times. doExecute
 * validates the new name against sibling tasks of the same resource before copying the seven
 * fields, so a failed check leaves the original untouched. The static helpers return a localized
 * error message, or null when the input is valid, and change no task.
 */
package com.dravera.pas.platform.deployment2.internal.operations;

import com.dravera.pas.platform.deployment2.deploymentModel.Task;
import com.dravera.pas.platform.deployment2.internal.logic.DeploymentController;
import com.dravera.pas.platform.deployment2.logic.AbstractDeploymentTarget;
import com.dravera.pas.platform.deployment2.logic.Messages;
import com.dravera.pas.services.core.logic.PASServicePlugin;
import com.dravera.pas.services.core.logic.interfaces.IDDFService;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.Assert;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.emf.workspace.AbstractEMFOperation;
import org.eclipse.osgi.util.NLS;

public class UpdateTaskOperation extends AbstractEMFOperation{

	private Task _originalTask;
	private Task _taskToCopy;
	private DeploymentController _dc;

	public UpdateTaskOperation(DeploymentController dc, Task originalTask, Task taskToCopy) {
		super(dc.getEditingDomain(), "Adding Tasks"); //$NON-NLS-1$ 
		// The task being updated must be attached to a resource, while the task supplying the
		// values must be detached.
		Assert.isTrue(originalTask.eResource() != null);
		Assert.isTrue(taskToCopy.eResource() == null);
		_originalTask = originalTask;
		_taskToCopy = taskToCopy;
		_dc = dc;
	}

	@Override
	protected IStatus doExecute(IProgressMonitor monitor, IAdaptable info) throws ExecutionException {

		String taskNameError = ensureTaskNameUniquePerResource(_originalTask, _taskToCopy.getName());
		// Throwing here aborts the operation with the clash message before any field has been
		// modified.
		if (taskNameError != null) throw new ExecutionException(taskNameError);

		_originalTask.setName(_taskToCopy.getName());
		_originalTask.setCycleTime(_taskToCopy.getCycleTime());
		_originalTask.setTaskPriority(_taskToCopy.getTaskPriority());
		_originalTask.setTaskType(_taskToCopy.getTaskType());
		_originalTask.setDeviceLink(_taskToCopy.getDeviceLink());
		_originalTask.setUdpSendBufferSize(_taskToCopy.getUdpSendBufferSize());
		_originalTask.setUdpReceiveBufferSize(_taskToCopy.getUdpReceiveBufferSize());
		return Status.OK_STATUS;
	}

	public static String ensureTaskNameUniquePerResource(Task t, String newName) {
		String error = null;
		for(Task sibling : t.getResource().getTasks()) {
			// The task itself is skipped, so renaming "Main" to "MAIN" on the same task is
			// allowed.
			if (t == sibling) continue;
			// The comparison ignores case; the result stays null when no sibling matches.
			if (sibling.getName().equalsIgnoreCase(newName)) {
				error = NLS.bind(Messages.TaskProperties_TASK_NAME_ALREADY_EXISTS, new String[] {newName, t.getResource().getEditorDisplayName()});
			}
		}
		return error;
	}
	
	public static String getCycleTimeRangeError(Task t) {
		int cycleTime = t.getCycleTime();

		//Get the valid range
		AbstractDeploymentTarget target = t.getDevice();
		// The limits come from the DDF service fetched from PASServicePlugin by its interface
		// name. They are keyed by the target's order number, its release cycle number and the
		// priority's legacy value.
		IDDFService ddfService = (IDDFService)PASServicePlugin.getPASService(IDDFService.class.getName());

		//Check for valid cycle time
		int legacyPriority = t.getTaskPriority().getLegacyValue();
		int minCycleTime;
		int maxCycleTime;
		if (t.isIsFS()) {
			// Integer division by 1000 truncates, so a service value of 1500 becomes a limit of 1.
			maxCycleTime = ddfService.getMaxCycleTimeForFSRuntimeOnDevice(target.getOrderNumber(), target.getReleaseCycleNumber(), legacyPriority) / 1000;
			minCycleTime = ddfService.getMinCycleTimeForFSRuntimeOnDevice(target.getOrderNumber(), target.getReleaseCycleNumber(), legacyPriority) / 1000;
		} else {
			maxCycleTime = ddfService.getMaxCycleTimeForSTRuntimeOnDevice(target.getOrderNumber(), target.getReleaseCycleNumber(), legacyPriority) / 1000;
			minCycleTime = ddfService.getMinCycleTimeForSTRuntimeOnDevice(target.getOrderNumber(), target.getReleaseCycleNumber(), legacyPriority) / 1000;
		}

		// Both limits are inclusive: with limits 1 and 10, cycle times 1 and 10 pass, while 0 and
		// 11 produce the message.
		if (! (cycleTime >= minCycleTime && cycleTime <= maxCycleTime)) {
			return NLS.bind(Messages.TaskProperties_CYCLE_TIME_MUST_BE_WITHIN_RANGE, new String[] {t.getDisplayAddress(), Integer.toString(cycleTime), Integer.toString(minCycleTime), Integer.toString(maxCycleTime)});
		} else {
			return null;
		}
	}

	public static String getCycleTimeParseError(String newCycleTimeString) {
		String error = null;
		try {
			int cycleTime = Integer.parseInt(newCycleTimeString);
			// Zero is accepted. Negative numbers, text that is not an integer, and null (which
			// parseInt rejects) all get the same message.
			if (cycleTime < 0) {
				error = Messages.TaskProperties_CYCLE_TIME_MUST_BE_VALID_INTEGER;
			}
		} catch(NumberFormatException e) {
			//Invalid cycle time value
			error = Messages.TaskProperties_CYCLE_TIME_MUST_BE_VALID_INTEGER;
		}
		return error;
	}

}
