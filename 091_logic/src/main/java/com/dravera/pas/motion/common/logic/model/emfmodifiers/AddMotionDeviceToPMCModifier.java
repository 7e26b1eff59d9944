/*
 * Modifier that registers a motion device in a project's PMC, fills in default drive parameters
 * when the device is a drive that lacks them, and then saves both the device and the PMC. The
 * device resource is saved by running a SaveDeviceResourceModifier without undo/redo support, and
 * then the PMC's own resource is written with the shared EMF save options. A failed device save is
 * only logged, while an IOException becomes an ExecutionException.
 */
package com.dravera.pas.motion.common.logic.model.emfmodifiers;

import com.dravera.pas.motion.common.logic.internal.resources.Messages;
import com.dravera.pas.motion.common.logic.logging.MotionLogger;
import com.dravera.pas.motion.common.logic.model.AEMFModifier;
import com.dravera.pas.motion.common.logic.model.DefaultDriveParameterLoader;
import com.dravera.pas.motion.common.logic.model.DriveMotionCapabilityHelper;
import com.dravera.pas.motion.common.logic.model.EMFResourceModifier;
import com.dravera.pas.motion.common.logic.model.EMFUtils;
import com.dravera.pas.motion.common.logic.model.SaveDeviceResourceModifier;
import com.dravera.pas.motion.common.logic.model.wrapper.MotionProject;
import com.dravera.pas.motion.common.logic.util.MotionDeviceTypeHelper;
import com.dravera.pas.motion.common.model.MotionDevice;
import com.dravera.pas.motion.common.model.PMC;

import java.io.IOException;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.emf.ecore.EObject;

public class AddMotionDeviceToPMCModifier extends AEMFModifier
{
    private PMC pmc;
    private MotionDevice motionDevice;
    private MotionProject motionProject;

    public AddMotionDeviceToPMCModifier(MotionProject mproject, MotionDevice motionDevice)
    {
        this.motionProject = mproject;
        // The PMC is read from the project only once, here, so the modifier keeps working on that
        // model even if the project later returns another.
        this.pmc = mproject.getModel();
        this.motionDevice = motionDevice;
    }

    /*
     * (non-Javadoc)
     * @see com.dravera.pas.motion.common.logic.model.AEMFModifier#modify()
     */
    @Override
    public IStatus modify() throws ExecutionException
    {
        pmc.getMotionDevices().add(motionDevice);

        // Defaults are applied after the device is in the PMC and before any save, so both saved
        // resources include them.
        if (needsDefaultDriveParameters())
        {
            DefaultDriveParameterLoader.applyDefaultsParameters(motionDevice);
        }

        try
        {
            SaveDeviceResourceModifier modifier = new SaveDeviceResourceModifier(motionProject, motionDevice);
            try
            {
                EMFResourceModifier.modifyWithoutUndoRedoSupport(modifier);
            }
            catch (ExecutionException e)
            {
                // Logging instead of rethrowing lets the PMC save below still run when the device
                // save fails.
                MotionLogger.getLog().log(
                        new Status(IStatus.ERROR, "com.dravera.pas.motion.common.logic", e.getMessage(), e)); //$NON-NLS-1$
            }
            pmc.eResource().save(EMFUtils.getSaveOptions());
        }
        catch (IOException e)
        {
            throw new ExecutionException("Failed to add device [" + motionDevice + "] to PMC in modifier."); //$NON-NLS-1$ //$NON-NLS-2$
        }
        return Status.OK_STATUS;
    }

    /**
     * @return true if the device is a drive without a populated drive parameter list
     */
    private boolean needsDefaultDriveParameters()
    {
        // A null device yields false, so no defaults are loaded for it.
        if (this.motionDevice == null)
        {
            return false;
        }

        boolean isDrive = MotionDeviceTypeHelper.isDeviceDrive(this.motionDevice, false);
        boolean containsParameters = false;

        DriveMotionCapabilityHelper driveHelper = new DriveMotionCapabilityHelper(this.motionDevice);
        // containsParameters starts false, so this is just the helper's answer; defaults are
        // needed only when isDrive is true and this is false.
        containsParameters = containsParameters || driveHelper.containsPopulatedDriveParameterList();

        return isDrive && !containsParameters;
    }

    @Override
    public String getDescriptionForUndoableStack()
    {
        return Messages.Undoable_Adding_Motion_Device;
    }

    @Override
    public EObject getModifiableObject()
    {
        return pmc;
    }
}
