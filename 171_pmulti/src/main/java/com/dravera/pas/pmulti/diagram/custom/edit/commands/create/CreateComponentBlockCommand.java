/*
 * The same creation as a function block, differing only in the element type passed up,
 * CompoundBlock_2017; the constructor takes the comment before the position, in the superclass's
 * order.
 */
package com.dravera.pas.pmulti.diagram.custom.edit.commands.create;

import com.dravera.pas.pmulti.diagram.providers.PmultiElementTypes;
import com.dravera.pas.pmulti.pmultiModel.GridPosition;
import com.dravera.pas.pmulti.pmultiModel.Page;

import org.eclipse.emf.transaction.TransactionalEditingDomain;

/**
 * Places a component block of an existing component type at a cell of the page; the command's
 * result is the compound block.
 */
public class CreateComponentBlockCommand extends CreateFunctionBlockCommand {

	public CreateComponentBlockCommand(TransactionalEditingDomain domain, Page page, String typeName, String instanceName,
			String comment, GridPosition position) {
		super(domain, page, typeName, instanceName, comment, position, PmultiElementTypes.CompoundBlock_2017);
	}
}
