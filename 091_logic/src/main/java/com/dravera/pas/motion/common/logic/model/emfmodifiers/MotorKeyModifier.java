/*
 * Writes a motor type key onto a drive capability. The constructor only stores the capability and
 * the key. The setter runs only when modify() is called, so the model is unchanged until then. A
 * null key is passed on as given.
 */
package com.dravera.pas.motion.common.logic.model.emfmodifiers;

import com.dravera.pas.motion.common.logic.model.AEMFModifier;
import com.dravera.pas.motion.common.model.DriveMotionCapability;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.emf.ecore.EObject;

/**
 * This modifier modifies the attribute DriveMotionCapability.motorTypeKey
 * 
 */
public class MotorKeyModifier
    extends AEMFModifier
{
    private DriveMotionCapability driveCapability;
    private String motorKey;


    /**
     * Instantiates a new modifier.
     *
     * @param driveCapability the drive capability
     * @param motorKey the motor key
     */
    public MotorKeyModifier(DriveMotionCapability driveCapability,
        String motorKey)
    {
        super();
        this.driveCapability = driveCapability;
        this.motorKey = motorKey;
    }


    @Override
    public IStatus modify() throws ExecutionException
    {
        // No comparison with the current key is made; the same key is written again if it is
        // already set.
        this.driveCapability.setMotorTypeKey(this.motorKey);
        return Status.OK_STATUS;
    }


    @Override
    public String getDescriptionForUndoableStack()
    {
        // The description is a fixed literal here, not a Messages entry.
        return "Set Motor Key";
    }


    @Override
    public EObject getModifiableObject()
    {
        // The capability itself is the object whose attribute changes.
        return this.driveCapability;
    }

}
