/*
 * Modifier that appends a connector to a motion device's connector list and reports the device as
 * the changed object.
 */
package com.dravera.pas.motion.common.logic.model.emfmodifiers;

import com.dravera.pas.motion.common.logic.model.AEMFModifier;
import com.dravera.pas.motion.common.model.Connector;
import com.dravera.pas.motion.common.model.MotionDevice;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.emf.ecore.EObject;

public class ConnectorModifier extends AEMFModifier
{
    /**
     * Both fields are final, so one instance always targets the same device and connector.
     */
    private final MotionDevice device;
    private final Connector connector;

    public ConnectorModifier(MotionDevice device, Connector connector)
    {
        this.device = device;
        this.connector = connector;
    }

    @Override
    public IStatus modify() throws ExecutionException
    {
        // The connector is appended without a duplicate check, and the status is OK whenever add
        // does not throw.
        this.device.getConnectors().add(connector);
        return Status.OK_STATUS;
    }

    @Override
    public String getDescriptionForUndoableStack()
    {
        return "Add Connector to Motion Device";
    }

    @Override
    public EObject getModifiableObject()
    {
        return device;
    }

}
