/*
 * Copies the safety function blocks selected in the active diagram editor to the GEF clipboard,
 * together with the safety card they belong to; nothing is written when either is missing.
 */
package com.dravera.pas.motion.safetycard.common.gui.handler;

import com.dravera.pas.motion.safetycard.common.gui.io.GEFUtil;
import com.dravera.pas.motion.safetycard.common.gui.propertyTesters.Util;
import com.dravera.pas.motion.safetycard.common.logic.model.CutCopyPasteBlocksClipboardObject;
import com.dravera.pas.motion.safetycard.common.model.diagram.Block;
import com.dravera.pas.motion.safetycard.common.model.dis.SafetyCard;

import java.util.List;

import org.eclipse.e4.core.di.annotations.Execute;
import org.eclipse.gef.ui.actions.Clipboard;

/**
 * Handler that copies the selected safety function blocks.
 */
public class CopySafetyFunctionHandler
{

    /**
     * Stores all selected SafetyFunctions to the
     * GEF clipboard, if the selection is not empty.
     * <i>Executed via Command!</i>
     */
    @Execute
    public void execute()
    {
        List<Block> selectedBlocks = GEFUtil.getSelectedSafetyFunctionBlocks();
        SafetyCard selectedSafetyCard = Util.getSelectedSafetyCardFromActiveEditor();

        // Both a non-empty block selection and a safety card are required; otherwise the clipboard
        // keeps its previous contents.
        if(selectedBlocks != null && selectedBlocks.size() > 0
                && selectedSafetyCard != null)
        {
            // Bundles the source card with the blocks in one clipboard object, which replaces
            // whatever the default GEF clipboard held.
            CutCopyPasteBlocksClipboardObject clipboardObject = new CutCopyPasteBlocksClipboardObject(selectedSafetyCard, selectedBlocks);
            Clipboard clipboard = Clipboard.getDefault();
            clipboard.setContents(clipboardObject);
        }
    }
}
