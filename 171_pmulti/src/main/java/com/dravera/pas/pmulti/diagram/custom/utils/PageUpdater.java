package com.dravera.pas.pmulti.diagram.custom.utils;

import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.gmf.runtime.diagram.ui.utils.PlatformMessageHandler;
import com.dravera.pas.platform.gui.internal.control.ProjectViewManager;
import com.dravera.pas.platform.gui.internal.view.problems.PlatformProblemView;
import com.dravera.pas.platform.interaspect.interfaceModel.Safetytype;
import com.dravera.pas.platform.model.PObject;
import com.dravera.pas.pmulti.diagram.custom.gui.common.MigrationToGraduatedEditorUtils;
import com.dravera.pas.pmulti.diagram.custom.layout.GridLayoutProvider;
import com.dravera.pas.pmulti.diagram.custom.page.actions.WireBlockToLadderAction;
import com.dravera.pas.pmulti.diagram.custom.palette.tools.ManageRowsColumnsTool;
import com.dravera.pas.pmulti.diagram.custom.properties.NewRowsAndColumnsUpdater;
import com.dravera.pas.pmulti.diagram.edit.parts.PageEditPart;
import com.dravera.pas.pmulti.diagram.internal.i18n.PASmultiMessages;
import com.dravera.pas.pmulti.pmultiModel.AbstractBlock;
import com.dravera.pas.pmulti.pmultiModel.AbstractContainer;
import com.dravera.pas.pmulti.pmultiModel.BlockInterface;
import com.dravera.pas.pmulti.pmultiModel.ComponentBlockType;
import com.dravera.pas.pmulti.pmultiModel.Connection;
import com.dravera.pas.pmulti.pmultiModel.FunctionBlock;
import com.dravera.pas.pmulti.pmultiModel.GridPosition;
import com.dravera.pas.pmulti.pmultiModel.InputContainer;
import com.dravera.pas.pmulti.pmultiModel.InputInterface;
import com.dravera.pas.pmulti.pmultiModel.InputMulti;
import com.dravera.pas.pmulti.pmultiModel.InterfaceCategory;
import com.dravera.pas.pmulti.pmultiModel.OutputContainer;
import com.dravera.pas.pmulti.pmultiModel.OutputInterface;
import com.dravera.pas.pmulti.pmultiModel.OutputMulti;
import com.dravera.pas.pmulti.pmultiModel.Page;
import com.dravera.pas.pmulti.pmultiModel.PmultiFactory;
import com.dravera.pas.pmulti.pmultiModel.types.util.TypesController;
import com.dravera.pas.pmulti.pmultiModel.util.MultiModelUtils;
import com.dravera.pas.pmulti.pmultiModel.util.PageUtils;
import com.dravera.pas.pmulti.pmultiModel.util.PmultiBlockNameProvider;
import com.dravera.pas.pmulti.pmultiModel.util.StructUtils;
import com.belbedex.pas.platform.interaspect.datatypes.utilities.DatatypeUtilities;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.commands.operations.OperationHistoryFactory;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.emf.transaction.TransactionalEditingDomain;
import org.eclipse.gmf.runtime.common.core.command.CommandResult;
import org.eclipse.gmf.runtime.emf.commands.core.command.AbstractTransactionalCommand;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.swt.graphics.Point;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.navigator.CommonViewer;
import org.eclipse.ui.views.properties.PropertySheet;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;

/**
 * This class serves as a central point to update the model using graphical operations from the diagram editor.
 *
 */
public class PageUpdater {
    protected Page page;
    private static Logger logger = null;

    /**
     * @return the Logger instance of this class
     */
    public static Logger getLogger() {
        if (logger == null) {
            logger = PlatformCorePlugin.getLogger(PageUpdater.class);
        }
        return logger;
    }

    /**
     * @param page to update
     */
    public PageUpdater(Page page) {
        this.page = page;
    }

    /**
     * Inserts rows into the page starting at the given row.
     *
     * @param rows        the row count the inserted rows should reach
     * @param currentRows the row at which the rows are inserted
     * @return the message of the rows and columns updater
     */
    public String addRows(int rows, int currentRows) {
        // Rows are inserted at column 0 of row currentRows. The number of rows inserted is rows -
        // currentRows, so rows=12 and currentRows=10 inserts 2 rows.
        NewRowsAndColumnsUpdater update = new NewRowsAndColumnsUpdater(page);

        Point p = new Point(0, currentRows);

        update.updateRowsAndColumns(p, rows - currentRows, 0, ManageRowsColumnsTool.ManageRowsColumnsToolType.INSERT_SINGLE_ROW);

        // the page is not saved here

        return update.getMessage();
    }

    /**
     * Updates the component blocks above the page of the given block, using the block name as alias.
     *
     * @param block
     *            the block that has been changed
     *
     */
    public static void findAndUpdateComponentsAbove(AbstractBlock block) {
        findAndUpdateComponentsAbove(block, block.getName());
    }

    /**
     * Marks the blocks of the component type owning the block's page dirty and, for InputMulti and OutputMulti blocks,
     * updates the position of the component blocks and saves the changes.
     *
     * @param block
     *            the block that has been changed
     * @param aliasName
     *            name of the block (currently unused)
     */
    public static void findAndUpdateComponentsAbove(AbstractBlock block, String aliasName) {
        // Resolve CompBlocks whose shape must be updated
        if ((block != null) && (block.getParent() instanceof Page)) {
            Page page = (Page) block.getParent();
            if (!page.isTopPage()) {
                ComponentBlockType cbt = page.getCbType();
                TypesController.getInstance(cbt).dirtyBlocks(cbt);
                // Only ladder multis change the shape of a component block, so only they need the
                // positions updated. The positions are updated before the changes are saved.
                if ((block instanceof InputMulti) || (block instanceof OutputMulti)) {
                    // Resize all affected
                    ComponentUpdater cu = new ComponentUpdater(cbt);
                    cu.updateComponentBlock(ComponentUpdater.ComponentUpdateType.UPDATE_POSITION);
                    cu.updateComponentBlock(ComponentUpdater.ComponentUpdateType.SAVE_CHANGES);
                    cu = null;
                }
            }
        }
    }

    /**
     * Updates the component blocks of the page's component type depending on the given update type.
     *
     * @param updateType
     *            type of the perform update to resolve the components to be updated
     *
     * @param block
     *            the block that has been changed, can be an instance of any blocks since the check is done inside
     *            method using updateType
     * @param page
     *            in which the block is located
     */
    public static void findAndUpdateComponentsAbove(PageUpdateType updateType, AbstractBlock block, Page page) {
        // A top page has no component blocks above it, so nothing is done there.
        if (!page.isTopPage()) {
            ComponentBlockType cbt = page.getCbType();
            ComponentUpdater cu = new ComponentUpdater(cbt);

            switch (updateType) {
            case ADD_BLOCK:
            case REMOVE_BLOCK:
                if (block instanceof InputMulti || block instanceof OutputMulti) {
                    cu.updateComponentBlock(ComponentUpdater.ComponentUpdateType.UPDATE_POSITION);
                    cu.updateComponentBlock(ComponentUpdater.ComponentUpdateType.SAVE_CHANGES);
                }
                break;

            case REMOVE_PAPS:
                if (block instanceof InputMulti || block instanceof OutputMulti) {
                    // Passes the block so that only the PAP values tied to that multi are removed.
                    cu.updateComponentBlock(ComponentUpdater.ComponentUpdateType.REMOVE_PAP_VALUES, block);
                    cu.updateComponentBlock(ComponentUpdater.ComponentUpdateType.SAVE_CHANGES);
                }
                break;
            default:
                break;
            }

            cu = null;
        }

    }

    /**
     * Creates one ladder block per selected interface and connects it to the block. The ladder
     * category comes from the wiring type: hardware points for WIRE_AS_HARDWARE_POINTS and
     * connection points for every other type.
     */
    public static void wireBlockToLadder(WireBlockToLadderAction.WireBlockToLadderActionType wiringType, AbstractBlock block) {
        PlatformCorePlugin.getUserActionsLogger().log(Level.toLevel("USER_ACTION"), wiringType.getLabel() + " on block " + block);
        List<BlockInterface> interfaceItems = getInterfaces(block, wiringType);
        if (!interfaceItems.isEmpty()) {
            InterfaceCategory interfaceCategory;
            if (wiringType == WireBlockToLadderAction.WireBlockToLadderActionType.WIRE_AS_HARDWARE_POINTS) {
                interfaceCategory = InterfaceCategory.HARDWARE_POINTS;
            } else {
                interfaceCategory = InterfaceCategory.CONNECTION_POINTS;
            }
            for (BlockInterface blockInterface : interfaceItems) {
                wireBlockInterfaceToLadder(interfaceCategory, blockInterface, block.getPage());
            }
            // The block is marked dirty and redrawn only when at least one interface was found to
            // wire.
            block.setDirtyFlags();
            if (PageEditPart.getCurrent() != null) {
                PageEditPart.getCurrent().refreshBlocks();
            }
        }
    }

    /**
     * Collects the interfaces of the block that can be wired to the ladder. The result is all or
     * nothing: if the page does not have enough empty input or output ladder containers for every
     * interface found, the list is cleared and a warning is shown, so nothing is wired.
     */
    private static List<BlockInterface> getInterfaces(AbstractBlock block, WireBlockToLadderAction.WireBlockToLadderActionType wiringType) {
        int inputSize = 0;
        int ouputSize = 0;
        List<BlockInterface> intFaces = new ArrayList<>();
        intFaces.addAll(block.getInputInterfaces());
        intFaces.addAll(block.getOutputInterfaces());

        List<BlockInterface> interfaceItems = new ArrayList<>();
        // Input and output interfaces are counted separately because they need different
        // containers. Input interfaces fill input containers and output interfaces fill output
        // containers.
        for (BlockInterface iface : intFaces) {
            // skip interfaces that are not allowed
            if (iface.getCategory() != InterfaceCategory.CONNECTION_POINTS
                    || (wiringType == WireBlockToLadderAction.WireBlockToLadderActionType.WIRE_AS_CONNECTION_POINTS
                            && block instanceof FunctionBlock && 0x21 == block.getBlockType() && iface.isInput())) {
                continue;
            }
            if (iface instanceof InputInterface) {
                InputInterface ii = (InputInterface) iface;
                // An input that already has a connection is skipped and is not counted. Outputs
                // are always counted, whether they are connected or not.
                if (ii.getConnection() != null) {
                    continue;
                }
                inputSize++;
            } else {
                ouputSize++;
            }
            interfaceItems.add(iface);
        }
        // Compares the number of empty input containers (true) and empty output containers (false)
        // with the counts. For example, 3 unconnected inputs and only 2 empty input containers
        // clear the whole list.
        if ((PageUtils.getnumberOfEmptyLadderContainers(block.getPage(), true) < inputSize)
                || (PageUtils.getnumberOfEmptyLadderContainers(block.getPage(), false) < ouputSize)) {
            String message = PASmultiMessages.Wire_Block_To_Ladder_Warning;
            PlatformMessageHandler.getInstance().showMessage(PageEditPart.getCurrent(), message);
            interfaceItems.clear();
        }
        return interfaceItems;
    }

    /**
     *
     * @param interfaceCategory
     *            - category for new ladder interface
     * @param blockInterface
     *            - block interface to be wired to the ladder
     * @param p
     *            - page where connection will be added
     * @return new block interface created on ladder
     */
    public static BlockInterface wireBlockInterfaceToLadder(InterfaceCategory interfaceCategory, BlockInterface blockInterface, Page p) {
        return wireBlockInterfaceToLadder(interfaceCategory, blockInterface, p, null, null, null);
    }

    /**
     *
     * @param interfaceCategory
     *            - category for new ladder interface
     * @param blockInterface
     *            - block interface to be wired to the ladder
     * @param p
     *            - page where connection will be added
     * @param ladderName
     *            - the name to be used as ladder name, can be null in this case TL interface name will be used
     * @param ladderSafeType
     *            - the safe type of the ladder interface, can be null in this case TL interface safe type is used
     * @param ladderType
     *            - id of the type of the ladder interface, can be null. In this case id of the corresponding TL
     *            interface type is used
     * @return new block interface created on ladder
     */
    public static BlockInterface wireBlockInterfaceToLadder(InterfaceCategory interfaceCategory, BlockInterface blockInterface, Page p, String ladderName,
            Safetytype ladderSafeType, String ladderType) {
        BlockInterface addedBlockInterface = null;

        // use either the safety type of the TL interface, or use the provided safety type
        Safetytype safeType;
        if (ladderSafeType == null) {
            safeType = blockInterface.getSafetytype();
        } else {
            safeType = ladderSafeType;
        }

        // An input interface on the block is fed from the ladder, so it takes an input container
        // holding an InputMulti whose output drives it. An output interface gets an OutputMulti
        // whose input it drives.
        AbstractContainer container = getFirstFreeLadderContainer(blockInterface instanceof InputInterface, p);
        // With no free container nothing is created or connected, and null is returned to the
        // caller.
        if (container != null) {
            AbstractBlock block;
            if (blockInterface instanceof InputInterface) {
                block = PmultiFactory.eINSTANCE.createInputMulti();
                addedBlockInterface = PmultiFactory.eINSTANCE.createOutputInterface();
                ((InputMulti) block).setOutput((OutputInterface) addedBlockInterface);
            } else {
                block = PmultiFactory.eINSTANCE.createOutputMulti();
                addedBlockInterface = PmultiFactory.eINSTANCE.createInputInterface();
                ((OutputMulti) block).setInput((InputInterface) addedBlockInterface);
            }
            addedBlockInterface.setId(EcoreUtil.generateUUID());
            block.setSafetytype(safeType);
            addedBlockInterface.setBlock(block);

            // use either the type of the TL interface, or use the provided type id
            String type;
            if (ladderType == null) {
                type = blockInterface.getType();
            } else {
                type = ladderType;
            }
            addedBlockInterface.setType(type);

            addedBlockInterface.setSafetytype(safeType);
            addedBlockInterface.setCategory(interfaceCategory);
            // The block must sit in its container before naming, because the name provider is
            // given the container's page.
            container.setBlock(block);

            String interfaceName;
            if (ladderName == null) {
                interfaceName = blockInterface.getName();
            } else {
                interfaceName = ladderName;
            }

            String name = PmultiBlockNameProvider.getInstance().setLadderBlockName(block, container.getPage(), interfaceName);
            block.setName(name);
            addedBlockInterface.setName(name);
            addedBlockInterface.setInterfaceName(name);
            addedBlockInterface.setDisplayName(name);
            // The ladder datatype is rebuilt from the full string form of the block interface's
            // datatype, and the sub interfaces are added after that.
            addedBlockInterface
                    .setDatatype(StructUtils.getDatatypeForString(blockInterface, DatatypeUtilities.getFullStringForDataType(blockInterface.getDatatype())));
            StructUtils.addSubInterfaces(addedBlockInterface);

            setupConnection(addedBlockInterface, blockInterface, p);
        }
        return addedBlockInterface;
    }

    /**
     * Creates a connection between a ladder interface and a block interface on a page.
     *
     * @param ladderInterface
     *            - the multi interface on the ladder
     * @param blockInterface
     *            - the interface on a block
     * @param p
     *            - page on which the connection will be stored
     * @return the created connection
     */
    public static Connection setupConnection(BlockInterface ladderInterface, BlockInterface blockInterface, Page p) {
        // Left always holds the address of the output side and right the address of the input
        // side. The casts expect the two interfaces to be of opposite kinds.
        Connection conn = PmultiFactory.eINSTANCE.createConnection();
        if (ladderInterface instanceof OutputInterface) {
            conn.setLeft(((OutputInterface) ladderInterface).getAddressName());
            conn.setRight(((InputInterface) blockInterface).getAddressName());
            p.addConnection(conn);
        } else if (ladderInterface instanceof InputInterface) {
            conn.setLeft(((OutputInterface) blockInterface).getAddressName());
            conn.setRight(((InputInterface) ladderInterface).getAddressName());
            p.addConnection(conn);
        }
        return (conn);
    }

    /**
     * Finds the first free container for the given block type. "Free" just means that the container has no associated
     * block.
     *
     * @param isInputMulti
     *            true for an input container, false for an output container
     * @param p
     *            the page
     * @return first free input or output container for the given block type.
     */
    public static AbstractContainer getFirstFreeLadderContainer(boolean isInputMulti, Page p) {
        // Returns the first free container in the order the page lists them, so ladder blocks fill
        // the containers from the start.
        if (isInputMulti) {
            for (InputContainer inputContainer : p.getInputContainers()) {
                if (inputContainer.getBlock() == null) {
                    return inputContainer;
                }
            }
        } else {
            for (OutputContainer outputContainer : p.getOutputContainers()) {
                if (outputContainer.getBlock() == null) {
                    return outputContainer;
                }
            }
        }
        return null;
    }

    /**
     *
     * @param block
     *            - the block being checked
     * @return boolean true if no visible interface of the block is a connection point, false otherwise
     */
    public static boolean blockDoesNotContainConnectionPoints(AbstractBlock block) {
        List<InputInterface> inputs = block.getVisibleInputInterfaces();
        for (InputInterface input : inputs) {
            if (input.getCategory() == InterfaceCategory.CONNECTION_POINTS) {
                return false;
            }
        }
        List<OutputInterface> outputs = block.getVisibleOutputInterfaces();
        for (OutputInterface output : outputs) {
            if (output.getCategory() == InterfaceCategory.CONNECTION_POINTS) {
                return false;
            }
        }
        return true;
    }

    /**
     *
     * @param block
     *            - block being checked
     * @return true if any visible interface of the block has an ANY datatype, false otherwise
     *
     */
    public static boolean blockContainsTypeAnyLadderPoints(AbstractBlock block) {
        List<InputInterface> inputs = block.getVisibleInputInterfaces();
        for (InputInterface input : inputs) {
            if (DatatypeUtilities.isAnyType(input.getDatatype())) {
                return true;
            }
        }
        List<OutputInterface> outputs = block.getVisibleOutputInterfaces();
        for (OutputInterface output : outputs) {
            if (DatatypeUtilities.isAnyType(output.getDatatype())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Resolves page to show the given block and updates rows for that page if needed, saving the page
     *
     * @param block
     *            affected block
     * @return true if rows were updated false otherwise
     */
    public static boolean updateRowsForBlock(AbstractBlock block) {
        return PageUpdater.updateRowsForBlock(block, true);
    }

    /**
     * Resolves page to show the given block and updates rows for that page if needed
     *
     * @param block
     *            affected block
     * @param autoSave
     *            whether the page is saved when rows were added
     * @return true if rows were updated false otherwise
     */
    public static boolean updateRowsForBlock(AbstractBlock block, boolean autoSave) {
        // don't change anything in pre graduated editor
        if (MigrationToGraduatedEditorUtils.isPreGraduatedEditor()) {
            return false;
        }
        boolean pageEdited = false;

        // get top page to be shown for the block
        Page page = MultiModelUtils.getPageFromChild(block);

        if (page == null) {
            return false;
        }

        // get position first and break if there is no position
        GridPosition blockGp = page.getGridPositionForBlock(block);
        if (blockGp == null) {
            return false;
        }

        // get cell amount and current height of the page for future use
        int cContainersAmount = GridLayoutProvider.getNumberOfCells(block);
        int pageHeight = page.getRows();

        // check if the block exceeds the rows of the page
        if (blockGp.getY() + cContainersAmount > page.getRows()) {
            new PageUpdater(page).addRows(blockGp.getY() + cContainersAmount, pageHeight);
            pageEdited = true;
        }

        // check whether the cells below the block are free
        GridPosition gp = PmultiFactory.eINSTANCE.createGridPosition();
        gp.setX(blockGp.getX());

        // Starts at 1 because the cell at the block's own Y is the block itself. Only the first
        // overlapping block is handled before the loop breaks.
        for (int i = 1; i < cContainersAmount; i++) {
            gp.setY(blockGp.getY() + i);
            AbstractBlock overlappingBlock = page.getBlock(gp);
            if (overlappingBlock != null) {
                // looks like we overlap a block, so add rows for the remaining cells of the original block
                new PageUpdater(page).addRows(gp.getY() + (cContainersAmount - i), gp.getY());
                pageEdited = true;
                break;
            }
        }

        // save page if something changed and it is requested to save it
        if (pageEdited && autoSave) {
            MultiModelUtils.savePage(page);
        }

        return pageEdited;

    }

    /**
     * Refreshes the main project common viewer, the problems view and the active TabbedPropertySheet.
     *
     * @param obj
     *            the object being changed or null
     */
    public static void refreshTabs(PObject obj) {
        CommonViewer viewer = ProjectViewManager.getCommonViewer();
        if (viewer != null) {
            viewer.refresh();
            viewer.refresh(obj);
        }
        PlatformProblemView.getReferenceToProblemsView().refreshViewer();
        refreshActivePropertiesSheet();
    }

    /**
     * Refreshes the active properties sheet with the current selection.
     */
    public static void refreshActivePropertiesSheet() {
        TabbedPropertySheetPage s = getActivePropertySheet();
        if (s != null) {
            // An empty selection is applied first and then the real one, so the sheet sees a
            // change even when the same object stays selected and updates its tabs.
            StructuredSelection nullSelection = new StructuredSelection();
            IWorkbenchWindow window = PlatformUI.getWorkbench().getActiveWorkbenchWindow();
            if (window == null) {
                window = PlatformUI.getWorkbench().getWorkbenchWindows()[0];
            }
            IWorkbenchPage page = window.getActivePage();
            s.selectionChanged(page.getActivePart(), nullSelection);
            // The current tab is refreshed only when a tab is shown.
            if (page.getSelection() != null) {
                s.selectionChanged(page.getActivePart(), page.getSelection());
            }
            if (s.getCurrentTab() != null) {
                s.getCurrentTab().refresh();
                s.refresh();
            }
        }
    }

    public static TabbedPropertySheetPage getActivePropertySheet() {
        TabbedPropertySheetPage s = null;
        IWorkbenchWindow activeWorkbenchWindow = PlatformUI.getWorkbench().getActiveWorkbenchWindow();
        // fall back to the only open window when there is no active one
        if (activeWorkbenchWindow == null && PlatformUI.getWorkbench().getWorkbenchWindowCount() == 1) {
            activeWorkbenchWindow = PlatformUI.getWorkbench().getWorkbenchWindows()[0];
        }
        if (activeWorkbenchWindow != null) {
            // Looks up the view by its id and expects it to be a PropertySheet. Null is returned
            // unless its current page is a TabbedPropertySheetPage.
            PropertySheet sheet = (PropertySheet) activeWorkbenchWindow.getActivePage().findView("com.dravera.pas.PropertySheet");
            if (sheet != null) {
                if (sheet.getCurrentPage() instanceof TabbedPropertySheetPage) {
                    s = ((TabbedPropertySheetPage) sheet.getCurrentPage());
                }
            }
        }
        return s;
    }

    /**
     * Refresh all relevant elements so the users see changes immediately.
     */
    public static void refreshViewers(PObject selectedPObject) {
        PlatformProblemView.getReferenceToProblemsView().refreshViewer();
        PageUpdater.refreshTabs(selectedPObject);

        // save all dirty editors
        IWorkbenchWindow activeWorkbenchWindow = PlatformUI.getWorkbench().getActiveWorkbenchWindow();
        if (activeWorkbenchWindow != null) {
            IEditorPart[] dirtyEditors = activeWorkbenchWindow.getActivePage().getDirtyEditors();
            if (dirtyEditors != null) {
                int len = dirtyEditors.length;
                for (int i = 0; i < len; i++) {
                    IEditorPart ed = dirtyEditors[i];
                    ed.doSave(null);
                }
            }
        }
    }

    /**
     * Set the reviewed time for the given page.
     * 
     * @param page
     *            The page for which the reviewed time has to be set.
     * @param newReviewDate
     *            The date to be set.
     */
    public static void updateReviewedTime(final Page page, final Date newReviewDate) {
        // Model changes run inside an AbstractTransactionalCommand on the page's editing domain,
        // and the command is run through the operation history. A failed execution is only logged
        // and is not passed on to the caller.
        TransactionalEditingDomain editingDomain = MultiModelUtils.getTransactionalEditingDomain(page);

        AbstractTransactionalCommand updateReviewDetails = new AbstractTransactionalCommand(editingDomain, "update review date of the page", null) {
            @Override
            protected CommandResult doExecuteWithResult(IProgressMonitor monitor, IAdaptable info) throws ExecutionException {
                page.setReviewDate(newReviewDate);
                // now use the resources of the page to write the page
                MultiModelUtils.savePage(page, false);
                return CommandResult.newOKCommandResult();
            }
        };
        try {
            OperationHistoryFactory.getOperationHistory().execute(updateReviewDetails, new NullProgressMonitor(), null);
        } catch (ExecutionException e) {
            ExceptionLogger.logException(e);
        }
    }

    /**
     * Sets the reviewer name of the page; the review date is set to now, or cleared if the name is blank.
     *
     * @param page
     *            The page on which the reviewer name has to be updated.
     * @param reviewerName
     *            Name to be updated
     *
     */
    public static void updateReviewer(final Page page, final String reviewerName) {
        TransactionalEditingDomain editingDomain = MultiModelUtils.getTransactionalEditingDomain(page);

        AbstractTransactionalCommand updateReviewDetails = new AbstractTransactionalCommand(editingDomain, "update reviewer of the page", null) {
            @Override
            protected CommandResult doExecuteWithResult(IProgressMonitor monitor, IAdaptable info) throws ExecutionException {
                page.setReviewerName(reviewerName);
                // A blank or whitespace-only name clears the review date, and any other name
                // stamps the current time. reviewerName must not be null because trim is called on
                // it.
                page.setReviewDate((reviewerName.trim().isEmpty()) ? null : new Date());
                // now use the resources of the page to write the page
                MultiModelUtils.savePage(page, false);
                return CommandResult.newOKCommandResult();
            }
        };
        try {
            if (updateReviewDetails != null) {
                OperationHistoryFactory.getOperationHistory().execute(updateReviewDetails, new NullProgressMonitor(), null);
            }
        } catch (ExecutionException e) {
            ExceptionLogger.logException(e);
        }
    }

    /**
     * Set the given text as the page comment and save the page
     *
     * @param page
     * @param comment
     */
    public static void updateComment(final Page page, final String comment) {
        updateComment(page, comment, true);
    }

    /**
     * Set the given text as the page comment and save(optional) the page
     *
     * @param page
     * @param comment
     * @param save
     */
    public static void updateComment(final Page page, final String comment, final boolean save) {
        // A null page is ignored and nothing is executed.
        if (page != null) {
            TransactionalEditingDomain editingDomain = MultiModelUtils.getTransactionalEditingDomain(page);
            AbstractTransactionalCommand updateAnnotation = new AbstractTransactionalCommand(editingDomain, "update comment in page", null) {
                @Override
                protected CommandResult doExecuteWithResult(IProgressMonitor monitor, IAdaptable info) throws ExecutionException {
                    page.setComment(comment);
                    // now use the resources of the page to write the page
                    if (save) {
                        MultiModelUtils.savePage(page);
                    }
                    return CommandResult.newOKCommandResult();
                }
            };
            try {
                if (updateAnnotation != null) {
                    OperationHistoryFactory.getOperationHistory().execute(updateAnnotation, new NullProgressMonitor(), null);
                }
            } catch (ExecutionException e) {
                ExceptionLogger.logException(e);
            }
        }
    }

    /**
     * Tells findAndUpdateComponentsAbove which update to perform. ADD_BLOCK and REMOVE_BLOCK
     * update positions, and REMOVE_PAPS removes the PAP values of the block.
     */
    public enum PageUpdateType {
        ADD_BLOCK, REMOVE_BLOCK, REMOVE_PAPS
    }
}
