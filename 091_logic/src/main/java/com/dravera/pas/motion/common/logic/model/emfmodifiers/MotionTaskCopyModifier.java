package com.dravera.pas.motion.common.logic.model.emfmodifiers;

import com.dravera.pas.motion.common.logic.model.AEMFModifier;
import com.dravera.pas.motion.common.model.DriveMotionCapability;
import com.dravera.pas.motion.common.model.MotionTask;

import java.util.List;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.util.EcoreUtil;

/**
 * @see AEMFModifier.
 */
public class MotionTaskCopyModifier
    extends AEMFModifier
{
    private final List<MotionTask> sourceMotionTasks;
    private final DriveMotionCapability targetDriveCapability;
    private final boolean clearExistingMotionTasks;


    /**
     * Instantiates a new motion task copy modifier.
     *
     * @param sourceMotionTaskList the source motion task list
     * @param targetDriveCapability the target drive capability
     * @param clearExistingMotionTasks the clear existing motion tasks
     */
    public MotionTaskCopyModifier(List<MotionTask> sourceMotionTaskList,
        DriveMotionCapability targetDriveCapability,
        boolean clearExistingMotionTasks)
    {
        this.sourceMotionTasks = sourceMotionTaskList;
        this.targetDriveCapability = targetDriveCapability;
        this.clearExistingMotionTasks = clearExistingMotionTasks;
    }


    /*
     * Copy the motion task list.
     * Clear existing motion tasks if required and then add the copied tasks.
     */
    @Override
    public IStatus modify() throws ExecutionException
    {
        // Copies are made before the target list is touched. If the source list is the target's
        // own task list, clearing first would leave nothing to copy. EcoreUtil.copyAll also keeps
        // references between the copied tasks pointing at the copies.
        List<MotionTask> generatedMotiontasks = (List<MotionTask>) EcoreUtil.copyAll(sourceMotionTasks);

        // When false, the copies are appended after the existing tasks, and tasks with the same
        // number can then sit side by side.
        if (clearExistingMotionTasks)
        {
            targetDriveCapability.getMotionTasks().clear();
        }

        EList<MotionTask> motionTasks = targetDriveCapability.getMotionTasks();
        // The copies, not the source tasks, are added, so the source capability keeps its own
        // tasks.
        motionTasks.addAll(generatedMotiontasks);
        return Status.OK_STATUS;
    }


    /**
     * @see AEMFModifier#getDescriptionForUndoableStack()
     */
    @Override
    public String getDescriptionForUndoableStack()
    {
        // This text is fixed here and not taken from Messages.
        return "Copied Motion Tasks from one Device to another.";
    }


    /**
     * @see AEMFModifier#getModifiableObject()
     */
    @Override
    public EObject getModifiableObject()
    {
        return targetDriveCapability;
    }

}
