/*
 * Transactional GMF command that appends one chargeable item to a catalogue list inside the
 * editing domain's transaction. The item is given at construction and is added only when the
 * command executes. A null item gives an error result and leaves the list unchanged.
 */
package com.dravera.pas.platform.license.logic.commands;

import com.dravera.pas.platform.cost.model.ChargeableItem;
import com.dravera.pas.platform.cost.model.CostFactory;

import java.util.Collections;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.transaction.TransactionalEditingDomain;
import org.eclipse.gmf.runtime.common.core.command.CommandResult;
import org.eclipse.gmf.runtime.emf.commands.core.command.AbstractTransactionalCommand;

public class AddChargeableItemCommand extends AbstractTransactionalCommand
{
	/**
	 * The list is changed in place, so the addition lands in whatever model owns it, within the
	 * command's transaction.
	 */
	private EList<ChargeableItem> catalogue = null;
	private ChargeableItem chargeableItem = CostFactory.eINSTANCE.createChargeableItem();
	
	/**
	 * @param catalogue
	 * @param domain
	 * @param chargeableItem
	 */
	public AddChargeableItemCommand(EList<ChargeableItem> catalogue, TransactionalEditingDomain domain, ChargeableItem chargeableItem)
	{
		// The empty affected-files list means no workspace files are validated for edit before
		// this command runs.
		super(domain, "Add chargeable item to resource", Collections.EMPTY_LIST);
		assert catalogue != null;
		this.catalogue = catalogue;
		this.chargeableItem = chargeableItem;
	}

	/* (non-Javadoc)
	 * @see org.eclipse.gmf.runtime.emf.commands.core.command.AbstractTransactionalCommand#doExecuteWithResult(org.eclipse.core.runtime.IProgressMonitor, org.eclipse.core.runtime.IAdaptable)
	 */
	@Override
	protected CommandResult doExecuteWithResult(IProgressMonitor monitor,IAdaptable info) throws ExecutionException
	{
		// A null item is reported through the command result rather than by an exception, so
		// callers must check the result status.
		if(chargeableItem != null)
		{
			catalogue.add(chargeableItem);
			return CommandResult.newOKCommandResult();
		}
		else
		{
			return CommandResult.newErrorCommandResult("SetTransferAmountCommand: Invalid PAS unit value being set");
		}
		
	}
}
