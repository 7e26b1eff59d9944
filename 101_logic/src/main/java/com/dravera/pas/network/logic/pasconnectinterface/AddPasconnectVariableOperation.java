/*
 * An EMF operation on the controller's editing domain that appends the given variables to the
 * interface's list and saves inside the same transaction, whose recorded changes allow undo.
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
 * Adds variables to the PASconnect interface and saves it (undoable).
 */
public class AddPasconnectVariableOperation extends AbstractEMFOperation {

	private final PasconnectInterfaceController _controller;
	private final Collection<PasconnectInterfaceVar> _variables;

	public AddPasconnectVariableOperation(PasconnectInterfaceController controller, Collection<PasconnectInterfaceVar> variables) {
		super(controller.getEditingDomain(), "Add PASconnect variables"); //$NON-NLS-1$
		_controller = controller;
		// The collection is kept by reference and read only when the operation runs.
		_variables = variables;
	}

	@Override
	protected IStatus doExecute(IProgressMonitor monitor, IAdaptable info) throws ExecutionException {
		// The variables are appended at the end, in the collection's iteration order.
		_controller.getPasconnectInterfaceContainer().getVariables().addAll(_variables);
		_controller.saveAll();
		return Status.OK_STATUS;
	}
}
