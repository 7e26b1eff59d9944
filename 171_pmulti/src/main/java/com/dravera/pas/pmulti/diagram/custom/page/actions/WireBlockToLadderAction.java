package com.dravera.pas.pmulti.diagram.custom.page.actions;

import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.pmulti.diagram.custom.filtering.actions.FilterInterfacePointsAction;
import com.dravera.pas.pmulti.diagram.custom.gui.common.PmultiGUIUtil;
import com.dravera.pas.pmulti.diagram.custom.utils.PageUpdater;
import com.dravera.pas.pmulti.diagram.custom.variablewatch.logic.PmultiVwController;
import com.dravera.pas.pmulti.diagram.edit.parts.PageEditPart;
import com.dravera.pas.pmulti.diagram.internal.i18n.PASmultiMessages;
import com.dravera.pas.pmulti.diagram.part.PmultiDiagramEditor;
import com.dravera.pas.pmulti.logic.utils.MultiUtils;
import com.dravera.pas.pmulti.pmultiModel.AbstractBlock;
import com.dravera.pas.pmulti.pmultiModel.CompoundBlock;
import com.dravera.pas.pmulti.pmultiModel.InterfaceCategory;
import com.dravera.pas.pmulti.pmultiModel.Page;
import com.dravera.pas.pmulti.pmultiModel.types.util.TypesController;
import com.dravera.pas.pmulti.pmultiModel.util.MultiModelUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.commands.operations.OperationHistoryFactory;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.gmf.runtime.common.core.command.CommandResult;
import org.eclipse.gmf.runtime.emf.commands.core.command.AbstractTransactionalCommand;
import org.eclipse.jface.action.Action;

/**
 * Action used to wire blocks to the ladder.
 */
public class WireBlockToLadderAction extends Action {

    /**
     * Types of wiring.
     */
    public enum WireBlockToLadderActionType {
        WIRE_AS_HARDWARE_POINTS(
            PASmultiMessages.WIRE_AS_HARDWARE_POINTS),
        WIRE_AS_CONNECTION_POINTS(
            PASmultiMessages.WIRE_AS_CONNECTION_POINTS),
        ;

        private String label;

        WireBlockToLadderActionType(String label) {
            this.label = label;
        }

        public String getLabel() {
            return this.label;
        }
    }

    /** Action is either wiring up to hw points or to connection points. */
    private final WireBlockToLadderActionType wiringType;
    /** The blocks to be wired. */
    private final List<AbstractBlock> blocksList;

    private Page _page;
    
    /**
     * Logger
     */
    private static Logger logger = null; 
    public static Logger getLogger() {
        if(logger == null){
            logger = PlatformCorePlugin.getLogger(WireBlockToLadderAction.class);
        }
        return logger;
    }

    /**
     * Constructor.
     * 
     * @param wiringType the wiring type
     * @param blocks the blocks to be wired.
     * @param page the page of the blocks
     */
    public WireBlockToLadderAction(WireBlockToLadderActionType wiringType, List<AbstractBlock> blocks, Page page) {
        super(wiringType.getLabel());
        this.wiringType  = wiringType;
        blocksList  = new ArrayList<AbstractBlock>();
        _page = page;
        // determine the enabled state from the blocks
        for (AbstractBlock block : blocks) {
            // A block that cannot be wired disables the action, so it is enabled only when every
            // block in the list can be wired. With an empty list the action keeps its default state.
            if (wiringType == WireBlockToLadderActionType.WIRE_AS_HARDWARE_POINTS
                || wiringType == WireBlockToLadderActionType.WIRE_AS_CONNECTION_POINTS) {
                setEnabled(isEnabled() && checkEnabled(block));
            }
            blocksList.add(block);
        }
    }

    private boolean checkEnabled(AbstractBlock block) {
        // if the project is readonly we cannot do anything
        if (!MultiUtils.isChildOfWritableProject(block)) {
            return false;
        }
        
        // if a PEP is open DO NOT wire ladder, otherwise we can wire
        final Page page = (Page) block.getParent();
        final PageEditPart part = PageEditPart.getPageEditPart(page);
        // Wiring is blocked while a PEP is open for this page.
        if (part != null && PmultiVwController.getInstance().isPepOpen(part)) {
            return false;
        }
        // The top page allows any block; below it, the block must have connection points and no
        // type-any ladder points.
        if (!page.isTopPage()) {

            // below the top page, blocks without connection points or with type-any ladder points cannot be wired
            if (PageUpdater.blockDoesNotContainConnectionPoints(block)
                || PageUpdater.blockContainsTypeAnyLadderPoints(block)) {
                return false;
            }
        }
        
        return true;
    }

    @Override
    public void run() {
        wireBlockToLadder(wiringType);
    }

    /**
     * Wires the selected block type.
     * 
     * @param type wired as connection points or hardware points
     */
    private void wireBlockToLadder(final WireBlockToLadderActionType type) {
        PlatformCorePlugin.getUserActionsLogger().log(
            Level.toLevel("USER_ACTION"), "User clicked menu " + type.getLabel());

        // An empty list must return here, since the command below reads the first block to find
        // the editing domain.
        if (blocksList.isEmpty()) {
            return;
        }
        
        // if we start wiring block instance while PEP is opened and it is NOT 
        // in editing instance mode we cannot do wiring and display message
        if (PageEditPart.getCurrent() != null && PageEditPart.getCurrent().getPage() != null) {
            Page page = PageEditPart.getCurrent().getPage();
            // If the open PEP is not in instance-editing mode the message decides, and a false
            // result stops the wiring.
            if (!PmultiGUIUtil.displayEditingInstanceTypeMessage(page.getCbType())) {
                return;
            }
        }

        // reset an interface points filter that hides the points to be wired
        PmultiDiagramEditor editor = (PmultiDiagramEditor)PmultiDiagramEditor.getCurrent(); 
        // A filter that hides the points of the wiring type being used is reset to the default
        // filter, so the newly wired points can be seen. A filter already showing that type is
        // left alone.
        if (editor != null && editor.interfacePointsFilter() != null) {
            if (editor.interfacePointsFilter() == InterfaceCategory.CONNECTION_POINTS 
                && type == WireBlockToLadderActionType.WIRE_AS_HARDWARE_POINTS) {
                editor.filterInterfacePoints(FilterInterfacePointsAction.FilterInterfacePointsType.DEFAULT_FILTER);
            }
            else if (editor.interfacePointsFilter() == InterfaceCategory.HARDWARE_POINTS 
                && type == WireBlockToLadderActionType.WIRE_AS_CONNECTION_POINTS) {
                editor.filterInterfacePoints(FilterInterfacePointsAction.FilterInterfacePointsType.DEFAULT_FILTER);
            }
        }
        
        
        // All blocks are wired in one command so a single undo reverts the whole batch. The
        // editing domain comes from the first block's project, so all blocks are assumed to be in
        // that project.
        AbstractTransactionalCommand atc = new AbstractTransactionalCommand(
            MultiModelUtils.getTransactionalEditingDomain(blocksList.get(0).getProject()),
            "Wire to ladder", Collections.emptyList()) {

            @Override
            protected CommandResult doExecuteWithResult(IProgressMonitor monitor, IAdaptable info) throws ExecutionException {
                for (AbstractBlock block : blocksList) {
                    PageUpdater.wireBlockToLadder(type, block);
                }
                return CommandResult.newOKCommandResult();
            }
        };
        try {
            IStatus result = OperationHistoryFactory.getOperationHistory().execute(atc, new NullProgressMonitor(), null);
            // update data only if no failure/error
            if (result.getCode() == IStatus.OK) {
                
                // dirty the blocks of the type if not on the top page
                if (!_page.isTopPage()) {
                    TypesController.getInstance(_page).dirtyBlocks(_page.getCbType());
                }
                
                // update rows for children
                if (_page.getCbType() != null) {
                    for (CompoundBlock cb : _page.getCbType().getComponentBlocks()) {
                        PageUpdater.updateRowsForBlock(cb);
                    }
                }
                
                // Saves the editor that is active now, which need not be the editor showing _page.
                if (PmultiDiagramEditor.getCurrent() != null) {
                    PmultiDiagramEditor.getCurrent().doSave(new NullProgressMonitor());
                }
            }
        } catch (ExecutionException e) {
            ExceptionLogger.logException(e);
            e.printStackTrace();
        }
    }
}
