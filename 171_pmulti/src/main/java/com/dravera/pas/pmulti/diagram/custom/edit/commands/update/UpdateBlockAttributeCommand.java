/*
 * Passes the key and value to the types controller's attribute update for the held block and turns
 * the returned status into the result. A refused change comes back as an error with the
 * controller's message.
 */
package com.dravera.pas.pmulti.diagram.custom.edit.commands.update;

import com.dravera.pas.pmulti.pmultiModel.AbstractBlock;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.emf.transaction.TransactionalEditingDomain;
import org.eclipse.gmf.runtime.common.core.command.CommandResult;

/**
 * Sets an attribute of a block. Undoable; the types controller validates the change.
 */
public class UpdateBlockAttributeCommand extends AbstractBlockUpdateCommand {

	private final String key;
	private final String value;

	public UpdateBlockAttributeCommand(TransactionalEditingDomain domain, AbstractBlock block, String key, String value) {
		// The label is the plain class name, not a translated text.
		super(domain, "UpdateBlockAttributeCommand", block); //$NON-NLS-1$
		this.key = key;
		this.value = value;
	}

	@Override
	protected CommandResult doExecuteWithResult(IProgressMonitor monitor, IAdaptable info) {
		// Both strings are handed over as given; null handling is left to the controller.
		return toResult(getTypesController().updateAttribute(getBlock(), key, value));
	}
}
