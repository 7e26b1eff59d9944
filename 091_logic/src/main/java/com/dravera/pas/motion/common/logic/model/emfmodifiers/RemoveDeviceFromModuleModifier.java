/*
 * Removes one motion device from a module's device list. When the device is not in that list, it
 * reports an error status instead of success. The error message is filled with the device name and
 * the module name. The module, not the device, is reported as the modifiable object.
 */
package com.dravera.pas.motion.common.logic.model.emfmodifiers;

import com.dravera.pas.motion.common.logic.formatter.ResourceStringFormatter;
import com.dravera.pas.motion.common.logic.internal.resources.Messages;
import com.dravera.pas.motion.common.logic.model.AEMFModifier;
import com.dravera.pas.motion.common.model.MotionDevice;
import com.dravera.pas.motion.common.model.MotionDeviceModule;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.emf.ecore.EObject;

/**
 * Could remove a {@link MotionDevice} from a {@link MotionDeviceModule}
 */
public class RemoveDeviceFromModuleModifier
    extends AEMFModifier
{
    private MotionDevice motionDevice;
    private MotionDeviceModule module;


    /**
     * @param motionDevice the motion device to removed
     * @param module the module from which the {@link MotionDevice} should be removed.
     */
    public RemoveDeviceFromModuleModifier(MotionDevice motionDevice, MotionDeviceModule module)
    {
        this.motionDevice = motionDevice;
        this.module = module;
    }


    /**
     * @see AEMFModifier#modify()
     */
    @Override
    public IStatus modify() throws ExecutionException
    {
        IStatus status;
        // Membership is checked first so that a missing device yields an error status rather than
        // a silent success.
        if (module.getDevices().contains(motionDevice))
        {
            // Removal is by object, so a different device object with the same name is not
            // removed.
            module.getDevices().remove(motionDevice);
            status = Status.OK_STATUS;
        }
        else
        {
            // Status.error gives an ERROR severity status; the two array entries, in order device
            // name then module name, fill the resource message's placeholders.
            status = Status.error(ResourceStringFormatter.formatResource(Messages.RemoveDeviceFromModuleModifier_ErrorStatusMsg,
                    new String[]
                    {
                        this.motionDevice.getName(), this.module.getModuleName()
                    }));
        }
        // The status is returned, not thrown, so a caller must inspect its severity to detect the
        // missing-device case.
        return status;
    }


    /**
     * @see AEMFModifier#getDescriptionForUndoableStack()
     */
    @Override
    public String getDescriptionForUndoableStack()
    {
        return Messages.RemoveDeviceFromModuleModifier_UndoDescription;
    }


    /**
     * @see AEMFModifier#getModifiableObject()
     */
    @Override
    public EObject getModifiableObject()
    {
        // The module is returned because its device list is what changes.
        return module;
    }

}
