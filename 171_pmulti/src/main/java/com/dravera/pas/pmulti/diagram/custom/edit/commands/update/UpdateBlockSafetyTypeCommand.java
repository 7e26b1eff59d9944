/*
 * Hands the new safety type of the held block to the types controller and turns the returned
 * status into the result. A safety type the controller refuses gives an error with its message.
 */
package com.dravera.pas.pmulti.diagram.custom.edit.commands.update;

import com.dravera.pas.platform.interaspect.interfaceModel.Safetytype;
import com.dravera.pas.pmulti.pmultiModel.AbstractBlock;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.emf.transaction.TransactionalEditingDomain;
import org.eclipse.gmf.runtime.common.core.command.CommandResult;

/**
 * Sets the safety type of a block. Undoable; the types controller validates the change.
 */
public class UpdateBlockSafetyTypeCommand extends AbstractBlockUpdateCommand {

	private final Safetytype safetyType;

	public UpdateBlockSafetyTypeCommand(TransactionalEditingDomain domain, AbstractBlock block, Safetytype safetyType) {
		super(domain, "UpdateBlockSafetyTypeCommand", block); //$NON-NLS-1$
		this.safetyType = safetyType;
	}

	@Override
	protected CommandResult doExecuteWithResult(IProgressMonitor monitor, IAdaptable info) {
		// Unlike the interface safety commands, this one takes no interface name, so the whole
		// block is addressed.
		return toResult(getTypesController().updateBlockSafety(getBlock(), safetyType));
	}
}
