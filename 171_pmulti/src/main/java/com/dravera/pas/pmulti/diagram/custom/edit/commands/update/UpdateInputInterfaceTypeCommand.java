/*
 * Hands the named input interface of the held block and its new data type object to the types
 * controller. The returned status becomes the result, and a type the controller refuses gives an
 * error with its message.
 */
package com.dravera.pas.pmulti.diagram.custom.edit.commands.update;

import com.dravera.pas.platform.interaspect.datatypes.AIfaceDataType;
import com.dravera.pas.pmulti.pmultiModel.AbstractBlock;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.emf.transaction.TransactionalEditingDomain;
import org.eclipse.gmf.runtime.common.core.command.CommandResult;

/**
 * Sets the data type of an input interface of a block. Undoable; the types controller validates the change.
 */
public class UpdateInputInterfaceTypeCommand extends AbstractBlockUpdateCommand {

	private final String name;
	/**
	 * An already built data type object, not text; callers convert written types before creating
	 * the command.
	 */
	private final AIfaceDataType dataType;

	public UpdateInputInterfaceTypeCommand(TransactionalEditingDomain domain, AbstractBlock block, String name, AIfaceDataType dataType) {
		super(domain, "UpdateInputInterfaceTypeCommand", block); //$NON-NLS-1$
		this.name = name;
		this.dataType = dataType;
	}

	@Override
	protected CommandResult doExecuteWithResult(IProgressMonitor monitor, IAdaptable info) {
		// The data type is passed on unchanged, including null.
		return toResult(getTypesController().updateInputInterfaceType(getBlock(), name, dataType));
	}
}
