/*
 * An EMF operation on the controller's editing domain that removes the given variables from the
 * interface's list and saves inside the same transaction.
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
 * Removes variables from the PASconnect interface and saves it (undoable).
 */
public class RemovePasconnectVariableOperation extends AbstractEMFOperation {

	private final PasconnectInterfaceController _controller;
	private final Collection<PasconnectInterfaceVar> _variables;

	public RemovePasconnectVariableOperation(PasconnectInterfaceController controller, Collection<PasconnectInterfaceVar> variables) {
		super(controller.getEditingDomain(), "Remove PASconnect variables"); //$NON-NLS-1$
		_controller = controller;
		_variables = variables;
	}

	@Override
	protected IStatus doExecute(IProgressMonitor monitor, IAdaptable info) throws ExecutionException {
		// Variables not in the list are ignored. The removal notifies the list's owner, so a
		// PasconnectInterfaceMappingManager attached to it deletes the removed variables' mappings
		// in this same operation.
		_controller.getPasconnectInterfaceContainer().getVariables().removeAll(_variables);
		_controller.saveAll();
		return Status.OK_STATUS;
	}
}
