/*
 * Asks the types controller to give the named output interface of the held block a new category
 * and turns the returned status into the result. A category the controller refuses gives an error
 * with its message.
 */
package com.dravera.pas.pmulti.diagram.custom.edit.commands.update;

import com.dravera.pas.pmulti.pmultiModel.AbstractBlock;
import com.dravera.pas.pmulti.pmultiModel.InterfaceCategory;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.emf.transaction.TransactionalEditingDomain;
import org.eclipse.gmf.runtime.common.core.command.CommandResult;

/**
 * Sets the category of an output interface of a block. Undoable; the types controller validates the change.
 */
public class UpdateOutputInterfaceCategoryCommand extends AbstractBlockUpdateCommand {

	/**
	 * Selects the output interface by name; input interfaces have their own category command.
	 */
	private final String name;
	private final InterfaceCategory category;

	public UpdateOutputInterfaceCategoryCommand(TransactionalEditingDomain domain, AbstractBlock block, String name, InterfaceCategory category) {
		super(domain, "UpdateOutputInterfaceCategoryCommand", block); //$NON-NLS-1$
		this.name = name;
		this.category = category;
	}

	@Override
	protected CommandResult doExecuteWithResult(IProgressMonitor monitor, IAdaptable info) {
		// The category object is passed on unchanged, including null.
		return toResult(getTypesController().updateOutputInterfaceCategory(getBlock(), name, category));
	}
}
