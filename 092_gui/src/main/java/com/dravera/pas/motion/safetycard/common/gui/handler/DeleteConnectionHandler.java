/*
 * Deletes the connections selected in the active safety card editor as one undoable operation.
 * execute builds a DeleteConnectionModifier from the selected GEF edit parts and the editor's
 * card, then runs it through EMFResourceModifier with that card's undo context. The modifier's
 * modify calls the static deleteConnection. deleteConnection keeps only IOConnectionEditPart
 * entries, collects their Connection objects and removes them with a RemoveIOConnectionModifier.
 * Other selected edit parts, such as blocks, are ignored.
 */
package com.dravera.pas.motion.safetycard.common.gui.handler;

import com.dravera.pas.motion.common.gui.utils.GUIUtils;
import com.dravera.pas.motion.common.logic.logging.MotionLogger;
import com.dravera.pas.motion.common.logic.model.AEMFModifier;
import com.dravera.pas.motion.common.logic.model.EMFResourceModifier;
import com.dravera.pas.motion.common.logic.model.IEMFModifier;
import com.dravera.pas.motion.safetycard.common.gui.io.GEFUtil;
import com.dravera.pas.motion.safetycard.common.gui.io.editparts.IOConnectionEditPart;
import com.dravera.pas.motion.safetycard.common.gui.propertyTesters.Util;
import com.dravera.pas.motion.safetycard.common.logic.model.RemoveIOConnectionModifier;
import com.dravera.pas.motion.safetycard.common.model.dis.Connection;
import com.dravera.pas.motion.safetycard.common.model.dis.SafetyCard;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.commands.operations.IUndoContext;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.e4.core.di.annotations.Execute;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.gef.EditPart;

public class DeleteConnectionHandler
{
    @Execute
    public void execute()
    {
        SafetyCard safetyCard = Util.getSelectedSafetyCardFromActiveEditor();
        IUndoContext undoContext = GUIUtils.getUndoContextForEditor(safetyCard);
        // The whole selection is passed on; filtering down to connection parts happens later in
        // deleteConnection.
        List<EditPart> selectedEditParts = GEFUtil.getSelectedEditParts();
        DeleteConnectionModifier mod = new DeleteConnectionModifier(selectedEditParts, safetyCard);
        try
        {
            EMFResourceModifier.modify(mod, undoContext);
        }
        catch(ExecutionException e)
        {
            MotionLogger.logError(e);
        }
    }

    /**
     * The modifier to delete one or more connection in the SafetyCard model.
     */

    public class DeleteConnectionModifier extends AEMFModifier
    {

        /**
         * The edit part list is stored as given and only inspected when modify runs.
         */
        public final List<EditPart> _selectedEditParts;
        public final SafetyCard     _safetyCard;

        public DeleteConnectionModifier(List<EditPart> selectedEditParts, SafetyCard safetyCard)
        {
            _selectedEditParts = selectedEditParts;
            _safetyCard = safetyCard;
        }

        @Override
        public IStatus modify() throws ExecutionException
        {

            // Uses only the edit parts; _safetyCard serves as the modifiable object, while
            // deleteConnection looks the card up again from the active editor.
            deleteConnection(_selectedEditParts);
            return Status.OK_STATUS;
        }

        @Override
        public String getDescriptionForUndoableStack()
        {
            return this.getClass().getSimpleName();
        }

        @Override
        public EObject getModifiableObject()
        {
            return _safetyCard;
        }
    }

    /**
     * Deletes the connections of all selected IO connection edit parts
     *
     * @param selectedEditParts the selected edit parts.
     *                          The edit part is the representative of the model element on the canvas.
     */
    synchronized public static void deleteConnection(List<EditPart> selectedEditParts)
    {
        // The connections are gathered first so that the model is changed in a single
        // RemoveIOConnectionModifier call for all of them.
        List<Connection> deleteconnectionList = new ArrayList<Connection>();
        SafetyCard safetyCard = Util.getSelectedSafetyCardFromActiveEditor();
        for(EditPart editPart : selectedEditParts)
        {
            // Only IOConnectionEditPart entries contribute; for a selection of two connections and
            // one block, the list holds the two connections.
            if(editPart instanceof IOConnectionEditPart)
            {
                IOConnectionEditPart deleteTarget = (IOConnectionEditPart)editPart;
                deleteconnectionList.add(deleteTarget.getConnection());
            }
        }
        // An empty list ends here without logging, even when no card is open.
        if(!deleteconnectionList.isEmpty())
        {
            if(safetyCard != null)
            {
                IEMFModifier deleteIOsConnectionModifier = new RemoveIOConnectionModifier(safetyCard, deleteconnectionList);
                try
                {
                    // Run directly rather than through EMFResourceModifier, so it executes within
                    // the calling DeleteConnectionModifier's operation.
                    deleteIOsConnectionModifier.modify();
                }
                catch (ExecutionException ee)
                {
                    MotionLogger.logError(ee);
                }
            }
            else
            {
                // Reached only when connections were selected but the active editor has no safety
                // card.
                MotionLogger.logInfo("Attempted to deleted IO Connection is failed.", "com.dravera.pas.motion.safetycard.common.gui");
            }
        }
    }
}
