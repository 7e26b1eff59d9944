/*
 * Transactional command that writes an amount into a PASunit model object inside the editing
 * domain's transaction, rejecting negative amounts.
 */
package com.dravera.pas.platform.license.logic.commands;

import com.dravera.pas.platform.cost.model.PASunit;

import java.util.Collections;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.emf.transaction.TransactionalEditingDomain;
import org.eclipse.gmf.runtime.common.core.command.CommandResult;
import org.eclipse.gmf.runtime.emf.commands.core.command.AbstractTransactionalCommand;

public class SetTransferAmountCommand extends AbstractTransactionalCommand
{
	private PASunit newPASunit = null;
	/**
	 * A long, so the sign check in doExecuteWithResult is the only range limit, and zero is
	 * accepted.
	 */
	private long amount = 0;
	
	/**
	 * @param newPASunit
	 * @param domain
	 * @param amount
	 */
	public SetTransferAmountCommand(PASunit newPASunit, TransactionalEditingDomain domain, long amount)
	{
		super(domain, "Set semantic resource", Collections.EMPTY_LIST);
		assert newPASunit != null;
		this.newPASunit = newPASunit;
		this.amount = amount;
	}

	/* (non-Javadoc)
	 * @see org.eclipse.gmf.runtime.emf.commands.core.command.AbstractTransactionalCommand#doExecuteWithResult(org.eclipse.core.runtime.IProgressMonitor, org.eclipse.core.runtime.IAdaptable)
	 */
	@Override
	protected CommandResult doExecuteWithResult(IProgressMonitor monitor,IAdaptable info) throws ExecutionException
	{
		// A negative value leaves the unit untouched and returns an error result. For example, -5
		// gives an error, while 0 sets the amount to zero.
		if(amount >= 0)
		{
			newPASunit.setAmount(amount);
			return CommandResult.newOKCommandResult();
		}
		else
		{
			return CommandResult.newErrorCommandResult("SetTransferAmountCommand: Invalid PAS unit value being set");
		}
		
	}
}
