/*
 * Deletes the blocks selected in the active safety card editor as one undoable operation. execute
 * wraps the selection in a DeleteAllIOModifier and runs it through EMFResourceModifier with the
 * editor's undo context. The modifier's modify calls the static deleteBlocks, which removes the
 * blocks with a RemoveBlockModifier. deleteBlocks then reports the outcome in the IO view's title
 * area, in an optional error box and by clearing the property sheet. The safety card is looked up
 * from the active editor when the modifier is built and again inside deleteBlocks.
 */
package com.dravera.pas.motion.safetycard.common.gui.handler;

import com.dravera.pas.motion.common.gui.composites.notification.TitleArea;
import com.dravera.pas.motion.common.gui.utils.GUIUtils;
import com.dravera.pas.motion.common.gui.utils.MotionMessageBox;
import com.dravera.pas.motion.common.logic.logging.MotionLogger;
import com.dravera.pas.motion.common.logic.model.AEMFModifier;
import com.dravera.pas.motion.common.logic.model.EMFResourceModifier;
import com.dravera.pas.motion.safetycard.common.gui.io.GEFUtil;
import com.dravera.pas.motion.safetycard.common.gui.part.io.IOComponent;
import com.dravera.pas.motion.safetycard.common.gui.propertyTesters.Util;
import com.dravera.pas.motion.safetycard.common.logic.model.RemoveBlockModifier;
import com.dravera.pas.motion.safetycard.common.model.diagram.Block;
import com.dravera.pas.motion.safetycard.common.model.dis.SafetyCard;

import java.util.List;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.commands.operations.IUndoContext;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.e4.core.di.annotations.Execute;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.jface.dialogs.IMessageProvider;
import org.eclipse.swt.SWT;

public class DeleteBlockHandler
{
    @Execute
    public void execute()
    {
        List<Block> blocks = GEFUtil.getSelectedBlocks();
        // A null or empty selection does nothing, so no operation is run.
        if(blocks != null && !blocks.isEmpty())
        {
            // The undo context is taken from the card of the active editor, which ties the
            // operation to that editor's undo history.
            IUndoContext undoContext = GUIUtils.getUndoContextForEditor(Util.getSelectedSafetyCardFromActiveEditor());
            try
            {
                EMFResourceModifier.modify(new DeleteAllIOModifier(blocks), undoContext);
            }
            catch (ExecutionException e)
            {
                MotionLogger.logError(e);
            }
        }
    }

    public class DeleteAllIOModifier extends AEMFModifier
    {
        private final List<Block> _blocks;
        /**
         * Captured at construction and returned by getModifiableObject as the model object the
         * operation changes.
         */
        private final SafetyCard  _safetyCard;

        public DeleteAllIOModifier(List<Block> blocks)
        {
            _blocks = blocks;
            _safetyCard = Util.getSelectedSafetyCardFromActiveEditor();
        }

        @Override
        public IStatus modify() throws ExecutionException
        {
            // The removal itself runs in the static deleteBlocks, which resolves the card again
            // from the active editor rather than using _safetyCard.
            deleteBlocks(_blocks);
            return Status.OK_STATUS;
        }

        @Override
        public String getDescriptionForUndoableStack()
        {
            // The undo stack label is the simple class name, DeleteAllIOModifier.
            return this.getClass().getSimpleName();
        }

        @Override
        public EObject getModifiableObject()
        {
            return _safetyCard;
        }
    }

    /**
     * Deletes the given blocks
     *
     * @param blocks The blocks to be deleted
     */
    public static void deleteBlocks(List<Block> blocks)
    {
        SafetyCard safetyCard = Util.getSelectedSafetyCardFromActiveEditor();
        // Without a card in the active editor nothing is removed, and only an info entry is
        // logged.
        if(safetyCard != null)
        {
            RemoveBlockModifier deleteSafetyFunctionsModifier = new RemoveBlockModifier(blocks, safetyCard);
            try
            {
                IOComponent component = GEFUtil.getIOComponent();
                // Called directly rather than through EMFResourceModifier; when reached through
                // DeleteAllIOModifier, it runs inside that modifier's undoable operation.
                deleteSafetyFunctionsModifier.modify();
                String errorMessage = deleteSafetyFunctionsModifier.getErrorMessage();
                String errorMessageForMsgBox = deleteSafetyFunctionsModifier.getErrorMessageForMsgBox();
                if(component != null)
                {
                    TitleArea ta = component.getTitleArea();
                    // ERROR severity shows the message as an error in the title area; any other
                    // severity shows it as a warning.
                    if(deleteSafetyFunctionsModifier.getErrorMessageSeverity() == IMessageProvider.ERROR)
                    {
                        ta.displayError(errorMessage);
                    }
                    else
                    {
                        ta.displayWarning(errorMessage);
                    }

                    if(deleteSafetyFunctionsModifier.isMessageBoxShown())
                    {
                        MotionMessageBox.showMessage(errorMessageForMsgBox, SWT.ICON_ERROR);
                    }
                }
                // The property sheet is cleared only when the removal reported no error message.
                if (errorMessage == null)
                {
                    GUIUtils.clearPropertySheet();
                }
            }
            catch (ExecutionException ee)
            {
                MotionLogger.logError(ee);
            }
        }
        else
        {
            MotionLogger.logInfo("Attempted to deleted Function blocks failed. Cannot find SafetyCard Configuration", "com.dravera.pas.motion.safetycard.common.gui");
        }

    }
}
