/*
 * EMF modifier that appends one connection to a safety card's connections container. It is meant
 * to run through EMFResourceModifier so the append happens inside that modification path.
 */
package com.dravera.pas.motion.safetycard.common.logic.test;

import com.dravera.pas.motion.common.logic.model.AEMFModifier;
import com.dravera.pas.motion.safetycard.common.model.dis.Connection;
import com.dravera.pas.motion.safetycard.common.model.dis.SafetyCard;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

public class TestResourceConnectionsModifier extends AEMFModifier
{

        private final SafetyCard _scard;
        private final Connection _connection;

        public TestResourceConnectionsModifier( SafetyCard model, Connection connection )
        {
                _scard = model;
                _connection = connection;
        }

        @Override
        public IStatus modify()
        {

                // The list is fetched when modify runs, not at construction, so the append uses
                // the container the card holds at apply time.
                EList<Connection> connections = _scard.getConnectionsContainer().getConnections();
                connections.add( _connection );
                return Status.OK_STATUS;
        }

        @Override
        public String getDescriptionForUndoableStack()
        {
                // Returns an empty description, where the other test modifiers in this package
                // return null.
                return "";
        }

        @Override
        public EObject getModifiableObject()
        {
                return _scard;
        }

}
