/*
 * Empties the whole motion task list of a drive capability. The stored motion device is used only
 * to notify observers. That notification happens only when at least one task was actually removed.
 * The capability is reported as the modifiable object.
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
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

public class MotionTaskRemoverAll
    extends AEMFModifier
{
    protected DriveMotionCapability _dmc;
    private MotionDevice motionDevice;


    /**
     * Instantiates a new motion task remover all.
     *
     * @param dmc the dmc
     * @param motionDevice the motion device
     */
    public MotionTaskRemoverAll(DriveMotionCapability dmc, MotionDevice motionDevice)
    {
        _dmc = dmc;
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
        // Both null checks test the same list; when it is null or empty, nothing is cleared and no
        // notification is sent.
        if (_dmc.getMotionTasks() != null)
        {
            EList<MotionTask> tasks = _dmc.getMotionTasks();
            if (tasks != null && tasks.size() > 0)
            {
                // A single clear() drops every task at once, so observers get one notification for
                // the whole batch, not one per task.
                _dmc.getMotionTasks().clear();
                MotionDeviceTypeHelper.triggerModelChangeToMotionDevicesSoObserversWillBeNotified(motionDevice);
            }
        }
        // OK is returned on every path, including when the list was already empty and nothing
        // changed.
        return Status.OK_STATUS;
    }


    @Override
    public String getDescriptionForUndoableStack()
    {
        return Messages.Undoable_Remove_Motion_Tasks;

    }


    /**
     * @see AEMFModifier#getModifiableObject()
     */
    @Override
    public EObject getModifiableObject()
    {
        return _dmc;
    }
}
