/*
 * Writes the comment straight onto the block, bypassing the types controller, and always reports
 * success.
 */
package com.dravera.pas.pmulti.diagram.custom.edit.commands.update;

import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.emf.transaction.TransactionalEditingDomain;
import org.eclipse.gmf.runtime.common.core.command.CommandResult;

import com.dravera.pas.pmulti.pmultiModel.AbstractBlock;

/**
 * Sets the comment (the annotation) of a block. Undoable.
 */
public class UpdateBlockCommentCommand extends AbstractBlockUpdateCommand {

	private final String comment;

	public UpdateBlockCommentCommand(TransactionalEditingDomain domain, AbstractBlock block, String comment) {
		super(domain, "UpdateBlockCommentCommand", block); //$NON-NLS-1$
		this.comment = comment;
	}

	@Override
	protected CommandResult doExecuteWithResult(IProgressMonitor monitor, IAdaptable info) {
		// No check is made, so null or empty text is written as given.
		getBlock().setComment(comment);
		return CommandResult.newOKCommandResult();
	}
}
