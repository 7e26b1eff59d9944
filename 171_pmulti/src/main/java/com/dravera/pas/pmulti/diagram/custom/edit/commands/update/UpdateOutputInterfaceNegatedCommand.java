/*
 * Hands the named output interface of the held block and the wanted negation flag to the types
 * controller. The returned status becomes the result, and a refusal gives an error with the
 * controller's message.
 */
package com.dravera.pas.pmulti.diagram.custom.edit.commands.update;

import com.dravera.pas.pmulti.pmultiModel.AbstractBlock;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.emf.transaction.TransactionalEditingDomain;
import org.eclipse.gmf.runtime.common.core.command.CommandResult;

/**
 * Negates an output interface of a block or takes the negation away. Undoable; the types controller validates the change.
 */
public class UpdateOutputInterfaceNegatedCommand extends AbstractBlockUpdateCommand {

	private final String name;
	/**
	 * true asks for negation and false removes it; the flag is absolute, not a toggle.
	 */
	private final boolean negated;

	public UpdateOutputInterfaceNegatedCommand(TransactionalEditingDomain domain, AbstractBlock block, String name, boolean negated) {
		super(domain, "UpdateOutputInterfaceNegatedCommand", block); //$NON-NLS-1$
		this.name = name;
		this.negated = negated;
	}

	@Override
	protected CommandResult doExecuteWithResult(IProgressMonitor monitor, IAdaptable info) {
		return toResult(getTypesController().updateOutputInterfaceNegated(getBlock(), name, negated));
	}
}
