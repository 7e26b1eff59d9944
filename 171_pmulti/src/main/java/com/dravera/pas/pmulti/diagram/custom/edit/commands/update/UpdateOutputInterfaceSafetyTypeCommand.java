/*
 * Asks the types controller to set the safety type of the named output interface of the held block
 * and turns the returned status into the result. A safety type the controller refuses gives an
 * error with its message.
 */
package com.dravera.pas.pmulti.diagram.custom.edit.commands.update;

import com.dravera.pas.platform.interaspect.interfaceModel.Safetytype;
import com.dravera.pas.pmulti.pmultiModel.AbstractBlock;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.emf.transaction.TransactionalEditingDomain;
import org.eclipse.gmf.runtime.common.core.command.CommandResult;

/**
 * Sets the safety type of an output interface of a block. Undoable; the types controller validates the change.
 */
public class UpdateOutputInterfaceSafetyTypeCommand extends AbstractBlockUpdateCommand {

	/**
	 * Selects the output interface by name; the block's own safety type is changed by a separate
	 * command.
	 */
	private final String name;
	private final Safetytype safetyType;

	public UpdateOutputInterfaceSafetyTypeCommand(TransactionalEditingDomain domain, AbstractBlock block, String name, Safetytype safetyType) {
		super(domain, "UpdateOutputInterfaceSafetyTypeCommand", block); //$NON-NLS-1$
		this.name = name;
		this.safetyType = safetyType;
	}

	@Override
	protected CommandResult doExecuteWithResult(IProgressMonitor monitor, IAdaptable info) {
		// The safety type is passed on unchanged, including null.
		return toResult(getTypesController().updateOutputInterfaceSafety(getBlock(), name, safetyType));
	}
}
