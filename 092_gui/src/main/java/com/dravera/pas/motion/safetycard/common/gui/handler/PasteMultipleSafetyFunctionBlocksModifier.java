package com.dravera.pas.motion.safetycard.common.gui.handler;

import com.dravera.pas.motion.common.logic.model.AEMFModifier;
import com.dravera.pas.motion.safetycard.common.gui.io.PlaceHolderBlock;
import com.dravera.pas.motion.safetycard.common.logic.ddf.rules.MaxNumberOfSafetyFunctionsRule;
import com.dravera.pas.motion.safetycard.common.logic.internal.resources.Messages;
import com.dravera.pas.motion.safetycard.common.model.diagram.Block;
import com.dravera.pas.motion.safetycard.common.model.dis.Function;
import com.dravera.pas.motion.safetycard.common.model.dis.SafetyCard;
import com.dravera.pas.motion.safetycard.common.model.dis.SafetyFunction;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

/**
 * Pastes a list of {@link SafetyFunctionBlock} to the diagram editor.<br>
 * If the {@link PlaceHolderBlock}s are of type {@link FunctionPlaceholderBlock}, the name of {@link SafetyFunctionBlock}s are changed automatically or
 * if the name is invalid, then user is prompted to enter a new valid name.<br>
 */
public class PasteMultipleSafetyFunctionBlocksModifier extends AEMFModifier {

	private String _errorMessage;  
	
	private SafetyCard destinationSafetyCard;
	
	private List<PlaceHolderBlock> _selectedEmptyBlocks;
	
	private List<PlaceHolderBlock> _allEmptyBlocks;
	
	private List<Block> _blocks;

	private PasteSafetyFunctionBlockModifier modifier;
	private final IPasteSafetyFunctionModifierUICallback _uiCallback;

	/**
	 * Constructor
	 * @param destinationSafetyCard The {@link SafetyCard} object to which the {@link SafetyFunctionBlock} should be copied to.
	 * @param selectedEmptyBlocks A list of {@link PlaceHolderBlock}s used for placing the {@link SafetyFunctionBlock} in a safety card.
	 * @param allEmptyBlocks A list of all the possible {@link PlaceHolderBlock}s current safety card.
	 * @param blocks A list of {@link Block}s (subclass {@link SafetyFunctionBlock}) which are to be added to the current card.
	 * @param uiCallback A UI callback to display new function name dialog.
	 */
	public PasteMultipleSafetyFunctionBlocksModifier( 
			SafetyCard destinationSafetyCard,
			List<PlaceHolderBlock> selectedEmptyBlocks,
			List<PlaceHolderBlock> allEmptyBlocks, 
			List<Block> blocks,
			IPasteSafetyFunctionModifierUICallback uiCallback
			) {
		_uiCallback = uiCallback;
		this.destinationSafetyCard = destinationSafetyCard;
		_selectedEmptyBlocks = selectedEmptyBlocks;
		_allEmptyBlocks = allEmptyBlocks;
		_blocks = blocks;
	}
	
	/* (non-Javadoc)
	 * @see com.dravera.pas.motion.common.logic.model.AEMFModifier#modify()
	 */
	@Override
	public IStatus modify() throws ExecutionException {
		IStatus status = Status.OK_STATUS;

		// Count Safety Function
		int requestedSafetyFunctionsSize = (int) this._blocks.stream().filter(block -> block instanceof SafetyFunction).count();
		MaxNumberOfSafetyFunctionsRule rule = new MaxNumberOfSafetyFunctionsRule(this.destinationSafetyCard);

		// The whole batch is checked against the limit up front, so if the batch is over the
		// limit, nothing is pasted and the rule's message becomes the warning.
		boolean isPermitted = rule.checkRule(requestedSafetyFunctionsSize);
		// Before we add a new Safety Function, ensure it is permitted
		if(isPermitted) {
			doPasteBlocks();
		} else {
			this._errorMessage = rule.getErrorMessage();
			status = Status.CANCEL_STATUS; 			
		}
		
		return status;
	}


	/**
	 * Pastes a list of {@link SafetyFunctionBlock} the diagram editor.
	 * @throws ExecutionException
	 */
	private void doPasteBlocks() throws ExecutionException {
		StringBuilder sb = new StringBuilder();
		
		// Computed once before the loop, so every block is handed the same offset even as the
		// empty-cell lists shrink; the offset is the index of the first selected cell in the list
		// of all empty cells.
		int firstEmptyBlockOffset = calcEmptyCellOffset(_selectedEmptyBlocks, _allEmptyBlocks);
		for (Block block : _blocks) {
			modifier = new PasteSafetyFunctionBlockModifier(destinationSafetyCard, _selectedEmptyBlocks, firstEmptyBlockOffset, _allEmptyBlocks, block, _uiCallback);
			modifier.modify();
			// Both lists are rebuilt after each paste so the next block is not placed on a cell
			// that a function now occupies; the lists are replaced, never edited in place.
			_selectedEmptyBlocks = updateSelectedBlockList(_selectedEmptyBlocks);
			_allEmptyBlocks = updateSelectedBlockList(_allEmptyBlocks);

			// Warnings from single pastes are collected, so one block that is refused does not
			// stop the rest from being pasted.
			String blockNameWarning = modifier.getWarningMessage();
			if(blockNameWarning != null) {
				sb.append(blockNameWarning);
			}
		}
		
		// The combined warning is stored only when at least one single paste reported something;
		// otherwise _errorMessage keeps its earlier value, which may be null.
		if(sb != null && sb.toString().length() > 0) {
			this._errorMessage = new StringBuilder(String.valueOf(Messages.Safety_Function_Max_Instances_Warning)).append(sb.toString()).toString();
		}
	}

	/**
	 * After adding a {@link SafetyFunctionBlock} to {@link SafetyCard} or after adding multiple {@link SafetyFunctionBlock}s to {@link SafetyCard}
	 * this method is used to update the list of available {@link PlaceHolderBlock}s. 
	 * @param blocksToCheck
	 * @return filterd list of {@link PlaceHolderBlock}s.
	 */
	private List<PlaceHolderBlock> updateSelectedBlockList(List<PlaceHolderBlock> blocksToCheck) {
		EList<Function> functions = this.destinationSafetyCard.getFunctionsContainer().getFunctions();
		List<PlaceHolderBlock> copyOfPlaceHolderBlocks = new ArrayList<>(blocksToCheck);
		List<PlaceHolderBlock> occupiedBlocksForRemoval = new ArrayList<>();
                for (PlaceHolderBlock placeHolderBlock : copyOfPlaceHolderBlocks) {
                    for (Iterator<Function> iterator = functions.iterator(); iterator.hasNext();) {
                        Block block = (Block) iterator.next();
                        // A placeholder counts as occupied when some function's location has x
                        // equal to its column and y equal to its row; for example, a function at
                        // (2,3) removes the placeholder at column 2, row 3.
                        if(block.getLocation().getX() == placeHolderBlock.getCol() && block.getLocation().getY() == placeHolderBlock.getRow()) {
                            occupiedBlocksForRemoval.add(placeHolderBlock);
                        }
                    }
                }
                // removeAll drops every entry equal to an occupied one, so a placeholder matched
                // by more than one function is still removed once.
                copyOfPlaceHolderBlocks.removeAll(occupiedBlocksForRemoval);
                return copyOfPlaceHolderBlocks;
	}

	/* (non-Javadoc)
	 * @see com.dravera.pas.motion.common.logic.model.AEMFModifier#getDescriptionForUndoableStack()
	 */
	@Override
	public String getDescriptionForUndoableStack() {
		return "Copy multiple blocks";
	}

	/* (non-Javadoc)
	 * @see com.dravera.pas.motion.common.logic.model.IEMFModifier#getModifiableObject()
	 */
	@Override
	public EObject getModifiableObject() {
		return destinationSafetyCard;
	}

	/* (non-Javadoc)
	 * @see com.dravera.pas.motion.common.logic.model.IEMFModifier#getWarningMessage()
	 */
	@Override
	public String getWarningMessage() {	
		return _errorMessage;
	}

        private int calcEmptyCellOffset(List<PlaceHolderBlock> selectedEmptyBlocks, List<PlaceHolderBlock> allEmptyBlocks) {
            // Stays 0 when the preferred cell is not found among all empty cells, so placement
            // then starts at the first empty cell.
            int offset = 0;
            //"preferred location" for block
            if (selectedEmptyBlocks.isEmpty()) {
                return offset;
            }
             PlaceHolderBlock firstEmptyCell = selectedEmptyBlocks.get(0);
                
            //determine location of "preferred cell" in allEmptyBlocks
                for(int i = 0;i< allEmptyBlocks.size(); i++) {
                    if(firstEmptyCell.getCol() == allEmptyBlocks.get(i).getCol() && firstEmptyCell.getRow() == allEmptyBlocks.get(i).getRow()) {
                        offset = i;
                        break;
                    }
                } 
                
            return offset;
        }

}
