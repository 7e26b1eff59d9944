package com.dravera.pas.motion.safetycard.common.gui.handler;

import com.dravera.pas.motion.common.gui.utils.GUIUtils;
import com.dravera.pas.motion.common.logic.logging.MotionLogger;
import com.dravera.pas.motion.common.logic.model.EMFResourceModifier;
import com.dravera.pas.motion.safetycard.common.gui.io.GEFUtil;
import com.dravera.pas.motion.safetycard.common.gui.part.io.IOComponent;
import com.dravera.pas.motion.safetycard.common.gui.propertyTesters.Util;
import com.dravera.pas.motion.safetycard.common.logic.model.CutBlockModifier;
import com.dravera.pas.motion.safetycard.common.model.diagram.Block;
import com.dravera.pas.motion.safetycard.common.model.dis.SafetyCard;

import java.util.List;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.commands.operations.IUndoContext;
import org.eclipse.e4.core.di.annotations.Execute;

/**
 * Cuts the selected safety function blocks from the card in the active editor through the undo
 * stack.
 */
public class CutBlockHandler
{
    @Execute
    public void execute()
    {
        SafetyCard safetyCard = Util.getSelectedSafetyCardFromActiveEditor();
        List<Block> selectedSafetyFunctions = GEFUtil.getSelectedSafetyFunctionBlocks();
        performCut(safetyCard, selectedSafetyFunctions);
    }

    /**
     * Cuts the given blocks from the safety card as an undoable operation.
     *
     * @param safetyCard The safety card containing the blocks
     * @param selectedBlock The blocks to cut
     */
    private void performCut(SafetyCard safetyCard, List<Block> selectedBlock)
    {
        // A null or empty selection does nothing. The card itself is not checked for null here.
        if (selectedBlock != null && selectedBlock.size() > 0)
        {
            CutBlockModifier cutModifier = new CutBlockModifier(safetyCard, selectedBlock);
            try
            {
                IUndoContext undoContext = GUIUtils.getUndoContextForEditor(safetyCard);
                // Running through EMFResourceModifier with the editor's undo context makes the cut
                // undoable from that editor.
                EMFResourceModifier.modify(cutModifier, undoContext);
                // The modifier's error message is read after the modify call returns and is shown
                // as a warning, not as a failure. A failed execution is only logged.
                String warning = cutModifier.getErrorMessage();
                updateWarningMessage(warning);
            }
            catch (ExecutionException e)
            {
                MotionLogger.logError(e);
            }
        }
    }

    /**
     * Updates the warning message in the title area of the input output view
     * if there are any errors occurred during the cut.
     * @param warningMessage The warning message to set in the title area or
     * null if no warning message shall be show
     */
    private void updateWarningMessage(String warningMessage)
    {
        IOComponent component = GEFUtil.getIOComponent();
        // The warning is shown only when the IO view exists and there is a message. An existing
        // warning is not cleared on a clean cut.
        if(component != null && warningMessage != null)
        {
            component.getTitleArea().displayWarning(warningMessage);
        }
    }
}
