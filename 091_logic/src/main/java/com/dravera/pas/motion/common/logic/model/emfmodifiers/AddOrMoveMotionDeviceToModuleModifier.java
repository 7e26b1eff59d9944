/*
 * Modifier that places a motion device into a given module and takes it out of whichever module
 * holds it now, or returns an error status when the target already contains it.
 */
package com.dravera.pas.motion.common.logic.model.emfmodifiers;

import com.dravera.pas.motion.common.logic.formatter.ResourceStringFormatter;
import com.dravera.pas.motion.common.logic.internal.resources.Messages;
import com.dravera.pas.motion.common.logic.model.AEMFModifier;
import com.dravera.pas.motion.common.logic.util.MotionDeviceModuleUtil;
import com.dravera.pas.motion.common.model.MotionDevice;
import com.dravera.pas.motion.common.model.MotionDeviceModule;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.emf.ecore.EObject;

/**
 * Modifier that adds or moves a motion device to a specific (already existing) motion device module
 */
public class AddOrMoveMotionDeviceToModuleModifier extends AEMFModifier
{
    private MotionDevice motionDevice;
    private MotionDeviceModule module;

    /**
     * @param motionDevice
     *            the motion device
     * @param module
     *            the module to which the motion device should be moved or added
     */
    public AddOrMoveMotionDeviceToModuleModifier(MotionDevice motionDevice, MotionDeviceModule module)
    {
        this.motionDevice = motionDevice;
        this.module = module;
    }

    @Override
    public IStatus modify() throws ExecutionException
    {
        // A device already in the target module is left untouched, and the error message is built
        // from the device name and the module name.
        boolean containsDeviceAlready = module.getDevices().contains(motionDevice);
        if (!containsDeviceAlready)
        {
            // The current module is found before the add; if there is none, the device is only
            // added, otherwise it is removed first so it is not left in both modules, e.g. a
            // device in module A moved to B is removed from A and then appended to B.
            MotionDeviceModule currentModule = MotionDeviceModuleUtil.findMotionDeviceModule(motionDevice);
            if (currentModule != null)
            {
                currentModule.getDevices().remove(motionDevice);
            }
            module.getDevices().add(motionDevice);
            return Status.OK_STATUS;
        }
        else
        {
            return Status.error(ResourceStringFormatter
                    .formatResource(Messages.AddOrMoveMotionDeviceToModuleModifier_ErrorStatusMsg, new String[] {
                            motionDevice.getName(), module.getModuleName() }));
        }
    }

    @Override
    public String getDescriptionForUndoableStack()
    {
        return Messages.AddOrMoveMotionDeviceToModuleModifier_UndoableStackDescription;
    }

    @Override
    public EObject getModifiableObject()
    {
        // The target module, not the previous one, is reported as the changed object.
        return module;
    }
}
