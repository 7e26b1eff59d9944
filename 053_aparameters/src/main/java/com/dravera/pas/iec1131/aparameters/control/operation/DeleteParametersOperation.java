package com.dravera.pas.iec1131.aparameters.control.operation;

import com.dravera.pas.iec1131.aparameters.model.ApplicationParameter;
import com.dravera.pas.iec1131.aparameters.model.IParameterContainer;
import com.dravera.pas.platform.core.transactions.NoUndoEMFOperation;

import java.util.Collection;
import java.util.Map;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.emf.transaction.TransactionalEditingDomain;

/**
 * Deletes parameters from several containers in one operation; each map key is the container its
 * value collection is removed from.
 */
public class DeleteParametersOperation extends NoUndoEMFOperation {

	/**
	 * Constructor - Initialize the operation
	 * 
	 * @param domain
	 *            - the TransactionalEditingDomain
	 * @param containerParametersMap
	 *            - the parameter that should be deleted as a map
	 *            (parameterContainer, Collection)
	 */
	public DeleteParametersOperation(
			TransactionalEditingDomain domain,
			Map<IParameterContainer, Collection<ApplicationParameter>> containerParametersMap) {
		super(domain, "Delete Application Parameters Operation");
		_containerParametersMap = containerParametersMap;
	}

	// the parameters that should be deleted as a map (ParameterContainer,
	// Application parameter Collection)
	private final Map<IParameterContainer, Collection<ApplicationParameter>> _containerParametersMap;

	/**
	 * Removes the application parameter from their used parameter container
	 * 
	 * @return Status.OK_STATUS if the application parameters are deleted,
	 *         otherwise CANCEL
	 */
	@Override
	protected IStatus doExecute(IProgressMonitor pm, IAdaptable info)
			throws ExecutionException {
		boolean isChanged = false;

		// gets all parameter containers that are affected by this deletion.
		Collection<Map.Entry<IParameterContainer, Collection<ApplicationParameter>>> entries = _containerParametersMap
				.entrySet();

		// deletes the parameters from their own container
		for (Map.Entry<IParameterContainer, Collection<ApplicationParameter>> entry : entries) {
			// Every entry is processed even after a change has been seen, so one container with
			// nothing to remove does not stop the others. A single removal anywhere is enough for
			// OK.
			if (entry.getKey().getParameters().removeAll(entry.getValue())) {
				isChanged = true;
			}
		}
		// return CANCEL, if there is no application parameter deleted
		return isChanged ? Status.OK_STATUS : Status.CANCEL_STATUS;
	}
}
