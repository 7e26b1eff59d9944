/*
 * Removes one given motion task object from a drive capability's task list and then notifies
 * observers of the stored motion device. The task is matched by the list's own removal by object,
 * not by task number. The capability is reported as the modifiable object.
 */
package com.dravera.pas.motion.common.logic.model.emfmodifiers;

import com.dravera.pas.motion.common.logic.internal.resources.Messages;
import com.dravera.pas.motion.common.logic.model.AEMFModifier;
import com.dravera.pas.motion.common.logic.util.MotionDeviceTypeHelper;
import com.dravera.pas.motion.common.model.DriveMotionCapability;
import com.dravera.pas.motion.common.model.MotionDevice;
import com.dravera.pas.motion.common.model.MotionTask;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.emf.ecore.EObject;

public class MotionTaskRemoverSingle
    extends AEMFModifier
{
    private DriveMotionCapability driveCapability;
    private MotionTask motionTask;
    private MotionDevice motionDevice;


    /**
     * Instantiates a new motion task remover single.
     *
     * @param cap the cap
     * @param mt the mt
     * @param motionDevice the motion device
     */
    public MotionTaskRemoverSingle(DriveMotionCapability cap, MotionTask mt, MotionDevice motionDevice)
    {
        this.driveCapability = cap;
        this.motionTask = mt;
        this.motionDevice = motionDevice;
    }


    /**
     * Method for IUndoableOperation processing.
     *
     * @return status
     */
    @Override
    public IStatus modify() throws ExecutionException
    {
        // If the task is not in this capability's list, the removal does nothing and its false
        // result is ignored.
        driveCapability.getMotionTasks().remove(motionTask);
        // The notification is sent even when nothing was removed, and OK is still returned in that
        // case.
        MotionDeviceTypeHelper.triggerModelChangeToMotionDevicesSoObserversWillBeNotified(motionDevice);
        return Status.OK_STATUS;
    }


    @Override
    public String getDescriptionForUndoableStack()
    {
        return Messages.Undoable_Remove_Motion_Task;
    }


    /**
     * @see AEMFModifier#getModifiableObject()
     */
    @Override
    public EObject getModifiableObject()
    {
        return driveCapability;
    }
}
