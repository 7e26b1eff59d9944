/*
 * An EMF operation on the controller's editing domain that replaces the id of each given variable
 * with one from the controller, then saves the interface.
 */
package com.dravera.pas.network.logic.pasconnectinterface;

import com.dravera.pas.network.pasconnectinterface.model.PasconnectInterfaceVar;

import java.util.Collection;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.emf.workspace.AbstractEMFOperation;

/**
 * Gives each of the variables a new id of the controller's generator and saves the interface.
 */
public class AssignIdPasconnectVariableOperation extends AbstractEMFOperation {

	private final PasconnectInterfaceController _controller;
	private final Collection<PasconnectInterfaceVar> _variables;

	public AssignIdPasconnectVariableOperation(PasconnectInterfaceController controller, Collection<PasconnectInterfaceVar> variables) {
		super(controller.getEditingDomain(), "Assign PASconnect variable ids"); //$NON-NLS-1$
		_controller = controller;
		// Kept by reference; only the variables in it when the operation runs get new ids.
		_variables = variables;
	}

	@Override
	protected IStatus doExecute(IProgressMonitor monitor, IAdaptable info) throws ExecutionException {
		for (PasconnectInterfaceVar var : _variables) {
			// One call per variable, so each variable gets the id of its own call; any id it had
			// is overwritten.
			var.setId(_controller.generateIdForPasConnectVar());
		}
		_controller.saveAll();
		return Status.OK_STATUS;
	}
}
