package com.dravera.pas.motion.safetycard.common.logic.model;

import com.dravera.pas.motion.common.logic.model.AEMFModifier;
import com.dravera.pas.motion.safetycard.common.model.dis.Connection;
import com.dravera.pas.motion.safetycard.common.model.dis.SafetyCard;

import java.util.List;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.emf.ecore.EObject;

/**
 * This command modifier removes the given connections from a safety card.
 */
public class RemoveIOConnectionModifier extends AEMFModifier {

    private SafetyCard _safetyCard;
    private List<Connection> _deleteconnectionList;

    /**
     * Creates a new modifier capable of deleting input/output connections.
     *
     * @param safetyCard
     *            safety card on which the connections should be deleted
     * @param deleteconnectionList
     *            list of connections to delete
     */
    public RemoveIOConnectionModifier(SafetyCard safetyCard, List<Connection> deleteconnectionList) {
        _deleteconnectionList = deleteconnectionList;
        _safetyCard = safetyCard;
    }

    @Override
    public IStatus modify() throws ExecutionException {
        // Connections are removed in list order and removal is not checked. The status is OK even
        // for an empty list.
        for (Connection connection : _deleteconnectionList) {
            Util.removeConnection(_safetyCard, connection);
        }
        return Status.OK_STATUS;
    }

    @Override
    public String getDescriptionForUndoableStack() {
        return "Delete IO Connection"; //$NON-NLS-1$
    }

    @Override
    public EObject getModifiableObject() {
        return _safetyCard;
    }
}
