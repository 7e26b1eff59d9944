/*
 * Migrates the pages of a project from the older pre-graduated layout to the graduated grid and
 * then compacts them. relayoutForGraduatedEditor gathers the page of each program page definition
 * and of each component block type. For each page flagged as pre-graduated, it scales the row
 * count and block rows by graduatedEditorCellValue, moving blocks bottom-up, and then condenses
 * the page. Condensing pulls block rows upward column by column first, then moves input and output
 * ladder points to the rows of the blocks they connect to, and finally sets the page's row count.
 * When any page changed, all pages and the component block types resource are saved with link
 * notification switched off, and the instance tree is refreshed; migrateToGraduatedEditor runs
 * this inside a transactional command.
 */
package com.dravera.pas.pmulti.diagram.custom.gui.common;

import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.logic.pasevent.IPasEvent;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.model.PBaseObject;
import com.dravera.pas.pmulti.diagram.custom.layout.GridLayoutProvider;
import com.dravera.pas.pmulti.diagram.custom.preferences.PMultiPreferencePage;
import com.dravera.pas.pmulti.diagram.part.PmultiDiagramEditorPlugin;
import com.dravera.pas.pmulti.logic.utils.MultiUtils;
import com.dravera.pas.pmulti.pmultiModel.AbstractBlock;
import com.dravera.pas.pmulti.pmultiModel.ComponentBlockType;
import com.dravera.pas.pmulti.pmultiModel.ComponentBlockTypesContainer;
import com.dravera.pas.pmulti.pmultiModel.Connection;
import com.dravera.pas.pmulti.pmultiModel.GridPosition;
import com.dravera.pas.pmulti.pmultiModel.InputMulti;
import com.dravera.pas.pmulti.pmultiModel.OutputMulti;
import com.dravera.pas.pmulti.pmultiModel.Page;
import com.dravera.pas.pmulti.pmultiModel.PageDefinition;
import com.dravera.pas.pmulti.pmultiModel.PasMultiProgram;
import com.dravera.pas.pmulti.pmultiModel.PmultiFactory;
import com.dravera.pas.pmulti.pmultiModel.ast.MultiInstanceController;
import com.dravera.pas.pmulti.pmultiModel.util.MultiModelUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;
import java.util.SortedMap;
import java.util.TreeMap;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.emf.common.util.EMap;
import org.eclipse.gmf.runtime.common.core.command.CommandResult;
import org.eclipse.gmf.runtime.emf.commands.core.command.AbstractTransactionalCommand;
import org.eclipse.jface.preference.IPreferenceStore;

public class MigrationToGraduatedEditorUtils
{
    //Factor by which row coordinates of pre-graduated pages are scaled during migration
    private static int graduatedEditorCellValue = 4;

    /**
     * Static flag set and read only through the setter and getter below; it is separate from the
     * per-page flag that relayoutForGraduatedEditor checks and clears.
     */
    private static boolean isPreGraduatedEditor = false;

    public static boolean isPreGraduatedEditor()
    {
        return isPreGraduatedEditor;
    }

    public static void migrateToGraduatedEditor(final IPasEvent event)
    {
        // The model is changed inside a transactional command on the project's editing domain,
        // because EMF transactional editing requires writes to run in a write transaction; the
        // empty list declares no affected files.
        AbstractTransactionalCommand updateCommand = new AbstractTransactionalCommand(MultiModelUtils.getTransactionalEditingDomain(event.getProject().getXModel()), "updateToGraduatedEditor", Collections
                .EMPTY_LIST)
        {
            @Override
            protected CommandResult doExecuteWithResult(IProgressMonitor progressMonitor, IAdaptable info) throws ExecutionException
            {
                MigrationToGraduatedEditorUtils.relayoutForGraduatedEditor(event.getProject());

                // migrateToGraduatedEditor does not read the result of execute, so no
                // CommandResult is built.
                return null;
            }
        };

        try
        {
            // Executed directly with no progress monitor or adapter rather than through an
            // operation history, so it is not recorded in one.
            updateCommand.execute(null, null);
        }
        catch (ExecutionException e)
        {
            // The exception is logged and not rethrown, so the caller continues either way.
            ExceptionLogger.logException(e);
        }
    }

    public static void setPreGraduatedEditor(boolean isPreGraduatedEditor)
    {
        MigrationToGraduatedEditorUtils.isPreGraduatedEditor = isPreGraduatedEditor;
    }

    /**
     * Only pages still flagged pre-graduated are migrated and their flag is then cleared, so a
     * second call on a migrated project changes and saves nothing.
     */
    public static void relayoutForGraduatedEditor(IPasProject pasProject)
    {
        List<Page> pages = getAllPagesInProjects(pasProject);

        boolean isSaveNeeded = false;

        for(int i = 0; i < pages.size(); i++)
        {
            Page page = pages.get(i);

            if(page.isIspregraduatededitor())
            {
                isSaveNeeded = true;

                // Rows are scaled before any block moves so the scaled positions fall inside the
                // page; for example 10 rows become 40 and a block on row 9 lands on row 36.
                int rowsToAdd = page.getRows() * graduatedEditorCellValue;
                page.setRows(rowsToAdd);

                List<AbstractBlock> sortedPositions = getSortedGridPositions(page);
                for(AbstractBlock block: sortedPositions)
                {
                    GridPosition gp = getNewGridPositionForGraduatedEditor(page, block);
                    page.moveBlock(block, gp);
                }

                // Condensing runs after every block is scaled and replaces the scaled row count
                // set above with the final one.
                condensePage(page);

                page.setIspregraduatededitor(false);
            }
        }

        if(isSaveNeeded)
        {
            // Link notification stays off while the pages and the component block types resource
            // are saved and is switched back on before the tree refresh.
            MultiModelUtils.turnOffLinkNotification();
            
            // Every collected page is saved, not only the migrated ones, with false as savePage's
            // second argument.
            for (Page pageToSave : pages)
            {
                MultiModelUtils.savePage(pageToSave, false);
            }

            PasMultiProgram multiRoot = MultiModelUtils.getMultiRoot(pasProject);
            // Without a multi root only the pages are saved.
            if (multiRoot != null)
            {
                ComponentBlockTypesContainer cbtc = multiRoot.getComponentBlockTypesContainer();

                try
                {
                    // Saved with the shared save options; an IOException is logged and the
                    // remaining steps still run.
                    cbtc.eResource().save(MultiModelUtils.getSaveOptions());
                }
                catch (IOException e)
                {
                    ExceptionLogger.logException(e);
                }
            }

            MultiModelUtils.turnOnLinkNotification();
            MultiInstanceController.getInstance(pasProject).refreshTree();
        }

    }

    /**
     * Collects the page of each page definition in the programs container, then the page of each
     * component block type's wrapped definition; every child of the component block types
     * container is cast to ComponentBlockType, so any other child type raises ClassCastException.
     */
    private static List<Page> getAllPagesInProjects(IPasProject pasProject)
    {
        List<Page> pagesInPrj = new ArrayList<Page>();

        PasMultiProgram prog = MultiUtils.getMultiProgram(pasProject);

        for(PageDefinition pageDef: prog.getProgramsContainer().getPageDefinitions())
        {
            pagesInPrj.add(pageDef.getPage());
        }

        ComponentBlockTypesContainer cbContainer = prog.getComponentBlockTypesContainer();

        for (PBaseObject type : cbContainer.getChildren())
        {
            ComponentBlockType cbType = (ComponentBlockType)type;
            PageDefinition pageDef = cbType.getWrappedObject();

            pagesInPrj.add(pageDef.getPage());
        }

        return pagesInPrj;
    }

    //Keeps the column of the prior grid position and scales its row by graduatedEditorCellValue
    private static GridPosition getNewGridPositionForGraduatedEditor(Page page, AbstractBlock block)
    {
        GridPosition blockGp = page.getGridPositionForBlock(block);

        GridPosition gp = PmultiFactory.eINSTANCE.createGridPosition();
        gp.setX(blockGp.getX());

        int y = blockGp.getY();
        // For example, row 3 becomes row 12 while the column stays the same.
        int newY = y * graduatedEditorCellValue;

        gp.setY(newY);

        return gp;
    }

    /**
     * Blocks are condensed before ladder points because ladder placement reads the rows of
     * connected interfaces, and the row count is set last so
     * findRowForLadderPointWithConnectedBlock still sees the scaled count.
     */
    private static void condensePage(Page page)
    {
        // Next free row per column, filled by condenseBlocks; starts empty for each page.
        Map<Integer, Integer> lastFreeRowForColMap = new HashMap<Integer, Integer>();

        EMap<String, AbstractBlock> blockMap = page.getBlockPositionMap();
        SortedMap<Integer, List<AbstractBlock>> blockRowMap = new TreeMap<Integer, List<AbstractBlock>>();
        SortedMap<Integer, List<AbstractBlock>> inputLadderRowMap = new TreeMap<Integer, List<AbstractBlock>>();
        SortedMap<Integer, List<AbstractBlock>> outputLadderRowMap = new TreeMap<Integer, List<AbstractBlock>>();

        fillBlockAndLadderMaps(page, blockMap, blockRowMap, inputLadderRowMap, outputLadderRowMap);

        int lastUsedRowOnPage = 0;

        lastUsedRowOnPage = condenseBlocks(page, lastFreeRowForColMap, blockRowMap);

        // Input and output ladders are condensed independently, each from row 0, and the page
        // needs as many rows as the deepest of the three results.
        int lastLadderRow = condenseLadderPoints(page, inputLadderRowMap);

        if(lastUsedRowOnPage < lastLadderRow)
        {
            lastUsedRowOnPage = lastLadderRow;
        }

        lastLadderRow = condenseLadderPoints(page, outputLadderRowMap);

        if(lastUsedRowOnPage < lastLadderRow)
        {
            lastUsedRowOnPage = lastLadderRow;
        }

        IPreferenceStore prefStore = PmultiDiagramEditorPlugin.getInstance().getPreferenceStore();
        int minRowsPref = prefStore.getInt(PMultiPreferencePage.NO_OF_ROWS);

        int minNumberOfRows = minRowsPref;

        // With a preference of 20, a last edge of 25 gives 26 rows, while an edge of 12 keeps 20.
        if(lastUsedRowOnPage >= minRowsPref)
        {
            minNumberOfRows = lastUsedRowOnPage + 1;
        }

        page.setRows(minNumberOfRows);
    }

    /**
     * Walks ladder rows top-down, giving each point one row. A point takes the row found next to
     * its connected block when that row is not above rows already filled; otherwise it takes the
     * earlier of the last free row and its own row, so points only move up. Returns one past the
     * lowest row used; unconnected points on rows 8 and 20 move to rows 0 and 1, and 2 is
     * returned.
     */
    private static int condenseLadderPoints(Page page, SortedMap<Integer, List<AbstractBlock>> ladderRowMap)
    {
        int lastFreeRow = 0;
        int lowestEdgeOfRow = 0;
        int blockSize = 1;
        int blockRowNumber = 0;

        // Each list holds a single point, since the source ladder map has one entry per row.
        for (Entry<Integer, List<AbstractBlock>> rowEntry : ladderRowMap.entrySet())
        {
            for (AbstractBlock ab : rowEntry.getValue())
            {
                int newRow = findRowForLadderPointWithConnectedBlock(page, rowEntry, ab);
                //If the newRow is less than the last free row, we need to find a new row as the connector block cannot move backwards.
                if (newRow != -1 && newRow >= lastFreeRow)
                {
                    blockRowNumber = newRow;
                }
                else
                {
                    if (lastFreeRow < rowEntry.getKey())
                    {
                        blockRowNumber = lastFreeRow;
                    }
                    else
                    {
                        blockRowNumber = rowEntry.getKey();
                    }
                }

                // Later calls to findHighestFreeRow read the live page map, so they see this move.
                if (blockRowNumber != rowEntry.getKey())
                {
                    page.moveLadderBlock(ab, blockRowNumber);
                }

                int rowAfterBlock = blockSize + blockRowNumber;

                if (rowAfterBlock > lowestEdgeOfRow)
                {
                    lowestEdgeOfRow = rowAfterBlock;
                }
            }

            // The next row group may not start above the lowest edge reached so far.
            lastFreeRow = lowestEdgeOfRow;
        }

        return lowestEdgeOfRow;
    }

    /**
     * Finds the topmost interface row the point is wired to: for an input point, the smallest row
     * among the interfaces its output feeds; for an output point, the row of the interface driving
     * its input. Returns that row when it equals the point's row, and the first free ladder row
     * from it up to the point's row when it lies above. Returns -1 when it lies below, when
     * nothing is connected, or when no such row is free.
     */
    private static int findRowForLadderPointWithConnectedBlock(Page page, Entry<Integer, List<AbstractBlock>> rowEntry, AbstractBlock ab)
    {
        int blockRowNumber;
        blockRowNumber = -1;
        
        // Sentinel one past the row count, so an unconnected point compares as lying below its
        // current row.
        int topRow = page.getRows() + 1;

        if (ab instanceof InputMulti)
        {
            List<Connection> conns = ((InputMulti) ab).getOutput().getConnections();

            for (Connection con : conns)
            {
                if (con.getInputInterface() != null)
                {
                    GridPosition infWiredToGp = page.getGridPositionForInterface(con.getInputInterface());

                    if (infWiredToGp.getY() < topRow)
                    {
                        topRow = infWiredToGp.getY();
                    }
                }
            }
        }
        else if (ab instanceof OutputMulti)
        {
            Connection con = ((OutputMulti) ab).getInput().getConnection();

            if (con != null && con.getOutputInterface() != null)
            {
                GridPosition infWiredToGp = page.getGridPositionForInterface(con.getOutputInterface());

                if (infWiredToGp.getY() < topRow)
                {
                    topRow = infWiredToGp.getY();
                }
            }
        }

        if (topRow < rowEntry.getKey())
        {
            // The free-row search looks in the same ladder as the point, input or output.
            EMap<Integer, AbstractBlock> ladderMap = null;

            if (ab instanceof InputMulti)
            {
                ladderMap = page.getInputMap();
            }
            else
            {
                ladderMap = page.getOutputMap();
            }

            blockRowNumber = findHighestFreeRow(ladderMap, topRow, rowEntry.getKey());

        }
        else if (topRow == rowEntry.getKey())
        {
            blockRowNumber = topRow;
        }
        return blockRowNumber;
    }

    /**
     * Returns startingRow if that ladder row is empty, otherwise the first empty row before
     * maxRow, or -1 if all are taken; with rows 12 and 13 occupied, start 12 and max 20 give 14.
     */
    private static int findHighestFreeRow(EMap<Integer, AbstractBlock> ladderMap, int startingRow, int maxRow)
    {
        int result = -1;

        if(ladderMap.get(startingRow) != null)
        {
            for (int i = startingRow; i < maxRow; i++)
            {
                if (ladderMap.get(i) == null)
                {
                    result = i;

                    break;
                }
            }
        }
        else
        {
            result = startingRow;
        }

        return result;
    }

    /**
     * Moves each row group of blocks, top-down, up to the row after the previous group's condensed
     * row, pushed further down to the next free row of any column its blocks occupy; blocks only
     * move up. Returns one past the lowest edge of any block.
     */
    private static int condenseBlocks(Page page, Map<Integer, Integer> lastFreeRowForColMap, SortedMap<Integer, List<AbstractBlock>> blockRowMap)
    {
        int lastFreeRow = 0;
        int lowestEdgeOfRow = 0;
        int blockSize = 0;
        int blockRowNumber = 0;

        int lastUsedRowOnPage;
        for (Entry<Integer, List<AbstractBlock>> rowEntry : blockRowMap.entrySet())
        {
            //Assume that we will use the last free row on the page
            Integer condensedRowNumber = lastFreeRow;

            // The first pass fixes one target row for the whole group, so blocks sharing a row
            // before condensing still share one afterwards.
            for (AbstractBlock ab : rowEntry.getValue())
            {
                GridPosition gp = page.getGridPositionForBlock(ab);
                Integer lastFreeRowForCol = lastFreeRowForColMap.get(gp.getX());
                if (lastFreeRowForCol != null && lastFreeRowForCol > condensedRowNumber)
                {
                    //Push this row down to the next free row of the block's column
                    condensedRowNumber = lastFreeRowForCol;
                }
            }

            for (AbstractBlock ab : rowEntry.getValue())
            {
                GridPosition gp = page.getGridPositionForBlock(ab);
                if (condensedRowNumber < gp.getY())
                {
                    gp.setY(condensedRowNumber);
                    page.moveBlock(ab, gp);
                }

                // Height in cells comes from GridLayoutProvider; the bottom edge uses the block's
                // row after any move.
                blockSize = GridLayoutProvider.getNumberOfCells(ab);

                blockRowNumber = gp.getY();

                int rowAfterBlock = blockSize + blockRowNumber;

                if (rowAfterBlock > lowestEdgeOfRow)
                {
                    lowestEdgeOfRow = rowAfterBlock;
                }

                rowAfterBlock++;
                // Example: a 3-cell block on row 0 in column 2 records 4 for that column, so a
                // later group with a block in column 2 starts no higher than row 4, while groups
                // in other columns can use row 1.
                lastFreeRowForColMap.put(gp.getX(), rowAfterBlock);
            }

            // The next group starts one row below this group's row, not below its tallest block;
            // overlaps are kept apart only through the column map.
            lastFreeRow = condensedRowNumber + 1;
        }

        lastUsedRowOnPage = lowestEdgeOfRow;
        return lastUsedRowOnPage;
    }

    /**
     * Groups blocks by row and ladder points by ladder row into sorted maps, so condensing visits
     * rows top-down.
     */
    private static void fillBlockAndLadderMaps(Page page, EMap<String, AbstractBlock> blockMap, SortedMap<Integer, List<AbstractBlock>> blockRowMap,
            SortedMap<Integer, List<AbstractBlock>> inputLadderRowMap, SortedMap<Integer, List<AbstractBlock>> outputLadderRowMap)
    {
        for (Entry<String, AbstractBlock> blockPosEntry : blockMap.entrySet())
        {
            // Block map keys are read as column:row, and a non-numeric row raises
            // NumberFormatException.
            String[] coOrds = blockPosEntry.getKey().split(":");
            Integer rowCoOrd = Integer.parseInt(coOrds[1]);

            addToRowMap(blockRowMap, blockPosEntry.getValue(), rowCoOrd);

        }

        EMap<Integer, AbstractBlock> inputMap = page.getInputMap();
        for (Entry<Integer, AbstractBlock> ladderRowEntry : inputMap.entrySet())
        {
            addToRowMap(inputLadderRowMap, ladderRowEntry.getValue(), ladderRowEntry.getKey());
        }

        EMap<Integer, AbstractBlock> outputMap = page.getOutputMap();
        for (Entry<Integer, AbstractBlock> ladderRowEntry : outputMap.entrySet())
        {
            addToRowMap(outputLadderRowMap, ladderRowEntry.getValue(), ladderRowEntry.getKey());
        }
    }

    /**
     * Appends the block to the list for its row, creating the list on first use.
     */
    private static void addToRowMap(Map<Integer, List<AbstractBlock>> rowMap, AbstractBlock abstractBlock, Integer rowCoOrd)
    {
        List<AbstractBlock> rowList = rowMap.get(rowCoOrd);

        if(rowList == null)
        {
            rowList = new ArrayList<AbstractBlock>();
            rowMap.put(rowCoOrd, rowList);
        }

        rowList.add(abstractBlock);
    }

    //Returns the blocks of the page ordered from the bottom row to the top row, so that
    //scaling the row coordinates never moves a block onto one that has not been moved yet.
    private static List<AbstractBlock> getSortedGridPositions(Page page)
    {
        EMap<String, AbstractBlock> blockMap = page.getBlockPositionMap();

        List<AbstractBlock> sortedBlocks = new LinkedList<AbstractBlock>();

        List<String> blocks = new ArrayList<String>();
        blocks.addAll(blockMap.keySet());

        // Group the column coordinates of the blocks by their row
        SortedMap<Integer, List<Integer>> yToGP = new TreeMap<Integer, List<Integer>>();

        for (String gp : blocks)
        {
            // A key such as 12:7 gives column 12 and row 7; only the row part is trimmed before
            // parsing.
            Integer yVal = Integer.valueOf(gp.substring(gp.indexOf(":") + 1).trim());
            Integer xVal = Integer.valueOf(gp.substring(0, gp.indexOf(":")));

            List<Integer> xValues = yToGP.get(yVal);

            if (xValues == null)
            {
                xValues = new ArrayList<Integer>();
            }

            if (!xValues.contains(xVal))
            {
                xValues.add(xVal);
            }

            yToGP.put(yVal, xValues);
        }

        //Iterate from the bottom row upwards
        ArrayList<Integer> keys = new ArrayList<Integer>(yToGP.keySet());

        for(int i = keys.size() - 1; i >= 0; i--)
        {
            Integer yPos = keys.get(i);
            List<Integer> xPositions = yToGP.get(yPos);
            for (Integer xPos : xPositions)
            {
                GridPosition gp = PmultiFactory.eINSTANCE.createGridPosition();
                gp.setX(xPos);
                gp.setY(yPos);

                // The block is looked up by a newly built position, so within a row blocks follow
                // the order their keys were first met.
                sortedBlocks.add(page.getBlock(gp));
            }
        }

        return sortedBlocks;
    }
}
