/*
 * Reuses the function block creation with the aspect block element type, then sets the author on
 * the block that creation returns.
 */
package com.dravera.pas.pmulti.diagram.custom.edit.commands.create;

import com.dravera.pas.pmulti.diagram.providers.PmultiElementTypes;
import com.dravera.pas.pmulti.pmultiModel.AbstractBlock;
import com.dravera.pas.pmulti.pmultiModel.GridPosition;
import com.dravera.pas.pmulti.pmultiModel.Page;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.emf.transaction.TransactionalEditingDomain;
import org.eclipse.gmf.runtime.common.core.command.CommandResult;

/**
 * Places an aspect block (a block standing for an IEC 61131-3 POU) at a cell of the page, with
 * its author; the command's result is the block.
 */
public class CreateAspectBlockCommand extends CreateFunctionBlockCommand {

	private final String _author;

	public CreateAspectBlockCommand(TransactionalEditingDomain domain, Page page, String typeName, String instanceName,
			GridPosition position, String author, String comment) {
		// The superclass takes the comment before the position, an order that differs from this
		// constructor's own parameters.
		super(domain, page, typeName, instanceName, comment, position, PmultiElementTypes.AspectBlock_2014);
		_author = author;
	}

	@Override
	protected CommandResult doExecuteWithResult(IProgressMonitor monitor, IAdaptable info) throws ExecutionException {
		CommandResult result = super.doExecuteWithResult(monitor, info);
		// The author is set only after a successful creation and only when one is given; a null
		// author leaves the block as created. The cast relies on the superclass returning the
		// block as the result value.
		if (result.getStatus().isOK() && _author != null) {
			((AbstractBlock) result.getReturnValue()).setAuthor(_author);
		}
		return result;
	}
}
