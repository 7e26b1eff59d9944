/*
 * Creates a block of the element type fixed at construction inside the page's container for one
 * grid cell, within a transaction of the editing domain. Execution first finds or makes the
 * container for the cell and refuses a cell that already holds a block. It then builds the block
 * from the element type's EClass, attaches it to the container and lets BlockUpdater fill it from
 * a create request that carries the type name. Only after that update succeeds are the instance
 * name and comment applied. Because the block is attached before the update runs, a refused update
 * has to detach it again.
 */
package com.dravera.pas.pmulti.diagram.custom.edit.commands.create;

import com.dravera.pas.pmulti.diagram.custom.utils.BlockUpdater;
import com.dravera.pas.pmulti.diagram.providers.PmultiElementTypes;
import com.dravera.pas.pmulti.pmultiModel.AbstractBlock;
import com.dravera.pas.pmulti.pmultiModel.FunctionBlockContainer;
import com.dravera.pas.pmulti.pmultiModel.GridPosition;
import com.dravera.pas.pmulti.pmultiModel.Page;
import com.dravera.pas.pmulti.pmultiModel.PmultiFactory;
import com.dravera.pas.pmulti.pmultiModel.PmultiPackage;
import com.dravera.pas.pmulti.pmultiModel.util.MultiModelUtils;
import com.dravera.pas.pmulti.pmultiModel.util.NamesProvider;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.emf.transaction.TransactionalEditingDomain;
import org.eclipse.gmf.runtime.common.core.command.CommandResult;
import org.eclipse.gmf.runtime.emf.commands.core.command.AbstractTransactionalCommand;
import org.eclipse.gmf.runtime.emf.type.core.IElementType;
import org.eclipse.gmf.runtime.emf.type.core.requests.CreateElementRequest;

/**
 * Places a block of a library type (a function block) at a cell of the page, as the palette
 * does, with its instance name and comment; the command's result is the block.
 */
public class CreateFunctionBlockCommand extends AbstractTransactionalCommand {

	private final Page _page;

	private final String _typeName;

	private final String _instanceName;

	private final String _comment;

	private final GridPosition _position;

	/**
	 * The element type whose EClass is instantiated and which goes into the create request; the
	 * public constructor always passes the function block type, while subclasses pass their own.
	 */
	private final IElementType _elementType;

	public CreateFunctionBlockCommand(TransactionalEditingDomain domain, Page page, String typeName, String instanceName,
			String comment, GridPosition position) {
		this(domain, page, typeName, instanceName, comment, position, PmultiElementTypes.FunctionBlock_2011);
	}

	/**
	 * Protected so that a subclass can create another block kind through the same steps; the label
	 * is built from the type name, so type "X" gives "Create X".
	 */
	protected CreateFunctionBlockCommand(TransactionalEditingDomain domain, Page page, String typeName,
			String instanceName, String comment, GridPosition position, IElementType elementType) {
		super(domain, "Create " + typeName, null); //$NON-NLS-1$
		_page = page;
		_typeName = typeName;
		_instanceName = instanceName;
		_comment = comment;
		_position = position;
		_elementType = elementType;
	}

	@Override
	protected CommandResult doExecuteWithResult(IProgressMonitor monitor, IAdaptable info) throws ExecutionException {
		// A cell with no container gets a new one carrying a fresh GridPosition with the copied
		// coordinates; the caller's position object is only read and never put into the model.
		FunctionBlockContainer container = _page.getBlockContainer(_position);
		if (container == null) {
			container = PmultiFactory.eINSTANCE.createFunctionBlockContainer();
			GridPosition position = PmultiFactory.eINSTANCE.createGridPosition();
			position.setX(_position.getX());
			position.setY(_position.getY());
			container.setGridPosition(position);
			_page.getFunctionBlockContainers().add(container);
		}
		// Only a container that was already on the page can hold a block here, so this failure
		// changes nothing in the model.
		if (container.getBlock() != null) {
			return CommandResult.newErrorCommandResult("The cell is not free"); //$NON-NLS-1$
		}
		// The block comes from the factory of the EClass's own package, so any element type a
		// subclass passes is instantiated by its own model.
		AbstractBlock block = (AbstractBlock) _elementType.getEClass().getEPackage().getEFactoryInstance()
				.create(_elementType.getEClass());
		container.setBlock(block);
		// The request names the container and its block feature, and its "name" parameter carries
		// the library type name handed to BlockUpdater.
		CreateElementRequest request = new CreateElementRequest(getEditingDomain(), container, _elementType,
				PmultiPackage.eINSTANCE.getAbstractContainer_Block());
		request.setParameter("name", _typeName); //$NON-NLS-1$
		// A refusal detaches the block and gives a cancelled result rather than an error; a
		// container made above for this cell stays on the page.
		if (!BlockUpdater.updateBlockOnCreate(block, MultiModelUtils.getProgramFromModelObject(container), request, true)) {
			container.setBlock(null);
			return CommandResult.newCancelledCommandResult();
		}
		// A null or empty instance name leaves the block's name as the update set it.
		if (_instanceName != null && !_instanceName.isEmpty()) {
			NamesProvider.setBlockName(block, _instanceName);
		}
		// A null comment leaves the comment untouched, but an empty string is still written.
		if (_comment != null) {
			block.setComment(_comment);
		}
		return CommandResult.newOKCommandResult(block);
	}
}
