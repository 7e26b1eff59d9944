package com.dravera.pas.iec1131.aparameters.control.operation;

import com.dravera.pas.iec1131.aparameters.model.ApplicationParameter;
import com.dravera.pas.iec1131.aparameters.model.IParameterContainer;
import com.dravera.pas.platform.core.transactions.NoUndoEMFOperation;

import java.util.Collection;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.emf.common.util.BasicEList;
import org.eclipse.emf.transaction.TransactionalEditingDomain;

/**
 * operation that is responsible to add an application parameter to container
 */
public class AddParametersOperation extends NoUndoEMFOperation{

	// stores the parameter container
	private IParameterContainer container;
	
	// stores the application parameters
	private Collection<ApplicationParameter> parameters;
	
	/**
	 * EMF operation constructor
	 * @param domain - the editing domain
	 * @param container - the container
	 * @param parameters - the application parameters to be added
	 */
	public AddParametersOperation(TransactionalEditingDomain domain,
			IParameterContainer container, Collection<ApplicationParameter> parameters){
		super(domain, "Add Application Parameters Operation");
		this.container = container;
		this.parameters = parameters;
	}
	
	/**
	 * adds the application parameters to the container
	 */
	@Override
	protected IStatus doExecute(IProgressMonitor pm, IAdaptable info) throws ExecutionException {
		// The collection is copied into an EMF list before the call, so later changes to the
		// caller's collection do not reach this execution. A null collection throws here.
		BasicEList<ApplicationParameter> list = new BasicEList<ApplicationParameter>(parameters);
		container.addParameters(list);
		return Status.OK_STATUS;
	}

}
