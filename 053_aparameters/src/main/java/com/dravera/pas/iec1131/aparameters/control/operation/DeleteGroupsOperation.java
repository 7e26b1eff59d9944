package com.dravera.pas.iec1131.aparameters.control.operation;

import com.dravera.pas.iec1131.aparameters.model.APGroup;
import com.dravera.pas.iec1131.aparameters.model.APRootContainer;
import com.dravera.pas.platform.core.transactions.NoUndoEMFOperation;

import java.util.Collection;

import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.emf.transaction.TransactionalEditingDomain;

/**
 * Removes a set of groups from the root container in one transaction; no undo is recorded.
 */
public class DeleteGroupsOperation extends NoUndoEMFOperation{

	// the application parameter root container that contains the groups
	private final APRootContainer _rootContainer;
	
	// the groups that should be deleted
	private final Collection<APGroup> _groups;
	
	/**
	 * EMF Operation constructor
	 * @param domain - the editing domain 
	 * @param rootContainer - the root container that contains the groups
	 * @param groups - the groups that should delete
	 */
	public DeleteGroupsOperation(TransactionalEditingDomain domain,
			APRootContainer rootContainer, Collection<APGroup> groups)
	{
		super(domain, "Remove Application Parameter Groups Operation");
		_rootContainer = rootContainer;
		_groups = groups;
	}
	
	/**
	 * deletes the groups from the root container
	 * @return the status, the status is cancel if there is no group deleted
	 */
	@Override
	protected IStatus doExecute(IProgressMonitor monitor, IAdaptable info)
	{
		// removeAll is true if at least one group was removed. Groups that are not in the
		// container are ignored, so an empty collection or only unknown groups gives CANCEL rather
		// than an error.
		boolean changed = _rootContainer.getGroups().removeAll(_groups);
		return changed ? Status.OK_STATUS : Status.CANCEL_STATUS;
	}
}
