/*
 * Deletes each safety card selected in the project tree after asking a separate yes/no question
 * for each card, naming that card. For a confirmed card, its part is closed, the card is removed
 * from the model, and the project tree and property sheet are refreshed. A failure is logged and
 * shown in an error box. Tree items that carry other data are skipped.
 */
package com.dravera.pas.motion.safetycard.common.gui.handler;

import com.dravera.pas.motion.common.gui.utils.GUIUtils;
import com.dravera.pas.motion.common.gui.utils.MotionMessageBox;
import com.dravera.pas.motion.common.gui.utils.ProjectManagerTreeUtils;
import com.dravera.pas.motion.common.logic.formatter.ResourceStringFormatter;
import com.dravera.pas.motion.common.logic.logging.MotionLogger;
import com.dravera.pas.motion.safetycard.common.gui.internal.resources.Messages;
import com.dravera.pas.motion.safetycard.common.gui.utils.SafetyCardUIUtils;
import com.dravera.pas.motion.safetycard.common.logic.safetycard.SafetyCardConfigUtil;
import com.dravera.pas.motion.safetycard.common.model.dis.SafetyCard;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.e4.core.di.annotations.Execute;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.TreeItem;

/**
 * This handler deletes the SafetyCards selected in the project tree.
 * A confirmation message box will pop up to ask the user whether to delete each selected SafetyCard.
 * If yes, the SafetyCard will be deleted, otherwise it will not be changed.
 */
public class DeleteSafetyCardHandler
{

    @Execute
    public void execute()
    {
        TreeItem[] items = ProjectManagerTreeUtils.getAllSelectedTreeItems();
        // The selected items array must be non-null here; null entries inside it are skipped.
        for(TreeItem selection : items)
        {
            if(selection != null)
            {
                Object obj = selection.getData();
                if(obj != null && obj instanceof SafetyCard )
                {
                    SafetyCard targetCard = (SafetyCard) obj;
                    doDelete(targetCard);
                }
            }
        }
    }

    private void doDelete(SafetyCard targetCard)
    {
        // The question text is filled with the card's name from getInformation, so each card gets
        // its own dialog.
        String text = ResourceStringFormatter.formatResource(Messages.DeleteSafetyCard_Question, targetCard.getInformation().getName());
        boolean confirmDelete = MotionMessageBox.showQuestionMessageWithCustomTitle(text, Messages.DeleteSafetyCard_Dialog_Title);
        if(confirmDelete)
        {
            try
            {
                // The card's part is closed before the card is deleted from the model, and the
                // tree is refreshed only after a successful deletion.
                SafetyCardUIUtils.closeSafetyCardPart(targetCard, false);
                SafetyCardConfigUtil.deleteSafetyCard(targetCard);
                GUIUtils.refreshProjectManagerTree();
                GUIUtils.clearPropertySheet();
            }
            catch (ExecutionException e)
            {
                MotionLogger.logError(e);
                MotionMessageBox.showMessage(Messages.DeleteSafetyConfig_Error, SWT.ICON_ERROR);
            }
        }
    }
}
