/*
 * Places pasted diagram blocks into free grid cells of a destination safety card. The constructor
 * sorts all free cells by column and then row, and it keeps a copy of the source block with a new
 * ID. Subclasses work on that copy and call setLocationForBlocksBasedOnAvailableEmptyCells. That
 * method splits the blocks and the selected cells into the safety column (0) and the logic column
 * (1), and addBlocksToPlaceholders assigns a cell to each block. copyLocation writes the location,
 * and the subclass's isCopyPermitted decides per block whether that is allowed.
 */
package com.dravera.pas.motion.safetycard.common.gui.handler;

import com.dravera.pas.motion.common.logic.logging.MotionLogger;
import com.dravera.pas.motion.common.logic.model.AEMFModifier;
import com.dravera.pas.motion.safetycard.common.gui.io.GEFUtil;
import com.dravera.pas.motion.safetycard.common.gui.io.PlaceHolderBlock;
import com.dravera.pas.motion.safetycard.common.model.diagram.Block;
import com.dravera.pas.motion.safetycard.common.model.diagram.DiagramFactory;
import com.dravera.pas.motion.safetycard.common.model.diagram.Location;
import com.dravera.pas.motion.safetycard.common.model.dis.SafetyCard;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.emf.ecore.EObject;

public abstract class APasteBlockModifier extends AEMFModifier {

    /**
     * Column indexes compared with a block's location X and with a placeholder's column.
     */
    public static final int SAFETY_COLUMNE = 0;
    public static final int LOGIC_COLUMNE = 1;
    public static final String COLUMN_WARNING="ColumnIndex was greater than 1 or less than 0 could be an error!"; //$NON-NLS-1$

    private final SafetyCard _destinationSafetyCard;
    private final List<PlaceHolderBlock> _selectedEmptyCells;
    /**
     * Start index into a column's free cells. When there are more blocks than selected cells, the
     * search for further cells begins here and wraps around.
     */
    private int _emptyCellOffset;
    /**
     * Sorted in place by the constructor, so every column filter below returns the cells top to
     * bottom.
     */
    private final List<PlaceHolderBlock> _allEmptyCells;
    private Block _block;
    private Block _copyBlock;

    private final IPasteSafetyFunctionModifierUICallback _uiCallback;

    protected APasteBlockModifier(SafetyCard destinationSafetyCard, List<PlaceHolderBlock> selectedEmptyCells,
        int emptyCellOffset, List<PlaceHolderBlock> allEmptyCells, Block safetyFunction,
        IPasteSafetyFunctionModifierUICallback uiCallback) {
        _uiCallback = uiCallback;
        _allEmptyCells = allEmptyCells;
        _emptyCellOffset = emptyCellOffset;
        // Collections.sort reorders the list passed in, so the caller's list is sorted as well.
        // Order is column first, then row within the column.
        Collections.sort(_allEmptyCells, new Comparator<PlaceHolderBlock>() {

            @Override
            public int compare(PlaceHolderBlock o1, PlaceHolderBlock o2) {
                int yComp = Integer.compare(o1.getCol(), o2.getCol());
                if (yComp != 0) {
                    return yComp;
                } else {
                    return Integer.compare(o1.getRow(), o2.getRow());
                }
            }
        });
        _destinationSafetyCard = destinationSafetyCard;
        _block = safetyFunction;
        _selectedEmptyCells = selectedEmptyCells;
        // Must run after _block is set, because the copy is made from it.
        makeCopyOfList();
    }

    protected IPasteSafetyFunctionModifierUICallback getUICallback() {
        return _uiCallback;
    }

    protected Block getBlock() {
        // Returns the copy with the new ID, not the block passed to the constructor.
        return _copyBlock;
    }

    private void makeCopyOfList() {
        _copyBlock =
            GEFUtil.copyWithNewID(_block);
    }

    /**
     * Pairs the i-th block with the i-th cell, so sourceLocations needs at least as many entries
     * as destinationLocations. A cell's column becomes the location X and its row becomes Y. The
     * result is OK if at least one block was placed and CANCEL if isCopyPermitted refused every
     * block or the list was empty.
     */
    protected IStatus copyLocation(List<PlaceHolderBlock> sourceLocations, List<Block> destinationLocations) {
        IStatus status = Status.CANCEL_STATUS;
        for (int i = 0; i < destinationLocations.size(); i++) {
            Block block = destinationLocations.get(i);
            PlaceHolderBlock emptyCell = sourceLocations.get(i);
            if (isCopyPermitted(block, emptyCell)) {
                Location location = DiagramFactory.eINSTANCE.createLocation();
                location.setX(emptyCell.getCol());
                location.setY(emptyCell.getRow());
                block.setLocation(location);
                status = Status.OK_STATUS;
            }
        }
        return status;
    }

    protected abstract boolean isCopyPermitted(Block block, PlaceHolderBlock emptyCell);

    /**
     * Blocks and selected cells whose column is neither 0 nor 1 are dropped by the switches below.
     * When both columns have blocks, the returned status is the logic column's, because it
     * overwrites the safety column's result.
     */
    protected IStatus setLocationForBlocksBasedOnAvailableEmptyCells(List<Block> blocks) {
        IStatus status = Status.CANCEL_STATUS;
        List<Block> safetyBlocks = new ArrayList<Block>();
        List<Block> logicBlocks = new ArrayList<Block>();
        // split the blocks by the column they come from
        for (Block block : blocks) {
            int col = block.getLocation().getX();
            switch (col) {
            case SAFETY_COLUMNE:
                safetyBlocks.add(block);
                break;
            case LOGIC_COLUMNE:
                logicBlocks.add(block);
                break;
            }
        }

        List<PlaceHolderBlock> safetyPlaceBlocks = new ArrayList<PlaceHolderBlock>();
        List<PlaceHolderBlock> logicPlaceBlocks = new ArrayList<PlaceHolderBlock>();
        // split the selected empty cells by column
        for (PlaceHolderBlock block : _selectedEmptyCells) {
            int col = block.getCol();
            switch (col) {
            case SAFETY_COLUMNE:
                safetyPlaceBlocks.add(block);
                break;
            case LOGIC_COLUMNE:
                logicPlaceBlocks.add(block);
                break;
            }
        }

        if (!safetyBlocks.isEmpty()) {
            // Each column is filled only from that column's free cells, so blocks never move
            // between columns.
            status = addBlocksToPlaceholders(safetyBlocks, safetyPlaceBlocks, getAllEmptySafetyBlocks());
        }

        if (!logicBlocks.isEmpty()) {
            status = addBlocksToPlaceholders(logicBlocks, logicPlaceBlocks, getAllEmptyLogicBlocks());
        }
        return status;
    }

    public IStatus addBlocksToPlaceholders(List<Block> blocks, List<PlaceHolderBlock> selectedPlaceholder,
        PlaceHolderBlock[] allPlaceHolder) {
        IStatus status = Status.CANCEL_STATUS;
        // When there are the same number of blocks and cells, or more cells than blocks, blocks go
        // into the selected cells in order. Extra selected cells stay empty.
        if (blocks.size() == selectedPlaceholder.size()) {
            status = copyLocation(selectedPlaceholder, blocks);
            
        // user selected more cells than blocks: put the blocks into the selected cells
        } else if (blocks.size() < selectedPlaceholder.size()) {
            status = copyLocation(selectedPlaceholder, blocks);
        // user selected fewer cells than blocks: put them into the selected cells, then into unselected free cells
        } else if (blocks.size() > selectedPlaceholder.size()) {
            int numberOfSelectedEmptyCells = selectedPlaceholder.size();
            int numberOfRemainingEmptyCells = allPlaceHolder.length - numberOfSelectedEmptyCells;

            // The two parts add up to allPlaceHolder.length. For example, 1 selected cell and 4
            // free cells in the column give 4, so 3 blocks fit and 5 blocks would leave the status
            // at CANCEL.
            int totalNumberOfAvailableCells = numberOfSelectedEmptyCells + numberOfRemainingEmptyCells;
            // if there are more blocks than free cells in the column, the paste is canceled
            if (blocks.size() <= totalNumberOfAvailableCells) {

                // Selected cells come first, so they are filled before any unselected cell.
                List<PlaceHolderBlock> emptyBlocks = new ArrayList<PlaceHolderBlock>(selectedPlaceholder);
                // add space from next not selected free space
                for (int i = 0; i < allPlaceHolder.length; i++) {
                    // The index wraps through the column's free cells from the offset. With offset
                    // 2 and 5 cells, i runs over cells 2, 3, 4, 0, 1.
                    PlaceHolderBlock block = allPlaceHolder[addOffset(i, allPlaceHolder)];
                    // The loop visits every free cell of the column once, starting at the offset,
                    // so all unselected free cells are gathered for copyLocation.
                    if (!_selectedEmptyCells.contains(block)) {
                        emptyBlocks.add(block);
                    }
                }
                status = copyLocation(emptyBlocks, blocks);
            }
        }
        return status;
    }
    
    // return SafetyCard instead of EObject
    public EObject getModifiableObject() {
        // Returns the destination card rather than a block, so the modifier acts on the whole
        // card.
        return getSafetyCard();
    }

    public SafetyCard getSafetyCard() {
        return _destinationSafetyCard;
    }

    private PlaceHolderBlock[] getAllEmptySafetyBlocks() {
        return getAllEmptyInColumnBlocks(SAFETY_COLUMNE);
    }

    private PlaceHolderBlock[] getAllEmptyLogicBlocks() {
        return getAllEmptyInColumnBlocks(LOGIC_COLUMNE);
    }

    private PlaceHolderBlock[] getAllEmptyInColumnBlocks(int columnIndex) {
        // An out-of-range column only logs a warning. The filter then matches no cell and returns
        // an empty array.
        if(columnIndex > LOGIC_COLUMNE || columnIndex < SAFETY_COLUMNE ) {
            MotionLogger.logWarning(COLUMN_WARNING);
        }
        return _allEmptyCells.stream().filter(
            cell -> cell.getCol() == columnIndex).toArray(PlaceHolderBlock[]::new);
    }

    private int addOffset(int index, PlaceHolderBlock[] allPlaceHolder) {
        // The modulo keeps the index inside the array. For example, (4 + 2) % 5 gives 1.
        return (index + _emptyCellOffset) % allPlaceHolder.length;
    }
}
