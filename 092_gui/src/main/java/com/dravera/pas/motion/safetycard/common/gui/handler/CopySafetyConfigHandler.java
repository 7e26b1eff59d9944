package com.dravera.pas.motion.safetycard.common.gui.handler;

import com.dravera.pas.motion.common.gui.utils.GUIUtils;
import com.dravera.pas.motion.common.gui.utils.ProjectManagerTreeUtils;
import com.dravera.pas.motion.safetycard.common.gui.internal.resources.Messages;
import com.dravera.pas.motion.safetycard.common.gui.utils.SafetyCardClipboardUtil;
import com.dravera.pas.motion.safetycard.common.gui.utils.SafetyCardUIUtils;
import com.dravera.pas.motion.safetycard.common.logic.safetycard.SafetyCardConfigUtil;
import com.dravera.pas.motion.safetycard.common.model.dis.SafetyCard;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.emf.transaction.TransactionalEditingDomain;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.swt.widgets.TreeItem;
import org.eclipse.ui.IEditorPart;

/**
 * Handler that copies the safety configurations selected in the project tree.
 *
 * Copies of all selected {@link SafetyCard safety cards} are stored in the clipboard of the
 * {@link TransactionalEditingDomain} of the first copied card, after all other TED clipboards have been cleared.
 */
public class CopySafetyConfigHandler extends AbstractHandler
{
    /**
     * Builds copies of every selected safety card and hands them to a single editing domain
     * clipboard. Nothing happens when the selection is null, and nothing is stored when the user
     * declines to save dirty editors.
     */
    @Override
    public Object execute(ExecutionEvent event) throws ExecutionException {

        TreeItem[] items = ProjectManagerTreeUtils.getAllSelectedTreeItems();
        if(items != null)
        {
            List<SafetyCard> cards = new ArrayList<SafetyCard>();
            for(TreeItem treeItem : items)
            {
                if(treeItem.getData() instanceof SafetyCard)
                {
                    // Despite its name, this is the current tree item's card and not only the
                    // first one. Each selected card is copied in turn.
                    SafetyCard firstCopiedCard = (SafetyCard)treeItem.getData();
                    // The clipboard receives copies, so later edits to the source cards do not
                    // change what gets pasted.
                    SafetyCard card = SafetyCardConfigUtil.copyAllSafetyCardAttributes(firstCopiedCard);
                    cards.add(card);
                }
            }

            // Dirty editors are handled first. If the user cancels the dialog, no clipboard is
            // cleared or filled.
            boolean editorSaved = manageUnsavedEditors(cards);
            if(editorSaved)
            {
                // All clipboards are cleared before one is filled, so that at most one domain
                // holds copied cards at a time.
                SafetyCardClipboardUtil.clearAllTedClipboards();
                // Only the first card's domain is used, even when the cards come from different
                // domains. An empty list yields null and nothing is stored.
                TransactionalEditingDomain domain = getTED(cards);
                if(domain != null)
                {
                    // The list is wrapped in a new ArrayList so the clipboard does not share this
                    // local list object.
                    domain.setClipboard(new ArrayList<Object>(cards));
                }
            }

            return null;
        }
        return null;
    }

    /**
     * Gets the {@link TransactionalEditingDomain} for the {@link SafetyCard} in the given list.
     * @param cards List of cards.
     * @return  The domain of the first card, if the given list is not empty, otherwise null.
     */
    private TransactionalEditingDomain getTED(List<SafetyCard> cards)
    {
        TransactionalEditingDomain domain = null;
        // Checking for null and for empty avoids an IndexOutOfBoundsException on get(0).
        if(cards != null && cards.size() > 0)
        {
            SafetyCard firstCopiedCard = cards.get(0);
            domain = SafetyCardClipboardUtil.getTedForSafetyCard(firstCopiedCard);
        }
        return domain;
    }

    /**
     * Manages the {@link SafetyCard safety cards} with unsaved editors.
     * If a save is required, the user is asked whether to save and copy. On confirmation all dirty
     * editors of the given cards are saved.
     *
     * @param cards Selected cards to check for unsaved changes.
     * @return true if no save was required or the user chose to save, false if the user has cancelled the action.
     */

    private boolean manageUnsavedEditors(List<SafetyCard> cards)
    {
        boolean editorsSaved = true;
        // Only the first card that has an open editor decides whether the prompt appears. Dirty
        // editors of later cards alone do not trigger it.
        boolean isSaveRequired = isSaveRequiredOnDirtyCardEditors(cards);

        if (isSaveRequired)
        {
            /* Ask user for cancellation, and if ok save all changes*/
            String savePrompt = Messages.Save_Editors_Pre_Copy;

            // Button index 0 is "save and copy" and is also the default button. Cancel, or closing
            // the dialog, returns a different index.
            MessageDialog dialog = new MessageDialog(GUIUtils.getActiveShell(),
                    com.dravera.pas.motion.common.gui.internal.resources.Messages.PASdrive, null, savePrompt,
                    MessageDialog.INFORMATION, new String[] { Messages.Save_And_Copy_Button_Text,
                    com.dravera.pas.motion.common.gui.internal.resources.Messages.Dialog_Cancel }, 0);

            int dialogButtonPressed = dialog.open();

            boolean saveAndContinue = dialogButtonPressed == 0;
            if (saveAndContinue)
            {
                // Once the user confirms, every dirty open editor among the cards is saved, not
                // just the one that triggered the prompt.
                for (final SafetyCard safetyCard : cards)
                {
                    IEditorPart editor = SafetyCardUIUtils.getEditorPart(safetyCard);
                    if (editor != null)
                    {
                        boolean isDirty = editor.isDirty();
                        if (isDirty)
                        {
                            editor.doSave(new NullProgressMonitor());
                        }
                    }
                }
            }
            // The result is false only when a save was required and the user did not choose button
            // 0.
            editorsSaved = saveAndContinue;
        }
        return editorsSaved;
    }

    /**
     * Looks for the first of the given cards that has an open editor and checks whether that editor
     * has unsaved changes.
     *
     * @param cards List of {@link SafetyCard safety cards}.
     *
     * @return true if the first open editor is dirty, false otherwise.
     */
    private boolean isSaveRequiredOnDirtyCardEditors(List<SafetyCard> cards)
    {
        // This stays false when no card has an open editor or when the list is empty.
        boolean isSaveRequried = false;
        for (final SafetyCard safetyCard : cards)
        {
            IEditorPart editor = SafetyCardUIUtils.getEditorPart(safetyCard);
            if (editor != null)
            {
                isSaveRequried = editor.isDirty();
                // The loop stops at the first open editor even if that editor is clean.
                break;
            }
        }
        return isSaveRequried;
    }
}
