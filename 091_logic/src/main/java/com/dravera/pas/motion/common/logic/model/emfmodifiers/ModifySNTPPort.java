/*
 * Sets a port number on a motion device. The constructor only stores the device and the port.
 * modify() wraps the device in a MotionDeviceWrapper and passes the port to setEthernetPortNumber.
 * getModifiableObject hands back the same device.
 */
package com.dravera.pas.motion.common.logic.model.emfmodifiers;

import com.dravera.pas.motion.common.logic.internal.resources.Messages;
import com.dravera.pas.motion.common.logic.model.AEMFModifier;
import com.dravera.pas.motion.common.logic.model.MotionDeviceWrapper;
import com.dravera.pas.motion.common.model.MotionDevice;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.emf.ecore.EObject;

public class ModifySNTPPort
    extends AEMFModifier
{
    private MotionDevice motionDevice;
    private int port;


    /**
     * Instantiates a new modify snt p port.
     *
     * @param motionDevice the motion device
     * @param port the port
     */
    public ModifySNTPPort(MotionDevice motionDevice, int port)
    {
        this.motionDevice = motionDevice;
        this.port = port;
    }


    @Override
    public IStatus modify() throws ExecutionException
    {
        // A new wrapper is built on every call and is not kept, so the device and port fields are
        // the only state shared between calls.
        MotionDeviceWrapper mpm = new MotionDeviceWrapper(motionDevice);
        mpm.setEthernetPortNumber(port);
        // OK is returned unconditionally, and the port is not checked here, so any int value,
        // including zero or a negative one, reaches the wrapper as given.
        return Status.OK_STATUS;
    }


    @Override
    public String getDescriptionForUndoableStack()
    {
        return Messages.Undoable_Modify_SNTP_Port;
    }


    @Override
    public EObject getModifiableObject()
    {
        return this.motionDevice;
    }

}
