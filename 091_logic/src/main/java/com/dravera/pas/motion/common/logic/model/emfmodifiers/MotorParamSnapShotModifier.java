package com.dravera.pas.motion.common.logic.model.emfmodifiers;

import com.dravera.pas.motion.common.logic.model.AEMFModifier;
import com.dravera.pas.motion.common.model.DriveMotionCapability;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.emf.ecore.EObject;

/**
 * The Class MotorParamSnapShotModifier sets a compacted version of all motor parameters to the model. The model
 * object is {@link DriveMotionCapability}.
 */
public class MotorParamSnapShotModifier
    extends AEMFModifier
{
    private final DriveMotionCapability driveCapability;

    private final String motorParamsSnapShot;


    /**
     * Instantiates a new motor param snap shot modifier.
     *
     * @param driveCapability the drive capability
     * @param snapShot the snap shot
     */
    public MotorParamSnapShotModifier(DriveMotionCapability driveCapability,
        String snapShot)
    {
        super();
        this.driveCapability = driveCapability;
        this.motorParamsSnapShot = snapShot;
    }


    @Override
    public IStatus modify() throws ExecutionException
    {
        // The snapshot string replaces any earlier value as a whole; it is not merged.
        this.driveCapability.setMotorParamsSnapShot(this.motorParamsSnapShot);
        return Status.OK_STATUS;
    }


    @Override
    public String getDescriptionForUndoableStack()
    {
        // This text is fixed here and not taken from Messages.
        return "Added motor params hashcode to model.";
    }


    @Override
    public EObject getModifiableObject()
    {
        return this.driveCapability;
    }

}
