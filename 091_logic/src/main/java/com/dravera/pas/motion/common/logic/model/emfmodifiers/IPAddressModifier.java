/*
 * Sets the IP address in a device's connection properties as an undoable model change.
 */
package com.dravera.pas.motion.common.logic.model.emfmodifiers;

import com.dravera.pas.motion.common.logic.internal.resources.Messages;
import com.dravera.pas.motion.common.logic.model.AEMFModifier;
import com.dravera.pas.motion.common.model.MotionDevice;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.emf.ecore.EObject;

public class IPAddressModifier extends AEMFModifier {

   private MotionDevice device;
   private String ipAddress;

   public IPAddressModifier(MotionDevice device, String ipAddress)

   {
      this.device = device;
      this.ipAddress = ipAddress;
   }

   @Override
   public IStatus modify() throws ExecutionException {
      // The address string is stored as given. The device must already have connection properties.
      this.device.getConnectionProperties().setIpAddress(ipAddress);

      return Status.OK_STATUS;
   }

   @Override
   public String getDescriptionForUndoableStack() {
      return Messages.Undoable_Modify_IP_Address;
   }

   @Override
   public EObject getModifiableObject() {
      // The connection properties are looked up on each call, so the object reported is whatever
      // the device holds at that moment.
      return this.device.getConnectionProperties();
   }

}
