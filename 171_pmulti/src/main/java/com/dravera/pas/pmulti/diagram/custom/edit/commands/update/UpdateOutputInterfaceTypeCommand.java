/*
 * Holds the block, the output interface name and the new data type, and on execution hands all
 * three to the types controller's updateOutputInterfaceType. The base block-update class supplies
 * the editing domain, the label, the block and the controller.
 */
package com.dravera.pas.pmulti.diagram.custom.edit.commands.update;

import com.dravera.pas.platform.interaspect.datatypes.AIfaceDataType;
import com.dravera.pas.pmulti.pmultiModel.AbstractBlock;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.emf.transaction.TransactionalEditingDomain;
import org.eclipse.gmf.runtime.common.core.command.CommandResult;

/**
 * Sets the data type of an output interface of a block. Undoable; the types controller validates the change.
 */
public class UpdateOutputInterfaceTypeCommand extends AbstractBlockUpdateCommand {

	private final String name;
	private final AIfaceDataType dataType;

	public UpdateOutputInterfaceTypeCommand(TransactionalEditingDomain domain, AbstractBlock block, String name, AIfaceDataType dataType) {
		super(domain, "UpdateOutputInterfaceTypeCommand", block); //$NON-NLS-1$
		this.name = name;
		this.dataType = dataType;
	}

	@Override
	protected CommandResult doExecuteWithResult(IProgressMonitor monitor, IAdaptable info) {
		// The command never touches the model itself; toResult from the base class turns the
		// controller's answer into the command result.
		return toResult(getTypesController().updateOutputInterfaceType(getBlock(), name, dataType));
	}
}
