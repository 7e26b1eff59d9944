/*
 * Asks the types controller to show or hide the named input interface of the held block and turns
 * the returned status into the result. A change the controller refuses gives an error with its
 * message.
 */
package com.dravera.pas.pmulti.diagram.custom.edit.commands.update;

import com.dravera.pas.pmulti.pmultiModel.AbstractBlock;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.emf.transaction.TransactionalEditingDomain;
import org.eclipse.gmf.runtime.common.core.command.CommandResult;

/**
 * Shows or hides an input interface of a block. Undoable; the types controller validates the change.
 */
public class UpdateInputInterfaceVisibleCommand extends AbstractBlockUpdateCommand {

	private final String name;
	/**
	 * true shows and false hides; the flag is absolute, not a toggle.
	 */
	private final boolean visible;

	public UpdateInputInterfaceVisibleCommand(TransactionalEditingDomain domain, AbstractBlock block, String name, boolean visible) {
		super(domain, "UpdateInputInterfaceVisibleCommand", block); //$NON-NLS-1$
		this.name = name;
		this.visible = visible;
	}

	@Override
	protected CommandResult doExecuteWithResult(IProgressMonitor monitor, IAdaptable info) {
		// Diagnostic interfaces have their own visibility command; this call only addresses input
		// interfaces.
		return toResult(getTypesController().updateInputInterfaceVisible(getBlock(), name, visible));
	}
}
