/*
 * GMF transactional command that fills one empty container of a page; callers read the new block
 * through getCreatedBlock or the command result, and the creation is logged as a user action.
 * Variables are built here by hand, while other block types are made from the element type's
 * EClass and completed by BlockUpdater.
 */
package com.dravera.pas.pmulti.diagram.custom.edit.commands;

import com.belbedex.pas.platform.interaspect.datatypes.utilities.DatatypeUtilities;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.interaspect.datatypes.AIfaceDataType;
import com.dravera.pas.platform.interaspect.interfaceModel.Safetytype;
import com.dravera.pas.pmulti.diagram.custom.utils.BlockUpdater;
import com.dravera.pas.pmulti.diagram.providers.PmultiElementTypes;
import com.dravera.pas.pmulti.pmultiModel.AbstractBlock;
import com.dravera.pas.pmulti.pmultiModel.AbstractContainer;
import com.dravera.pas.pmulti.pmultiModel.BlockInterface;
import com.dravera.pas.pmulti.pmultiModel.InputMulti;
import com.dravera.pas.pmulti.pmultiModel.InterfaceCategory;
import com.dravera.pas.pmulti.pmultiModel.OutputInterface;
import com.dravera.pas.pmulti.pmultiModel.OutputMulti;
import com.dravera.pas.pmulti.pmultiModel.InputInterface;
import com.dravera.pas.pmulti.pmultiModel.PmultiFactory;
import com.dravera.pas.pmulti.pmultiModel.PmultiPackage;
import com.dravera.pas.pmulti.pmultiModel.util.MultiModelUtils;
import com.dravera.pas.pmulti.pmultiModel.util.PmultiBlockNameProvider;
import com.dravera.pas.pmulti.pmultiModel.util.StructUtils;

import org.apache.log4j.Level;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.emf.transaction.TransactionalEditingDomain;
import org.eclipse.gmf.runtime.common.core.command.CommandResult;
import org.eclipse.gmf.runtime.emf.commands.core.command.AbstractTransactionalCommand;
import org.eclipse.gmf.runtime.emf.type.core.IElementType;
import org.eclipse.gmf.runtime.emf.type.core.requests.CreateElementRequest;

/**
 * Creates a block in a free cell of a page. An input or output variable (a ladder block) gets its
 * one interface of the given safety, category and data type (BOOL, or SAFEBOOL for a failsafe one,
 * if none is given) and a name unique on the page (the given one if it is free); a function block
 * gets the library type named by the element type (see {@link BlockUpdater}).
 */
public class CreateBlockCommand extends AbstractTransactionalCommand {

	private final AbstractContainer container;

	private final IElementType elementType;

	private final Safetytype safetyType;

	private final InterfaceCategory category;

	private final AIfaceDataType dataType;

	private final String name;

	/**
	 * Null until an execution succeeds; an error or cancel leaves the earlier value.
	 */
	private AbstractBlock createdBlock;

	public CreateBlockCommand(TransactionalEditingDomain domain, AbstractContainer container, IElementType elementType,
			Safetytype safetyType, InterfaceCategory category) {
		// The short form leaves the data type and name null, so a variable gets BOOL or SAFEBOOL
		// and the base name Input or Output.
		this(domain, container, elementType, safetyType, category, null, null);
	}

	public CreateBlockCommand(TransactionalEditingDomain domain, AbstractContainer container, IElementType elementType,
			Safetytype safetyType, InterfaceCategory category, AIfaceDataType dataType, String name) {
		super(domain, "Create block", null); //$NON-NLS-1$
		this.container = container;
		this.elementType = elementType;
		this.safetyType = safetyType;
		this.category = category;
		this.dataType = dataType;
		this.name = name;
	}

	/**
	 * @return the block made by the last execution, or null
	 */
	public AbstractBlock getCreatedBlock() {
		return createdBlock;
	}

	@Override
	public boolean canExecute() {
		// A cell that already holds a block, a null container or a missing element type all make
		// the command unexecutable.
		return container != null && container.getBlock() == null && elementType != null;
	}

	@Override
	protected CommandResult doExecuteWithResult(IProgressMonitor monitor, IAdaptable info) throws ExecutionException {
		// Checked again because callers such as the wiring test command call execute directly
		// without asking canExecute first.
		if (!canExecute()) {
			return CommandResult.newErrorCommandResult("The cell is not free"); //$NON-NLS-1$
		}
		if (elementType == PmultiElementTypes.InputMulti_2001 || elementType == PmultiElementTypes.OutputMulti_2003) {
			createdBlock = createLadderBlock(elementType == PmultiElementTypes.InputMulti_2001);
		} else {
			// The request is not run here; it only carries the editing domain, the target feature
			// and the optional name to BlockUpdater.
			CreateElementRequest request = new CreateElementRequest(getEditingDomain(), container, elementType,
					PmultiPackage.eINSTANCE.getAbstractContainer_Block());
			if (name != null) {
				request.setParameter("name", name); //$NON-NLS-1$
			}
			// The block is created from the element type's own EClass through that EClass's
			// package factory, then put in its cell before the updater completes it.
			AbstractBlock block = (AbstractBlock) elementType.getEClass().getEPackage().getEFactoryInstance().create(elementType.getEClass());
			container.setBlock(block);
			// When the updater returns false the result is cancelled and createdBlock keeps its
			// earlier value.
			if (!BlockUpdater.updateBlockOnCreate(block, MultiModelUtils.getProgramFromModelObject(container), request, true)) {
				return CommandResult.newCancelledCommandResult();
			}
			// A null safety type leaves the block's safety as it was after creation and update.
			if (safetyType != null) {
				block.setSafetytype(safetyType);
			}
			createdBlock = block;
		}
		// Both branches have set createdBlock by now, so the log line and the result always name
		// the new block.
		PlatformCorePlugin.getUserActionsLogger().log(Level.toLevel("USER_ACTION"), //$NON-NLS-1$
				"Block " + createdBlock.getName() + " created in row " + container.getRow()); //$NON-NLS-1$ //$NON-NLS-2$
		return CommandResult.newOKCommandResult(createdBlock);
	}

	/**
	 * An input variable has an output interface (it feeds the blocks), an output variable an input
	 * interface.
	 */
	private AbstractBlock createLadderBlock(boolean input) {
		AbstractBlock block;
		BlockInterface blockInterface;
		if (input) {
			block = PmultiFactory.eINSTANCE.createInputMulti();
			blockInterface = PmultiFactory.eINSTANCE.createOutputInterface();
			((InputMulti) block).setOutput((OutputInterface) blockInterface);
		} else {
			block = PmultiFactory.eINSTANCE.createOutputMulti();
			blockInterface = PmultiFactory.eINSTANCE.createInputInterface();
			((OutputMulti) block).setInput((InputInterface) blockInterface);
		}
		// Without a given safety the variable is STANDARD, which also makes the default type below
		// BOOL.
		Safetytype safety = safetyType != null ? safetyType : Safetytype.STANDARD;
		// Each interface gets a freshly generated UUID as its id.
		blockInterface.setId(EcoreUtil.generateUUID());
		block.setSafetytype(safety);
		blockInterface.setBlock(block);
		blockInterface.setSafetytype(safety);
		// The default category is CONNECTION_POINTS; the wiring test passes HARDWARE_POINTS
		// instead.
		blockInterface.setCategory(category != null ? category : InterfaceCategory.CONNECTION_POINTS);
		// Example: no data type with SAFE safety gives the type string SAFEBOOL; a given data type
		// is turned into its full type string instead.
		String type = dataType != null ? DatatypeUtilities.getFullStringForDataType(dataType)
				: (safety == Safetytype.SAFE ? "SAFEBOOL" : "BOOL"); //$NON-NLS-1$ //$NON-NLS-2$
		blockInterface.setType(type);
		// the block must be in its cell before it is named: the name is unique on the page
		container.setBlock(block);
		// The wanted name is only a base: if it is taken on the page another name comes back, and
		// that returned name is used for the block and for every name of its interface.
		String blockName = PmultiBlockNameProvider.getInstance().setLadderBlockName(block, container.getPage(),
				name != null ? name : (input ? "Input" : "Output")); //$NON-NLS-1$ //$NON-NLS-2$
		block.setName(blockName);
		blockInterface.setName(blockName);
		blockInterface.setInterfaceName(blockName);
		blockInterface.setDisplayName(blockName);
		// A given data type is copied rather than shared, so the caller's object keeps its own
		// place; without one the data type is resolved from the type string above.
		blockInterface.setDatatype(dataType != null ? EcoreUtil.copy(dataType) : StructUtils.getDatatypeForString(blockInterface, type));
		StructUtils.addSubInterfaces(blockInterface);
		return block;
	}
}
