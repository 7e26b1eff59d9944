/*
 * Runs the whole component creation in one go through ComponentCreationController and then checks
 * the outcome by reading back the block at the target cell. The command extends OneTimeCommand and
 * takes no editing domain, so it offers no undo of its own. Every value the constructor stored is
 * handed to the controller unchanged, and success is judged only by what the cell holds
 * afterwards.
 */
package com.dravera.pas.pmulti.diagram.custom.edit.commands.create;

import com.dravera.pas.pmulti.diagram.custom.block.helpers.ComponentCreationController;
import com.dravera.pas.pmulti.diagram.custom.block.dialogs.tables.ComponentInterfaceList;
import com.dravera.pas.pmulti.pmultiModel.AbstractBlock;
import com.dravera.pas.pmulti.pmultiModel.CompoundBlock;
import com.dravera.pas.pmulti.pmultiModel.GridPosition;
import com.dravera.pas.pmulti.pmultiModel.Page;

import java.util.List;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.gmf.runtime.common.core.command.CommandResult;
import org.eclipse.gmf.runtime.common.core.command.OneTimeCommand;

/**
 * Moves blocks of a page into a new component type and puts a component block of that type in
 * their place (see {@link ComponentCreationController#createComponentBlock}); the command's result
 * is the new component block.
 */
public class CreateNewComponentBlockCommand extends OneTimeCommand {

	private final Page _page;

	/**
	 * The blocks to move into the new type; the list is stored as given, not copied.
	 */
	private final List<AbstractBlock> _blocks;

	private final GridPosition _position;

	private final ComponentInterfaceList _interfaceList;

	private final String _typeName;

	private final String _instanceName;

	private final String _author;

	private final String _comment;

	public CreateNewComponentBlockCommand(Page page, List<AbstractBlock> blocks, GridPosition position,
			ComponentInterfaceList interfaceList, String typeName, String instanceName, String author, String comment) {
		// The label joins the instance name by string concatenation, so a null name reads as
		// "null".
		super("Create component block " + instanceName); //$NON-NLS-1$
		_page = page;
		_blocks = blocks;
		_position = position;
		_interfaceList = interfaceList;
		_typeName = typeName;
		_instanceName = instanceName;
		_author = author;
		_comment = comment;
	}

	@Override
	protected CommandResult doExecuteWithResult(IProgressMonitor monitor, IAdaptable info) throws ExecutionException {
		// The controller returns nothing, so whether it worked is not known at this point.
		ComponentCreationController.createComponentBlock(_page, _blocks, _position, _interfaceList, _typeName,
				_instanceName, _author, _comment);
		// An empty cell, or a block of another kind at the cell, gives an error result; any
		// CompoundBlock found there counts as success, whatever created it.
		AbstractBlock block = _page.getBlock(_position);
		if (!(block instanceof CompoundBlock)) {
			return new CommandResult(new Status(IStatus.ERROR, "com.dravera.pas.pmulti.diagram", //$NON-NLS-1$
					"The component block " + _instanceName + " was not created")); //$NON-NLS-1$ //$NON-NLS-2$
		}
		return CommandResult.newOKCommandResult(block);
	}
}
