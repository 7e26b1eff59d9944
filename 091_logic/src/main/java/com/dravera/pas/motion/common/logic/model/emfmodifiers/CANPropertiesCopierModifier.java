/*
 * Modifier that copies the CAN address, channel number, node number and network level from one
 * connection properties object to another, leaving the destination's other properties unchanged.
 */
package com.dravera.pas.motion.common.logic.model.emfmodifiers;

import com.dravera.pas.motion.common.logic.internal.resources.Messages;
import com.dravera.pas.motion.common.logic.logging.MotionLogger;
import com.dravera.pas.motion.common.logic.model.AEMFModifier;
import com.dravera.pas.motion.common.model.MotionDevice;
import com.dravera.pas.motion.common.properties.propertiesmodel.ConnectionProperties;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.emf.ecore.EObject;

/**
 * Copies CAN specific properties from one Motion Device to another.
 * 
 */
public class CANPropertiesCopierModifier extends AEMFModifier
{
    private ConnectionProperties sourceProperties;
    private ConnectionProperties destinationProperties;

    /**
     * Constructor to copy CAN properties from one Motion Device to another
     * 
     * @param srcdevice
     * @param destDevice
     */
    public CANPropertiesCopierModifier(MotionDevice srcdevice, MotionDevice destDevice)
    {
        // The properties objects are read from the devices here, so a null device fails at
        // construction, and a device's properties object replaced later is not seen.
        this.sourceProperties = srcdevice.getConnectionProperties();
        this.destinationProperties = destDevice.getConnectionProperties();
    }

    /**
     * Constructor to copy CAN properties
     * 
     * @param srcConnectionProperties
     * @param destinationConnectionProperties
     */
    public CANPropertiesCopierModifier(ConnectionProperties srcConnectionProperties,
            ConnectionProperties destinationConnectionProperties)
    {
        // No null check is made; nulls only show up when modify runs.
        this.sourceProperties = srcConnectionProperties;
        this.destinationProperties = destinationConnectionProperties;
    }

    @Override
    public IStatus modify() throws ExecutionException
    {
        IStatus status = null;
        try
        {
            // Values are set one by one; if a later getter or setter throws, the values already
            // copied stay on the destination.
            this.destinationProperties.setCanaddress(this.sourceProperties.getCanaddress());
            this.destinationProperties.setCanchannelnumber(this.sourceProperties.getCanchannelnumber());
            this.destinationProperties.setCannodenumber(this.sourceProperties.getCannodenumber());
            this.destinationProperties.setNetworklevel(this.sourceProperties.getNetworklevel());
            status = Status.OK_STATUS;
        }
        // CHECKSTYLE:OFF: allow illegalCatch
        catch (Exception e)
        {
            MotionLogger.getLog().log(new Status(IStatus.ERROR, "com.dravera.pas.motion.common.logic", e.getMessage(), e)); //$NON-NLS-1$
            status = Status.CANCEL_STATUS; // Should signal no action taken
        }
        // CHECKSTYLE:ON
        return status;

    }

    @Override
    public String getDescriptionForUndoableStack()
    {
        return Messages.Undoable_Copying_CAN_Properties;
    }

    @Override
    public EObject getModifiableObject()
    {
        // The destination properties object, not a device, is what this modifier reports as
        // changed.
        return this.destinationProperties;
    }
}
