/*
 * Modifier that attaches a motion device to a network by handing node creation to
 * NetworkNodeCreator, and reports the network as the object it changes.
 */
package com.dravera.pas.motion.common.logic.model.emfmodifiers;

import com.dravera.pas.motion.common.logic.internal.resources.Messages;
import com.dravera.pas.motion.common.logic.model.AEMFModifier;
import com.dravera.pas.motion.common.logic.network.NetworkNodeCreator;
import com.dravera.pas.motion.common.model.MotionDevice;
import com.dravera.pas.motion.common.model.NetworkNode;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.emf.ecore.EObject;

public class AddDeviceToNetworkModifier extends AEMFModifier
{
    /**
     * Target network; also the value returned by getModifiableObject.
     */
    private NetworkNode network;
    private MotionDevice device;

    public AddDeviceToNetworkModifier(NetworkNode network, MotionDevice device)
    {
        this.network = network;
        this.device = device;
    }

    @Override
    public IStatus modify() throws ExecutionException
    {
        IStatus status = Status.OK_STATUS;
        // All the work happens in the creator, and nothing here checks its outcome, so modify
        // returns OK unless the creator throws.
        NetworkNodeCreator.createNetworkNode(device, network);
        return status;
    }

    @Override
    public String getDescriptionForUndoableStack()
    {
        return Messages.Undoable_Added_Device;
    }

    @Override
    public EObject getModifiableObject()
    {
        return network;
    }
}
