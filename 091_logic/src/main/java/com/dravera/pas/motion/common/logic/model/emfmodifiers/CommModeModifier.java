/*
 * Modifier that sets a motion device's communication mode and then triggers a model change on the
 * device so its observers are notified.
 */
package com.dravera.pas.motion.common.logic.model.emfmodifiers;

import com.dravera.pas.motion.common.logic.internal.resources.Messages;
import com.dravera.pas.motion.common.logic.model.AEMFModifier;
import com.dravera.pas.motion.common.logic.util.MotionDeviceTypeHelper;
import com.dravera.pas.motion.common.model.CommMode;
import com.dravera.pas.motion.common.model.MotionDevice;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.emf.ecore.EObject;

public class CommModeModifier extends AEMFModifier
{
    private CommMode commMode;
    private MotionDevice motionDevice;

    /**
     * The second argument is the mode to apply, stored as given.
     */
    public CommModeModifier(MotionDevice motionDevice, CommMode currentMode)
    {
        this.motionDevice = motionDevice;
        this.commMode = currentMode;
    }

    @Override
    public IStatus modify() throws ExecutionException
    {
        // The mode is set before the trigger so observers see the new value.
        this.motionDevice.setCommunicationMode(this.commMode);
        MotionDeviceTypeHelper.triggerModelChangeToMotionDevicesSoObserversWillBeNotified(this.motionDevice);
        return Status.OK_STATUS;
    }

    @Override
    public String getDescriptionForUndoableStack()
    {
        // Appends the mode's toString to the message, so a null mode throws a NullPointerException
        // here.
        return Messages.Undoable_Set_Communication_Mode + " " + commMode.toString(); //$NON-NLS-1$
    }

    @Override
    public EObject getModifiableObject()
    {
        return motionDevice;
    }
}
