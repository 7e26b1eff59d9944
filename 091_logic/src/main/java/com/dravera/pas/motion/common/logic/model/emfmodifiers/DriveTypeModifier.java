/*
 * Sets the device type of a motion device as an undoable model change.
 */
package com.dravera.pas.motion.common.logic.model.emfmodifiers;

import com.dravera.pas.motion.common.logic.model.AEMFModifier;
import com.dravera.pas.motion.common.model.DeviceType;
import com.dravera.pas.motion.common.model.MotionDevice;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.emf.ecore.EObject;

public class DriveTypeModifier extends AEMFModifier
{

   private final MotionDevice motionDevice;
   private final DeviceType deviceType;

   public DriveTypeModifier(final MotionDevice motionDevice, final DeviceType deviceType)
   {

      this.motionDevice = motionDevice;
      this.deviceType = deviceType;
   }

   @Override
   public IStatus modify() throws ExecutionException
   {

      // DeviceSerialNumberModifier derives its device category from this type, so the type set
      // here decides where it places serial numbers.
      this.motionDevice.setDeviceType(this.deviceType);
      return Status.OK_STATUS;
   }

   @Override
   public String getDescriptionForUndoableStack()
   {

      // A fixed literal description, not a bundle message.
      return "Setting Device Type."; //$NON-NLS-1$
   }

   @Override
   public EObject getModifiableObject()
   {

      return this.motionDevice;
   }

}
