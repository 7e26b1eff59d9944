/*
 * Removes a motion device from a PMC's device list. The constructor stores the PMC and the device.
 * modify() does the removal and reports success whether or not the device was present. The PMC is
 * reported as the modifiable object.
 */
package com.dravera.pas.motion.common.logic.model.emfmodifiers;

import com.dravera.pas.motion.common.logic.model.AEMFModifier;
import com.dravera.pas.motion.common.model.MotionDevice;
import com.dravera.pas.motion.common.model.PMC;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.emf.ecore.EObject;

public class RemoveDeviceFromPMCModifier
    extends AEMFModifier
{
    private PMC pmc;
    private MotionDevice motionDevice;


    /**
     * Instantiates a new removes the device from pmc modifier.
     *
     * @param pmc the pmc
     * @param motionDevice the motion device
     */
    public RemoveDeviceFromPMCModifier(PMC pmc, MotionDevice motionDevice)
    {
        this.pmc = pmc;
        this.motionDevice = motionDevice;
    }


    /**
     * @see AEMFModifier#modify()
     */
    @Override
    public IStatus modify() throws ExecutionException
    {
        // The boolean result of remove is ignored, so a device not contained in the PMC leaves the
        // list unchanged and still yields OK.
        pmc.getMotionDevices().remove(this.motionDevice);
        return Status.OK_STATUS;
    }


    /**
     * @see AEMFModifier#getDescriptionForUndoableStack()
     */
    @Override
    public String getDescriptionForUndoableStack()
    {
        // No description text is supplied; null is returned.
        return null;
    }


    /**
     * @see AEMFModifier#getModifiableObject()
     */
    @Override
    public EObject getModifiableObject()
    {
        // The PMC is returned because its device list is what changes.
        return this.pmc;
    }

}
