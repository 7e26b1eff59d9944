/*
 * Transactional GMF command that removes every chargeable item from a catalogue list within the
 * editing domain's transaction. Clearing a list that is already empty still gives an OK result.
 */
package com.dravera.pas.platform.license.logic.commands;

import com.dravera.pas.platform.cost.model.ChargeableItem;

import java.util.Collections;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.transaction.TransactionalEditingDomain;
import org.eclipse.gmf.runtime.common.core.command.CommandResult;
import org.eclipse.gmf.runtime.emf.commands.core.command.AbstractTransactionalCommand;

public class ClearProjectCatalogue extends AbstractTransactionalCommand
{
	/**
	 * Held by reference, so clearing empties the caller's list and the model that owns it.
	 */
	private EList<ChargeableItem> catalogue = null;
	
	/**
	 * @param catalogue
	 * @param domain
	 */
	public ClearProjectCatalogue(EList<ChargeableItem> catalogue, TransactionalEditingDomain domain)
	{
		super(domain, "Clear project catalogue in resource", Collections.EMPTY_LIST);
		assert catalogue != null;
		this.catalogue = catalogue;
	}

	/* (non-Javadoc)
	 * @see org.eclipse.gmf.runtime.emf.commands.core.command.AbstractTransactionalCommand#doExecuteWithResult(org.eclipse.core.runtime.IProgressMonitor, org.eclipse.core.runtime.IAdaptable)
	 */
	@Override
	protected CommandResult doExecuteWithResult(IProgressMonitor monitor,IAdaptable info) throws ExecutionException
	{
		// A null catalogue yields an error result rather than a NullPointerException. The
		// constructor's assert only catches null when assertions are enabled.
		if(this.catalogue != null)
		{
			catalogue.clear();
			return CommandResult.newOKCommandResult();
		}
		else
		{
			return CommandResult.newErrorCommandResult("ClearProjectCatalogue: Error clearing project catalogue");
		}
	}
}
