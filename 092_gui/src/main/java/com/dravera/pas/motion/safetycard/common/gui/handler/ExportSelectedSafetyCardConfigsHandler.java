/*
 * Opens the export dialog for the one safety card in the current project tree selection; with no
 * cards or with several, nothing happens.
 */
package com.dravera.pas.motion.safetycard.common.gui.handler;

import com.dravera.pas.motion.safetycard.common.gui.transfer.TransferDialogLauncher;
import com.dravera.pas.motion.safetycard.common.gui.utils.SafetyCardUIUtils;
import com.dravera.pas.motion.safetycard.common.logic.transfer.TransferController;
import com.dravera.pas.motion.safetycard.common.model.dis.SafetyCard;

import java.util.Set;

import org.eclipse.e4.core.di.annotations.Execute;

public class ExportSelectedSafetyCardConfigsHandler
{
    @Execute
    public void execute()
    {
        Set<SafetyCard> selection = SafetyCardUIUtils.getAllSafetyCardsFromCurrentProjectTreeSelection(false);
        // Exactly one card is required, which also makes the following non-empty check always
        // true.
        if(selection.size() == 1)
        {
            if(!selection.isEmpty())
            {
                SafetyCard card = selection.iterator().next();
                TransferDialogLauncher launcher = new TransferDialogLauncher();
                // EXPORT mode tells the launcher to export the chosen card.
                launcher.launch(TransferController.TransferMode.EXPORT, card );
            }
        }
    }
}
