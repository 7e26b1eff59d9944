/*
 * Builds component types and component block instances through transactional operations on an
 * editing domain. createComponentType assembles a page definition and a ComponentBlockType that
 * wraps it, registers the type in the container inside one operation, then creates the page's
 * resource. updateComponent reuses a type found by name or makes a new one. createComponentBlock
 * makes a type, then in a second operation moves the selected blocks onto the type's page, places
 * a compound block on the original page and reconnects crossing wires to its new interfaces. The
 * class has only static methods and holds no state.
 */
package com.dravera.pas.pmulti.diagram.custom.block.helpers;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.apache.log4j.Logger;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.emf.transaction.TransactionalEditingDomain;

import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.transactions.PASAbstractEMFOperation;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.model.PBaseObject;
import com.dravera.pas.pmulti.diagram.custom.block.dialogs.tables.ComponentInterfaceList;
import com.dravera.pas.pmulti.diagram.custom.page.actions.OpenPageDiagram;
import com.dravera.pas.pmulti.pmultiModel.AbstractBlock;
import com.dravera.pas.pmulti.pmultiModel.AbstractContainer;
import com.dravera.pas.pmulti.pmultiModel.BlockInterface;
import com.dravera.pas.pmulti.pmultiModel.ComponentBlockType;
import com.dravera.pas.pmulti.pmultiModel.ComponentBlockTypesContainer;
import com.dravera.pas.pmulti.pmultiModel.CompoundBlock;
import com.dravera.pas.pmulti.pmultiModel.Connection;
import com.dravera.pas.pmulti.pmultiModel.FunctionBlockContainer;
import com.dravera.pas.pmulti.pmultiModel.GridPosition;
import com.dravera.pas.pmulti.pmultiModel.InputContainer;
import com.dravera.pas.pmulti.pmultiModel.InputInterface;
import com.dravera.pas.pmulti.pmultiModel.OutputContainer;
import com.dravera.pas.pmulti.pmultiModel.OutputInterface;
import com.dravera.pas.pmulti.pmultiModel.Page;
import com.dravera.pas.pmulti.pmultiModel.PageDefinition;
import com.dravera.pas.pmulti.pmultiModel.PageDefinitionType;
import com.dravera.pas.pmulti.pmultiModel.PmultiFactory;
import com.dravera.pas.pmulti.pmultiModel.util.MultiModelUtils;

/**
 * Makes component block types (a page definition wrapped by a {@link ComponentBlockType} in the
 * program's component block types container) and component blocks (compound blocks of a type).
 */
public final class ComponentCreationController {

	private static final Logger LOGGER = PlatformCorePlugin.getLogger(ComponentCreationController.class);

	private ComponentCreationController() {
	}

	/**
	 * Makes a new component type: its page definition (named as the type, with its type part),
	 * the type wrapping it in the active project's component types container, and the page's
	 * resource.
	 *
	 * @return the page definition of the new type
	 */
	public static PageDefinition createComponentType(final String typeName, final String author, final String comment,
			String equipID, String locDesc) {
		final ComponentBlockTypesContainer container = MultiModelUtils.getComponentBlockTypesContainer();
		// All new objects are built and linked before the operation; only the changes to the
		// container and the page run inside it.
		final PageDefinition pageDef = PmultiFactory.eINSTANCE.createPageDefinition();
		final PageDefinitionType pageDefType = PmultiFactory.eINSTANCE.createPageDefinitionType();
		final ComponentBlockType cbType = PmultiFactory.eINSTANCE.createComponentBlockType();
		// A single Date instance makes the creation and modification stamps of the definition and
		// the type equal.
		final Date now = new Date();
		pageDef.setName(typeName);
		pageDef.setInterfaceName(typeName);
		pageDef.setDisplayName(typeName);
		pageDef.setAuthor(author);
		pageDef.setComment(comment);
		pageDef.setCreationDate(now);
		pageDef.setLastModificationDate(now);
		pageDef.setPageDefinitionType(pageDefType);
		// The definition type's interface name gets a Type suffix; for example, typeName Pump
		// gives PumpType.
		pageDefType.setInterfaceName(typeName + "Type");
		cbType.setName(typeName);
		cbType.setAuthor(author);
		cbType.setComment(comment);
		cbType.setCreationDate(now);
		cbType.setLastModificationDate(now);
		cbType.setWrappedObject(pageDef);

		PASAbstractEMFOperation operation = new PASAbstractEMFOperation(
				PlatformLogicPlugin.getProjectManager().getWorkspaceEditingDomain(), "Create component type") {
			@Override
			protected IStatus doExecute(IProgressMonitor monitor, IAdaptable info) throws ExecutionException {
				// Without a container the type is not added anywhere, so findType cannot find it
				// later.
				if (container != null) {
					container.getChildren().add(cbType);
				}
				pageDef.getPage().setCbType(cbType);
				return Status.OK_STATUS;
			}
		};
		try {
			// A failure is logged and not rethrown. The resource is still created afterwards,
			// outside the transaction, and the page definition is still returned.
			operation.execute(null, null);
		} catch (ExecutionException e) {
			ExceptionLogger.logException(e);
			LOGGER.error("PMULTI:Error in creating the component type " + typeName);
		}
		OpenPageDiagram.createResource(pageDef);
		return pageDef;
	}

	/**
	 * Gives a compound block just placed without a type the type named {@code typeName} (the
	 * block's type name when null), making the type when the program has none of that name.
	 */
	public static void updateComponent(CompoundBlock block, String typeName) {
		// An explicit typeName wins over the block's type name; if both are null, nothing changes.
		String name = typeName != null ? typeName : block.getTypeName();
		if (name == null) {
			return;
		}
		// The lookup ignores case, so pump finds an existing Pump. The block's type id is still
		// set to the name as passed, pump.
		ComponentBlockType cbType = findType(name);
		if (cbType == null) {
			PageDefinition def = createComponentType(name, block.getAuthor(), block.getComment(), block.getEquipId(),
					block.getLocationDescription());
			// The new type is reached through the returned definition's page, where
			// createComponentType stored it.
			cbType = def.getPage().getCbType();
		}
		block.setCbType(cbType);
		block.setTypeId(name);
	}

	/**
	 * Wraps the selected blocks of a page into a new component: makes the type, moves the blocks
	 * (with their containers and the wires among them) to the type's page, and places a compound
	 * block of the type at {@code position}. The chosen interfaces of {@code interfaceList} become
	 * the component's interfaces (same names and types); wires that crossed the selection are
	 * reconnected to them on the page.
	 */
	public static void createComponentBlock(final Page page, final List<AbstractBlock> selBlocks,
			final GridPosition position, final ComponentInterfaceList interfaceList, final String typeName,
			final String instanceName, final String author, final String comment) {
		// The type is made in its own operation before the block operation below, so it remains
		// even when that operation fails.
		PageDefinition typeDef = createComponentType(typeName, author, comment, null, null);
		final Page typePage = typeDef.getPage();
		final ComponentBlockType cbType = typePage.getCbType();
		TransactionalEditingDomain domain = MultiModelUtils.getTransactionalEditingDomain(page);
		PASAbstractEMFOperation operation = new PASAbstractEMFOperation(domain, "Create component block") {
			@Override
			protected IStatus doExecute(IProgressMonitor monitor, IAdaptable info) throws ExecutionException {
				// Blocks must move first. addInterfaces later deletes page wires whose two ends
				// lie on different pages, and that only separates crossing wires once the selected
				// blocks sit on the type page.
				moveBlocks(page, typePage, selBlocks);
				CompoundBlock cb = PmultiFactory.eINSTANCE.createCompoundBlock();
				Date now = new Date();
				cb.setName(instanceName);
				cb.setInterfaceName(instanceName);
				cb.setTypeId(typeName);
				cb.setCbType(cbType);
				cb.setAuthor(author);
				cb.setComment(comment);
				cb.setCreationDate(now);
				cb.setLastModificationDate(now);
				FunctionBlockContainer fbc = PmultiFactory.eINSTANCE.createFunctionBlockContainer();
				GridPosition pos = PmultiFactory.eINSTANCE.createGridPosition();
				// A fresh GridPosition copies the coordinates, so the caller's position object is
				// not attached to the new container. A null position places the block at 0,0.
				pos.setX(position == null ? 0 : position.getX());
				pos.setY(position == null ? 0 : position.getY());
				fbc.setGridPosition(pos);
				fbc.setBlock(cb);
				page.getFunctionBlockContainers().add(fbc);
				// Without an interface list the block gets no interfaces, and the crossing wires
				// are neither reconnected nor deleted.
				if (interfaceList != null) {
					addInterfaces(page, cb, interfaceList);
				}
				return Status.OK_STATUS;
			}
		};
		try {
			operation.execute(null, null);
		} catch (ExecutionException e) {
			ExceptionLogger.logException(e);
			LOGGER.error("PMULTI:Error in creating the component block " + instanceName);
		}
	}

	private static void moveBlocks(Page page, Page typePage, List<AbstractBlock> selBlocks) {
		// Only wires with both ends on selected blocks move. Wires that cross the boundary stay on
		// page for addInterfaces to handle.
		Set<AbstractBlock> inside = new HashSet<>(selBlocks);
		// The loop iterates over a copy because moving a wire to typePage can change page's list
		// during the loop.
		for (Connection c : new ArrayList<>(page.getConnections())) {
			boolean in = c.getInputInterface() != null && inside.contains(c.getInputInterface().getBlock());
			boolean out = c.getOutputInterface() != null && inside.contains(c.getOutputInterface().getBlock());
			if (in && out) {
				typePage.getConnections().add(c);
			}
		}
		for (AbstractBlock block : selBlocks) {
			// The block's holding container moves rather than the block itself, so its grid
			// position moves with it. A block in another kind of AbstractContainer gets a warning
			// and stays; a holder of any other type is skipped silently.
			EObject holder = block.eContainer();
			if (holder instanceof InputContainer) {
				typePage.getInputContainers().add((InputContainer) holder);
			} else if (holder instanceof OutputContainer) {
				typePage.getOutputContainers().add((OutputContainer) holder);
			} else if (holder instanceof FunctionBlockContainer) {
				typePage.getFunctionBlockContainers().add((FunctionBlockContainer) holder);
			} else if (holder instanceof AbstractContainer) {
				LOGGER.warn("PMULTI:block " + block.getName() + " is held by an unknown container");
			}
		}
	}

	private static void addInterfaces(Page page, CompoundBlock cb, ComponentInterfaceList interfaceList) {
		// Interfaces are created in the chosen set's order, which becomes the order of the
		// compound block's inputs and outputs.
		for (BlockInterface chosen : interfaceList.getChosenInterfaces()) {
			if (chosen instanceof InputInterface) {
				InputInterface in = PmultiFactory.eINSTANCE.createInputInterface();
				copy(chosen, in);
				cb.getInputInterfaces().add(in);
				Connection c = ((InputInterface) chosen).getConnection();
				// Only a wire from outside the selection is moved onto the new interface; the copy
				// of an unfed input stays unconnected.
				if (c != null && interfaceList.getAllIncomingGroupConnections().contains(c)) {
					c.setInputInterface(in);
				}
			} else if (chosen instanceof OutputInterface) {
				OutputInterface out = PmultiFactory.eINSTANCE.createOutputInterface();
				copy(chosen, out);
				cb.getOutputInterfaces().add(out);
				// The loop uses a copy of the list because resetting a wire's output end can
				// change the source output's connections. A chosen, internally connected output
				// gets a new interface but no wires.
				for (Connection c : new ArrayList<>(((OutputInterface) chosen).getConnections())) {
					if (interfaceList.getAllOutgoingGroupConnections().contains(c)) {
						c.setOutputInterface(out);
					}
				}
			}
		}
		// wires from the selection that stayed on the page and were not reconnected are removed
		for (Connection c : new ArrayList<>(page.getConnections())) {
			// Wires with a missing end or block, or whose end blocks report different getPage()
			// values, are deleted. Example: selected A.out1 was left unchosen and is wired to
			// outside C.in1. A is now on the type page and C is on page, so the wire is removed.
			if (c.getInputInterface() == null || c.getOutputInterface() == null
					|| c.getInputInterface().getBlock() == null || c.getOutputInterface().getBlock() == null
					|| c.getInputInterface().getBlock().getPage() != c.getOutputInterface().getBlock().getPage()) {
				EcoreUtil.delete(c);
			}
		}
	}

	private static void copy(BlockInterface from, BlockInterface to) {
		// Name, type and category carry over; negation on the new interface is always reset to
		// false.
		to.setName(from.getName());
		to.setType(from.getType());
		to.setCategory(from.getCategory());
		to.setNegated(false);
	}

	private static ComponentBlockType findType(String name) {
		// Without a container no type is found, which makes updateComponent create one. Otherwise
		// the first child whose name equals name, ignoring case, wins; name must not be null.
		ComponentBlockTypesContainer container = MultiModelUtils.getComponentBlockTypesContainer();
		if (container == null) {
			return null;
		}
		for (PBaseObject o : container.getChildren()) {
			if (o instanceof ComponentBlockType && name.equalsIgnoreCase(((ComponentBlockType) o).getName())) {
				return (ComponentBlockType) o;
			}
		}
		return null;
	}
}
