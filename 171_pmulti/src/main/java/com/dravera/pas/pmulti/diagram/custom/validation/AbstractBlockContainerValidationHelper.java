/*
 * Decides whether a block may be added to, pasted into or moved into a container on a pas multi
 * diagram page, returning an OK or error status. The public validToAddBlock overloads work out the
 * element type, block type and involved blocks from a request, a type name or an existing block,
 * and all end in the private validToAddBlock. That method checks project writability and user
 * rights, then placement, container occupancy, block language and page protection. The shared
 * singleton holds the current failure message and the last message shown, which decide whether the
 * editor's message is hidden, kept or replaced.
 */
package com.dravera.pas.pmulti.diagram.custom.validation;

import com.dravera.pas.hal.builder.runtimemodel.systementities.systementities.POULanguage;
import com.dravera.pas.platform.gmf.runtime.diagram.ui.utils.PlatformMessageHandler;
import com.dravera.pas.pmulti.diagram.edit.parts.PageEditPart;
import com.dravera.pas.pmulti.diagram.internal.i18n.PASmultiMessages;
import com.dravera.pas.pmulti.diagram.part.PmultiDiagramEditor;
import com.dravera.pas.pmulti.diagram.providers.PmultiElementTypes;
import com.dravera.pas.pmulti.logic.utils.MultiUtils;
import com.dravera.pas.pmulti.pmultiModel.AbstractBlock;
import com.dravera.pas.pmulti.pmultiModel.AbstractContainer;
import com.dravera.pas.pmulti.pmultiModel.AspectBlock;
import com.dravera.pas.pmulti.pmultiModel.BlockType;
import com.dravera.pas.pmulti.pmultiModel.CompoundBlock;
import com.dravera.pas.pmulti.pmultiModel.FunctionBlock;
import com.dravera.pas.pmulti.pmultiModel.FunctionBlockContainer;
import com.dravera.pas.pmulti.pmultiModel.GridPosition;
import com.dravera.pas.pmulti.pmultiModel.InputContainer;
import com.dravera.pas.pmulti.pmultiModel.InputMulti;
import com.dravera.pas.pmulti.pmultiModel.OutputContainer;
import com.dravera.pas.pmulti.pmultiModel.OutputMulti;
import com.dravera.pas.pmulti.pmultiModel.Page;
import com.dravera.pas.pmulti.pmultiModel.PmultiFactory;
import com.dravera.pas.pmulti.pmultiModel.SensorBlock;
import com.dravera.pas.pmulti.pmultiModel.impl.IEC1131BlockTypeImpl;
import com.dravera.pas.pmulti.pmultiModel.types.util.StatusManager;
import com.dravera.pas.pmulti.pmultiModel.types.util.TypeCategory;
import com.dravera.pas.pmulti.pmultiModel.types.util.TypesController;
import com.dravera.pas.pmulti.pmultiModel.util.MultiModelUtils;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.gef.Request;
import org.eclipse.gmf.runtime.emf.type.core.IElementType;
import org.eclipse.gmf.runtime.emf.type.core.requests.CreateElementRequest;
import org.eclipse.gmf.runtime.notation.View;
import org.eclipse.ui.PlatformUI;

public class AbstractBlockContainerValidationHelper {

	/**
	 * Single shared instance, so both message fields carry over between calls from any caller.
	 */
	private static final AbstractBlockContainerValidationHelper INSTANCE = new AbstractBlockContainerValidationHelper();

	/**
	 * Instance getter
	 * 
	 * @return helper
	 */
	public static AbstractBlockContainerValidationHelper getInstance() {
		return INSTANCE;
	}

	/**
	 * Message most recently shown by showMessage, compared case-insensitively with the next
	 * failure message to decide whether the current one must be hidden first.
	 */
	private String lastMessage = "";

	/**
	 * Reason for the current failure; stays empty when a failing check sets no message.
	 */
	private String validationMessage = "";

	/**
	 * hidden constructor
	 */
	private AbstractBlockContainerValidationHelper() {
	};

	/**
	 * Core check behind every public overload. involvedBlocks lists the blocks taking part in a
	 * move or paste, whose own cells count as free; an empty list means the container must be
	 * empty. A project that is not writable or a user without rights yields PROJECT_NOT_ACTIVE
	 * without touching any shown message.
	 */
	private IStatus validToAddBlock(AbstractContainer container, IElementType elementType, BlockType blockType,
			AbstractBlock block, List<AbstractBlock> involvedBlocks, boolean silent) {
		// Reset first so a reason left over from an earlier call is not reported again.
		setStatusMessage("");

		boolean isActiveProject = MultiUtils.isChildOfWritableProject(container);
		if (isActiveProject && MultiUtils.isUserAuthorised()) {
			// The checks short-circuit in this order, so isContainerFree and the language check
			// only run once placement is allowed.
			boolean valid = isPlacementAllowed(container, elementType) && isContainerFree(involvedBlocks, container)
					&& isValidLanguage(blockType);
			boolean isProtected = MultiModelUtils.checkProtection(container.getPage());
			if (valid && !isProtected) {
				// A success also hides any message left from an earlier failed attempt.
				PlatformMessageHandler.getInstance().hideMessage();
				return StatusManager.getInstance().getOKStatus();
			} else {
				// A repeated failure with the same text leaves the shown message in place; a
				// different text hides the old one before the new one may be shown.
				if (!lastMessage.equalsIgnoreCase(getStatusMessage())) {
					PlatformMessageHandler.getInstance().hideMessage();
				}
				// A protected page fails without a message, and silent callers only get the
				// status.
				if (!silent && !isProtected) {
					showMessage();
				}
				return StatusManager.getInstance().createErrorStatus(StatusManager.StatusType.VALIDATE_ERROR,
						getStatusMessage());
			}
		}

		return StatusManager.getInstance().createErrorStatus(StatusManager.StatusType.PROJECT_NOT_ACTIVE);
	}

	/**
	 * SFC blocks cannot be placed.
	 * 
	 * @param blockType
	 * @return whether the block language is allowed
	 */
	private boolean isValidLanguage(BlockType blockType) {
		// Only IEC 1131 block types carry a language here; any other block type passes.
		boolean isValid = true;
		if (blockType instanceof IEC1131BlockTypeImpl) {
			IEC1131BlockTypeImpl block = (IEC1131BlockTypeImpl) blockType;
			if (POULanguage.get(block.getLanguage()).equals(POULanguage.SFC)) {
				isValid = false;
			}
		}
		return isValid;
	}

	public IStatus validToAddBlock(AbstractContainer container, BlockType blockType, IElementType elementType) {
		return validToAddBlock(container, blockType, elementType, false);
	}

	public IStatus validToAddBlock(AbstractContainer container, BlockType blockType, IElementType elementType, boolean silent) {
		// Used before a block exists, so no block and no involved blocks are passed.
		return validToAddBlock(container, elementType, blockType, null, new ArrayList<AbstractBlock>(), silent);
	}

	public IStatus validToAddBlock(AbstractContainer container, IElementType elementType, Request request) {
		// Name comes from the request's extended data and the category from the element type; both
		// together resolve the block type through the page's type controller.
		String name = getNameFromRequest(request);
		String category = getCategoryFromElementType(elementType);
		TypesController controller = com.dravera.pas.pmulti.pmultiModel.types.util.TypesController
				.getInstance(container.getPage());
		BlockType blockType = controller.getTypeFromName(category, name);
		return validToAddBlock(container, elementType, blockType, null, new ArrayList<AbstractBlock>(), false);
	}

	public IStatus validToAddBlock(CreateElementRequest request) {
		return validToAddBlock(request, false);
	}

	public IStatus validToAddBlock(CreateElementRequest request, boolean silent) {
		// The request container may be a notation View wrapping the model element, which is
		// unwrapped before the cast to AbstractContainer.
		AbstractContainer container = (AbstractContainer) (request.getContainer() instanceof View ? ((View) request
				.getContainer()).getElement() : request.getContainer());
		AbstractBlock block = (AbstractBlock) request.getNewElement();
		IElementType elementType = request.getElementType();
		String category = getCategoryFromElementType(elementType);
		TypesController controller = com.dravera.pas.pmulti.pmultiModel.types.util.TypesController
				.getInstance(container.getPage());
		String name = getNameFromRequest(request);
		BlockType blockType = null;
		if (name != null) { // CreationRequest based on palette
			blockType = controller.getTypeFromName(category, name);
		} else { // CopyPaste based on IID
			// Pasted blocks have no palette name, so their type is resolved from the type id they
			// already carry.
			String typeId = block.getTypeId();
			blockType = controller.getTypeFromId(category, typeId);
		}
		return validToAddBlock(container, elementType, blockType, block, new ArrayList<AbstractBlock>(), silent);
	}

	public IStatus validToAddBlock(AbstractContainer container, AbstractBlock block, List<AbstractBlock> blocks) {
		// Used for moves and pastes of existing blocks, with the element type derived from the
		// block's class.
		IElementType elementType = getElementTypeFromBlock(block);
		return validToAddBlock(container, elementType, block.getType(), block, blocks, false);
	}

	public IStatus validToAddBlock(AbstractContainer container, AbstractBlock block, ArrayList<AbstractBlock> blocks,
			boolean silent) {
		IElementType elementType = getElementTypeFromBlock(block);
		return validToAddBlock(container, elementType, block.getType(), block, blocks, silent);
	}

	/**
	 * @param container
	 * @param offSet
	 * @return the block placed offSet rows below the container, or null
	 */
	private AbstractBlock getBlockFromContainer(AbstractContainer container, int offSet) {
		AbstractBlock absBlk = null;
		if (container instanceof FunctionBlockContainer) {
			GridPosition newPos;
			newPos = PmultiFactory.eINSTANCE.createGridPosition();

			newPos.setPostion(((FunctionBlockContainer) container).getGridPosition().getString());
			newPos.setY(newPos.getY() + offSet);
			absBlk = container.getPage().getBlock(newPos);
		} else if (container instanceof InputContainer) {
			absBlk = container.getPage().getInput(container.getRow() + offSet);
		} else if (container instanceof OutputContainer) {
			absBlk = container.getPage().getOutput(container.getRow() + offSet);
		}
		return absBlk;
	}

	/**
	 * @param elementType
	 * @return the type category literal, or null if unknown
	 */
	private String getCategoryFromElementType(IElementType elementType) {
		// No element type gives no category, so the type lookup runs with a null category.
		if (elementType == null) {
			return null;
		}
		String category;
		// The display name is matched by substring, tested in this order, and the first match
		// wins.
		if (elementType.getDisplayName().contains("FunctionBlock")) {
			category = TypeCategory.FUNCTION_BLOCK.getLiteral();
		} else if (elementType.getDisplayName().contains("SensorBlock")) {
			category = TypeCategory.SENSOR_BLOCK.getLiteral();
		} else if (elementType.getDisplayName().contains("CompoundBlock")) {
			category = TypeCategory.COMPOUND_BLOCK.getLiteral();
		} else if (elementType.getDisplayName().contains("AspectBlock")) {
			category = TypeCategory.ASPECT_BLOCK.getLiteral();
		} else {
			return null;
		}
		return category;
	}

	/**
	 * @param block
	 * @return the diagram element type matching the block, or null
	 */
	private IElementType getElementTypeFromBlock(AbstractBlock block) {
		IElementType elementType = null;
		// These are separate ifs, not else-ifs, so a block matching more than one check gets the
		// element type of the last match.
		if (block instanceof SensorBlock) {
			elementType = PmultiElementTypes.SensorBlock_2005;
		}
		if (block instanceof FunctionBlock) {
			elementType = PmultiElementTypes.FunctionBlock_2011;
		}
		if (block instanceof InputMulti) {
			elementType = PmultiElementTypes.InputMulti_2001;
		}
		if (block instanceof OutputMulti) {
			elementType = PmultiElementTypes.OutputMulti_2003;
		}
		if (block instanceof CompoundBlock) {
			elementType = PmultiElementTypes.CompoundBlock_2017;
		}
		if (block instanceof AspectBlock) {
			elementType = PmultiElementTypes.AspectBlock_2014;
		}
		return elementType;
	}

	private String getNameFromRequest(CreateElementRequest request) {
		String name = null;
		// Reads the name from the parameters map of a creation request; null when the map or the
		// key is absent.
		if (request.getParameters() != null) {
			name = (String) request.getParameters().get("name"); //$NON-NLS-1$
		}
		return name;
	}

	private String getNameFromRequest(Request request) {
		String name = null;
		// Same lookup for a plain GEF request, which stores the name in its extended data instead.
		if (request.getExtendedData() != null) {
			name = (String) request.getExtendedData().get("name"); //$NON-NLS-1$
		}
		return name;
	}

	private String getStatusMessage() {
		return validationMessage;
	}

	private boolean isContainerFree(List<AbstractBlock> blocksInvolved, AbstractContainer container) {

		// A container holding one of the moved blocks counts as free, because that block leaves
		// its cell in the same operation.
		if (blocksInvolved.contains(container.getBlock())) { // move operation
			return true;
		}
		if (container.getBlock() != null) { // Container is occupied
			setStatusMessage(PASmultiMessages.Container_Not_Free_Err_Msg);
			return false;
		}

		// A tall block occupies its own container and hides the cells below it as invisible cells,
		// so an empty container can still be covered.
		if (blocksInvolved.size() <= 1 && container instanceof FunctionBlockContainer) {
			PageEditPart current = PageEditPart.getCurrent();
			if (current != null && current.getInvisibleCells() // Cell covered by a block above
					.contains(((FunctionBlockContainer) container).getGridPosition())) {
				// Walk up to the covering block. For a container at y 5 with cells 5 and 4
				// invisible, gp starts at 4, steps to 3, and 3 is visible, so the block at 3 is
				// the one covering the container.
				GridPosition gp = PmultiFactory.eINSTANCE.createGridPosition();
				Page page = (Page) container.eContainer();
				gp.setPostion(((FunctionBlockContainer) container).getGridPosition().getString());
				gp.setY(gp.getY() - 1); // Upper cell
				// The y bound stops the walk at -1 at the latest.
				while (current.getInvisibleCells().contains(gp) && gp.getY() > -1) {
					gp.setY(gp.getY() - 1);// First visible cell above
				}
				// The cell is free only when the covering block is itself being moved.
				if (!blocksInvolved.contains(page.getBlock(gp))) {// Covering block is not being moved
					setStatusMessage(PASmultiMessages.Container_Not_Free_Err_Msg);
					return false;
				}
			}
		}

		return true;
	}

	private boolean isPlacementAllowed(AbstractContainer container, IElementType elementType) {
		// A new classic strategy is created for each check.
		IBlockPlacementStrategy strategy = new ClassicPlacementStrategy();
		return strategy.isPlacementAllowed(container, elementType);
	}

	/**
	 * @param message
	 */
	private void setStatusMessage(String message) {
		this.validationMessage = message;
	}

	/**
	 * Shows the current status message in the active editor.
	 */
	private void showMessage() {

		// An empty message shows nothing, as when only the language check failed, since that check
		// sets no message.
		if (!getStatusMessage().equals("")) {
			// Requires the active editor to be a PmultiDiagramEditor whose diagram edit part is a
			// PageEditPart.
			PmultiDiagramEditor pmultiEditor = (PmultiDiagramEditor) PlatformUI.getWorkbench()
					.getActiveWorkbenchWindow().getActivePage().getActiveEditor();

			PageEditPart pep = (PageEditPart) pmultiEditor.getDiagramEditPart();

			PlatformMessageHandler.getInstance().showMessage(pep, getStatusMessage());
			// Remembered so the next failure can tell whether its message differs from the one now
			// shown.
			lastMessage = getStatusMessage();
		}

	}

	private boolean validateAbstractBlock(List<AbstractBlock> blocksInvolved, AbstractBlock otherBlock,
			AbstractBlock blockToAdd) {
		if (otherBlock != null && otherBlock != blockToAdd && !blocksInvolved.contains(otherBlock)) {
			return false;
		}

		return true;
	}

}
