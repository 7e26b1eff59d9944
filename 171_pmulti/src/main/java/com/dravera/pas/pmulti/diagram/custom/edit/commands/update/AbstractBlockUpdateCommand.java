/*
 * Holds the target block and gives subclasses two helpers: the TypesController for that block, and
 * a conversion of a returned status into a command result. Each subclass implements
 * doExecuteWithResult by calling one controller method and passing its status through toResult.
 */
package com.dravera.pas.pmulti.diagram.custom.edit.commands.update;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.emf.transaction.TransactionalEditingDomain;
import org.eclipse.gmf.runtime.common.core.command.CommandResult;
import org.eclipse.gmf.runtime.emf.commands.core.command.AbstractTransactionalCommand;

import com.dravera.pas.pmulti.pmultiModel.AbstractBlock;
import com.dravera.pas.pmulti.pmultiModel.types.util.TypesController;

/**
 * The base of the undoable commands that change one thing of a block (through the types
 * controller, which validates the change): the command is done in a transaction of the given
 * domain, and a refused change gives an error result.
 */
public abstract class AbstractBlockUpdateCommand extends AbstractTransactionalCommand {

	private final AbstractBlock block;

	protected AbstractBlockUpdateCommand(TransactionalEditingDomain domain, String label, AbstractBlock block) {
		// No affected files are listed, hence the null third argument.
		super(domain, label, null);
		this.block = block;
	}

	public AbstractBlock getBlock() {
		return block;
	}

	protected TypesController getTypesController() {
		// Looked up on every call rather than kept in a field.
		return TypesController.getInstance(block);
	}

	/** @return OK for an OK (or missing) status, else an error result with its message */
	protected static CommandResult toResult(IStatus status) {
		if (status == null || status.isOK()) {
			return CommandResult.newOKCommandResult();
		}
		// isOK holds only for OK severity, so warnings and infos also become error results
		// carrying the status message.
		return CommandResult.newErrorCommandResult(status.getMessage());
	}
}
