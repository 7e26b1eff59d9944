/*
 * Hands the named parameter point and its new value to the types controller for the held block.
 * The returned status becomes the result, and a refused value gives an error carrying the
 * controller's message.
 */
package com.dravera.pas.pmulti.diagram.custom.edit.commands.update;

import com.dravera.pas.pmulti.pmultiModel.AbstractBlock;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.emf.transaction.TransactionalEditingDomain;
import org.eclipse.gmf.runtime.common.core.command.CommandResult;

/**
 * Sets the value of a parameter point of a block. Undoable; the types controller validates the change.
 */
public class UpdateBlockParameterPointCommand extends AbstractBlockUpdateCommand {

	private final String name;
	/**
	 * The value travels as text and is never parsed here; the controller receives it exactly as
	 * written.
	 */
	private final String value;

	public UpdateBlockParameterPointCommand(TransactionalEditingDomain domain, AbstractBlock block, String name, String value) {
		super(domain, "UpdateBlockParameterPointCommand", block); //$NON-NLS-1$
		this.name = name;
		this.value = value;
	}

	@Override
	protected CommandResult doExecuteWithResult(IProgressMonitor monitor, IAdaptable info) {
		return toResult(getTypesController().updateParameterPointValue(getBlock(), name, value));
	}
}
