/*
 * Supplies GEF creation requests with Connection model objects: getNewObject builds one through
 * the DisFactory singleton, and getObjectType reports the Connection class so a request can be
 * matched by type.
 */
package com.dravera.pas.motion.safetycard.common.logic.part.io;

import com.dravera.pas.motion.safetycard.common.model.dis.Connection;
import com.dravera.pas.motion.safetycard.common.model.dis.DisFactory;

import org.eclipse.gef.requests.CreationFactory;

/**
 * A {@link CreationFactory} for {@link Connection}s.
 */
public class ConnectionFactory
    implements CreationFactory
{

    /*
     * (non-Javadoc)
     * 
     * @see org.eclipse.gef.requests.CreationFactory#getNewObject()
     */
    @Override
    public Object getNewObject()
    {
        // A new instance is made on every call, so separate creation requests never share one
        // Connection.
        return DisFactory.eINSTANCE.createConnection();
    }

    /*
     * (non-Javadoc)
     * 
     * @see org.eclipse.gef.requests.CreationFactory#getObjectType()
     */
    @Override
    public Object getObjectType()
    {
        return Connection.class;
    }
}
