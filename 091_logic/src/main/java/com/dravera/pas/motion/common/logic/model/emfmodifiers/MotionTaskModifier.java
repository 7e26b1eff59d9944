/*
 * Puts one motion task into a drive capability's task list, replacing any task that has the same
 * number, then notifies observers of the motion device. modify() first finds the earlier task
 * through getMotionTask, which scans the list by number. It removes that task, appends the new one
 * and triggers the model change. The capability, not the task, is reported as the modifiable
 * object.
 */
package com.dravera.pas.motion.common.logic.model.emfmodifiers;

import com.dravera.pas.motion.common.logic.internal.resources.Messages;
import com.dravera.pas.motion.common.logic.model.AEMFModifier;
import com.dravera.pas.motion.common.logic.util.MotionDeviceTypeHelper;
import com.dravera.pas.motion.common.model.DriveMotionCapability;
import com.dravera.pas.motion.common.model.MotionDevice;
import com.dravera.pas.motion.common.model.MotionTask;

import java.util.Iterator;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

public class MotionTaskModifier
    extends AEMFModifier
{
    protected MotionTask _task;
    protected DriveMotionCapability _rundmc;
    private MotionDevice motionDevice;


    /**
     * Instantiates a new motion task modifier.
     *
     * @param dmc the dmc
     * @param task the task
     * @param motionDevice the motion device
     */
    public MotionTaskModifier(DriveMotionCapability dmc, MotionTask task, MotionDevice motionDevice)
    {
        _task = task;
        _rundmc = dmc;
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
        // The lookup runs before the add, so the new task is found only if it is already in the
        // list; in that case it is removed here and added again at the end.
        MotionTask priortask = getMotionTask(_task.getNumber());
        EList<MotionTask> tasks = _rundmc.getMotionTasks();

        if (priortask != null)
        {
            // Only the first task with a matching number is removed; any further duplicates with
            // the same number stay in the list.
            tasks.remove(priortask);
        }

        // Appending moves a replaced task to the end instead of keeping its old slot: tasks
        // numbered 1, 2, 3 plus a new task 2 give the order 1, 3, 2.
        tasks.add(_task);
        // Observers are notified only after the list is in its final state, so they never see the
        // gap between the remove and the add.
        MotionDeviceTypeHelper.triggerModelChangeToMotionDevicesSoObserversWillBeNotified(motionDevice);
        return Status.OK_STATUS;
    }


    @Override
    public String getDescriptionForUndoableStack()
    {
        return Messages.Undoable_Modify_Motion_Task;
    }


    /**
     * @see AEMFModifier#getModifiableObject()
     */
    @Override
    public EObject getModifiableObject()
    {
        return _rundmc;
    }


    /**
     * Returns the motion task with the given number, or null if there is none.
     */
    public MotionTask getMotionTask(int number)
    {
        // Linear scan comparing numbers with ==; an empty list or a number with no match returns
        // null.
        Iterator<MotionTask> iterator = _rundmc.getMotionTasks().iterator();
        while (iterator.hasNext())
        {
            MotionTask t = iterator.next();
            if (t.getNumber() == number)
                return t;
        }
        return null;
    }
}
