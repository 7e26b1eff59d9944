package com.dravera.pas.motion.safetycard.common.gui.handler;

import com.dravera.pas.motion.safetycard.common.gui.io.FunctionPlaceholderBlock;
import com.dravera.pas.motion.safetycard.common.gui.io.GEFUtil;
import com.dravera.pas.motion.safetycard.common.gui.io.PlaceHolderBlock;
import com.dravera.pas.motion.safetycard.common.logic.part.io.SafetyFunctionFactory;
import com.dravera.pas.motion.safetycard.common.logic.util.FunctionHelper;
import com.dravera.pas.motion.safetycard.common.logic.validation.SafetyFunctionNameValidator;
import com.dravera.pas.motion.safetycard.common.model.diagram.Block;
import com.dravera.pas.motion.safetycard.common.model.dis.Function;
import com.dravera.pas.motion.safetycard.common.model.dis.FunctionContainer;
import com.dravera.pas.motion.safetycard.common.model.dis.LogicalFunction;
import com.dravera.pas.motion.safetycard.common.model.dis.SafetyCard;
import com.dravera.pas.motion.safetycard.common.model.dis.SafetyFunction;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.emf.common.util.EList;
import org.eclipse.ui.PlatformUI;

/**
 * Pastes a single {@link SafetyFunctionBlock} to the diagram editor.<br>
 * If the {@link PlaceHolderBlock}s are of type {@link FunctionPlaceholderBlock}, the name of {@link SafetyFunctionBlock}s are changed automatically or
 * if the name is invalid, then user is prompted to enter a new valid name.<br>
 */
public class PasteSafetyFunctionBlockModifier extends APasteBlockModifier {

	/**
	 * _errorMessage String for message, if maximum number of functions are reached in the target {@link SafetyCard}
	 */
	public String _errorMessage;
		
	/**
	 * Constructor
	 * @param destinationSafetyCard The {@link SafetyCard} object to which the {@link SafetyFunctionBlock} should be copied to.
	 * @param selectedEmptyCells A list of {@link PlaceHolderBlock}s used for placing the {@link SafetyFunctionBlock} in a safety card.
	 * @param emptyCellOffset The offset of the location of the preferred cell in the list of all available cells
	 * @param allEmptyCells A list of all the possible {@link PlaceHolderBlock}s current safety card.
	 * @param safetyFunction The {@link SafetyFunctionBlock} which is to be added to the current card.
	 * @param uiCallback A UI callback to display new function name dialog.
	 */
	public PasteSafetyFunctionBlockModifier(SafetyCard destinationSafetyCard, 
			List<PlaceHolderBlock> selectedEmptyCells, 
			int emptyCellOffset,
			List<PlaceHolderBlock> allEmptyCells, 
			Block safetyFunction,
			IPasteSafetyFunctionModifierUICallback uiCallback) {

		super(destinationSafetyCard, selectedEmptyCells, emptyCellOffset,
				allEmptyCells, safetyFunction, uiCallback);
	}

	/* (non-Javadoc)
	 * @see com.dravera.pas.motion.common.logic.model.AEMFModifier#modify()
	 */
	@Override
	public IStatus modify() throws ExecutionException {
		// A location that cannot be found leaves the status at CANCEL and nothing is added to the
		// card.
		IStatus status = Status.CANCEL_STATUS;
		List<Block> blocks = new ArrayList<>();
		blocks.add(this.getBlock());
		// Placement must come first, because the add step relies on the block already holding a
		// location in an empty cell.
		status = setLocationForBlocksBasedOnAvailableEmptyCells(blocks);
		if(status == Status.OK_STATUS){
			status = doAddFunctionToSafetyCard();
		}
		return status;
	}
	
	/**
	 * Adds a {@link Function} {@link Block} to Safety Card.
	 * @return Status of action performed.
	 */	
	private IStatus doAddFunctionToSafetyCard() {
		IStatus status = Status.CANCEL_STATUS;
		Block block = this.getBlock();
		boolean addPermitted = false;

		if(block != null && block instanceof Function) {
			Function function = (Function)block;

			if(block instanceof LogicalFunction) {
				LogicalFunction logicalFunction = (LogicalFunction)block;
				// Before adding LF, executable instances have to be checked
				addPermitted = FunctionHelper.isNewInstancePermited(this.getSafetyCard(), logicalFunction.getLogicalFunctionType());
			} else if(block instanceof SafetyFunction) {
				SafetyFunction safefunction = (SafetyFunction)block;
				// Before we add a new Safety Function, ensure it is permitted
				addPermitted = FunctionHelper.isNewInstancePermited(this.getSafetyCard(), safefunction.getSafetyFunctionType());
			}

			if(addPermitted) {
				// IO ids are cleared before the function joins the card, so the pasted copy does
				// not share IO ids with its source.
				FunctionHelper.clearSafetyFunctionIOIds(function);
			
				String uniqueName = FunctionHelper.generateUniqueName(this.getSafetyCard(), function);	
				SafetyFunctionNameValidator validator = new SafetyFunctionNameValidator(this.getSafetyCard(), function);
				if(!validator.validateProperty(uniqueName)){
					// A null name means the dialog was cancelled; the method then returns CANCEL
					// at once, and the block's location set earlier stays as it was.
					String newName = getUICallback().getNewFunctionName(getSafetyCard(), function);
					if(newName == null){
						return Status.CANCEL_STATUS; //user cancelled dialog
					} else {
						uniqueName = newName;
					} 
				}

				function.getInformation().setName(uniqueName);
				// A fresh UUID is assigned so the pasted function never keeps the id of the
				// function it was copied from.
				function.setId(SafetyFunctionFactory.getUUID());
				SafetyCard safetyCard = this.getSafetyCard();
				FunctionContainer container = safetyCard.getFunctionsContainer();
				EList<Function> safetyFunctionsList = container.getFunctions();
				safetyFunctionsList.add(function);
				status = Status.OK_STATUS;
				
				if(PlatformUI.isWorkbenchRunning()){
				    GEFUtil.selectEditPart(function);
				}
			} else {
				// A refused instance is only recorded as a warning, with the function type framed
				// by spaces, and the status stays CANCEL.
				doUpdateErrorMessageForMaxInstances(function);
			}
		}
		return status;
	}

	/**
	 * Builds an error message which indicates that a function instance cannot be added, since all instances are used already.
	 * @param function A function, e.g. SafetyFunction or LogicalFunction
	 */
	private void doUpdateErrorMessageForMaxInstances(Function function) {
		StringBuilder builder = new StringBuilder();
		builder.append(" "); //$NON-NLS-1$
		
		if(function instanceof SafetyFunction) {
			builder.append(((SafetyFunction) function).getSafetyFunctionType());
		} else if(function instanceof LogicalFunction) {
			builder.append(((LogicalFunction) function).getLogicalFunctionType());
		}
		builder.append(" "); //$NON-NLS-1$
		_errorMessage = builder.toString();
	}

	/* (non-Javadoc)
	 * @see com.dravera.pas.motion.common.logic.model.IEMFModifier#getWarningMessage()
	 */
	@Override
	public String getWarningMessage() {	
		return _errorMessage;
	}

	/* (non-Javadoc)
	 * @see com.dravera.pas.motion.common.logic.model.AEMFModifier#getDescriptionForUndoableStack()
	 */
	@Override
	public String getDescriptionForUndoableStack() {
		return "Paste SafetyCard";
	}

	@Override
	protected boolean isCopyPermitted(Block block, PlaceHolderBlock emptyCell) {
		boolean copyPermitted = false;
		// Only a Function dropped onto a FunctionPlaceholderBlock is allowed; any other pairing is
		// refused.
		if((block instanceof Function) && (emptyCell instanceof FunctionPlaceholderBlock)) {
			copyPermitted = true;
		}
		return copyPermitted;
	}
}
