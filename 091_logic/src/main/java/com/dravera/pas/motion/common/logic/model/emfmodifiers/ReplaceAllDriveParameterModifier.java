/*
 * Replaces every drive parameter of a drive capability with a given list. modify() first clears
 * the existing parameters through DriveMotionCapabilityHelper and then adds the new ones. It then
 * has DriveParameterUtils set the default parameters off and can save the resource. It notifies
 * observers of the motion device last. The capability is the modifiable object.
 */
package com.dravera.pas.motion.common.logic.model.emfmodifiers;

import com.dravera.pas.motion.common.logic.internal.resources.Messages;
import com.dravera.pas.motion.common.logic.model.AEMFModifier;
import com.dravera.pas.motion.common.logic.model.DriveMotionCapabilityHelper;
import com.dravera.pas.motion.common.logic.model.DriveParameterUtils;
import com.dravera.pas.motion.common.logic.model.EMFUtils;
import com.dravera.pas.motion.common.logic.util.MotionDeviceTypeHelper;
import com.dravera.pas.motion.common.model.DriveMotionCapability;
import com.dravera.pas.motion.common.model.DriveParameter;
import com.dravera.pas.motion.common.model.MotionDevice;

import java.util.List;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

public class ReplaceAllDriveParameterModifier
    extends AEMFModifier
{
    /**
     * Protected, so subclasses can target a different capability before modify() runs.
     */
    protected DriveMotionCapability _dmc;
    private List<DriveParameter> driveParameters;
    /**
     * When true, modify() saves the capability's resource after the replacement; the constructor
     * sets it to false.
     */
    private boolean saveResource = false;
    private MotionDevice motionDevice;


    /**
     * Instantiates a new replace all drive parameter modifier.
     *
     * @param driveParameters the drive parameters
     * @param dmc the dmc
     * @param motionDevice the motion device
     */
    public ReplaceAllDriveParameterModifier(List<DriveParameter> driveParameters, DriveMotionCapability dmc,
        MotionDevice motionDevice)
    {
        super();
        this.driveParameters = driveParameters;
        this._dmc = dmc;
        this.saveResource = false;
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
        // The list reference is taken before the removal step; the addAll below adds to this same
        // list object.
        EList<DriveParameter> driveParams = _dmc.getDriveParameters();

        // Removal goes through a helper built on the motion device, not through the capability
        // field, so the device and the capability passed in are expected to belong together.
        new DriveMotionCapabilityHelper(motionDevice).removeAllDriveParameters(false);

        // The caller's parameter objects themselves are added, in the caller's order; an empty
        // list leaves the capability with no parameters except what the next step touches.
        driveParams.addAll(driveParameters);

        // Default DPs are set to OFF.
        DriveParameterUtils.setDefaultDriveParameterOff(_dmc, motionDevice);
        if (saveResource)
        {
            // Saving happens after the defaults are switched off, so the saved file holds the
            // final state.
            EMFUtils.saveResource(_dmc.eResource());
        }
        // Observers are notified last, once parameters, defaults and any save are done.
        MotionDeviceTypeHelper.triggerModelChangeToMotionDevicesSoObserversWillBeNotified(motionDevice);
        return Status.OK_STATUS;
    }


    @Override
    public String getDescriptionForUndoableStack()
    {
        return Messages.Undoable_Set_Drive_Parameter;
    }


    /**
     * @see AEMFModifier#getModifiableObject()
     */
    @Override
    public EObject getModifiableObject()
    {
        // The capability is returned because its parameter list is what changes.
        return _dmc;
    }
}
