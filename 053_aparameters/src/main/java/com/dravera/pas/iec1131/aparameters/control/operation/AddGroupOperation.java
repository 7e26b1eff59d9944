package com.dravera.pas.iec1131.aparameters.control.operation;

import com.dravera.pas.iec1131.aparameters.model.APGroup;
import com.dravera.pas.iec1131.aparameters.model.APRootContainer;
import com.dravera.pas.platform.core.transactions.NoUndoEMFOperation;

import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.emf.transaction.TransactionalEditingDomain;

/**
 * Adds one group to the root container inside the editing domain's transaction; no undo is
 * recorded.
 */
public class AddGroupOperation extends NoUndoEMFOperation{

	// the application parameter root container that contains the groups
	private final APRootContainer _rootContainer;
	
	// the group that should be added
	private final APGroup _group;
	
	/**
	 * EMF operation constructor
	 * @param domain
	 * @param rootContainer
	 * @param group
	 */
	public AddGroupOperation(TransactionalEditingDomain domain,
			APRootContainer rootContainer, APGroup group)
	{
		super(domain, "Add Application Parameter Group Operation");
		_rootContainer = rootContainer;
		_group = group;
	}
	
	/**
	 * adds the group to the group list
	 */
	@Override
	protected IStatus doExecute(IProgressMonitor monitor, IAdaptable info)
	{
		// Always reports OK; whether a duplicate or null group is accepted is left to addGroup.
		_rootContainer.addGroup(_group);
		return Status.OK_STATUS;
	}
}
