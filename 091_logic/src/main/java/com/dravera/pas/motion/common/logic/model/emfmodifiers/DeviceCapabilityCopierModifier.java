/*
 * Replaces one part of a device, namely its connection properties, controller capability or drive
 * capability, with a deep copy of a source object. modify copies the source with EcoreUtil and
 * picks the setter by the source's runtime type. It hands the copy to the destination device, then
 * saves the device's resource when there is one. The destination passed in is only tested for
 * null; its field is overwritten by the copy, and the apply helpers read that field, so they
 * depend on the copy having been made first.
 */
package com.dravera.pas.motion.common.logic.model.emfmodifiers;

import com.dravera.pas.motion.common.logic.internal.resources.Messages;
import com.dravera.pas.motion.common.logic.model.AEMFModifier;
import com.dravera.pas.motion.common.logic.model.wrapper.MotionProjectManager;
import com.dravera.pas.motion.common.model.ControllerMotionCapability;
import com.dravera.pas.motion.common.model.DriveMotionCapability;
import com.dravera.pas.motion.common.model.MotionDevice;
import com.dravera.pas.motion.common.properties.propertiesmodel.ConnectionProperties;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.util.EcoreUtil;

/**
 * Copies a device property or capability onto the destination device.
 */
public class DeviceCapabilityCopierModifier extends AEMFModifier {
   private EObject source;
   private EObject destination;
   private MotionDevice destinationDevice;

   public DeviceCapabilityCopierModifier(
         EObject source,
         EObject destination, final MotionDevice destinationDevice) {
      this.source = source;
      this.destination = destination;
      this.destinationDevice = destinationDevice;
   }

   @Override
   public IStatus modify() throws ExecutionException {
      if (this.destination != null && this.source != null) {

         // EcoreUtil.copy also copies everything the source contains, so the device gets its own
         // objects and the source stays as it was.
         this.destination = EcoreUtil.copy(this.source);

         // A source of any other type is still copied but is not set on the device; the save and
         // the OK status follow all the same.
         if (this.source instanceof ConnectionProperties) {
            applyConnectionProperties();
         } else if (this.source instanceof ControllerMotionCapability) {
            applyControllerCapability();
         } else if (this.source instanceof DriveMotionCapability) {
            applyDriveCapability();
         }

         Resource resource = this.destinationDevice.eResource();
         // A device not held in any resource has nothing to save, so the save is skipped.
         if (resource != null && resource.getContents() != null) {
            MotionProjectManager.getInstance()
                  .saveResourceOf(this.destinationDevice);
         }
      }
      // OK is returned even when the source or the destination is null and nothing was done.
      return Status.OK_STATUS;
   }

   private void applyConnectionProperties() {
      this.destinationDevice.setConnectionProperties(
            (ConnectionProperties) this.destination);
   }

   private void applyControllerCapability() {
      this.destinationDevice.setControllerMotionCapability(
            (ControllerMotionCapability) this.destination);
   }

   private void applyDriveCapability() {
      this.destinationDevice.setDriveMotionCapability(
            (DriveMotionCapability) this.destination);
   }

   @Override
   public String getDescriptionForUndoableStack() {
      return Messages.Undoable_Copied_Device_Property;
   }

   @Override
   public EObject getModifiableObject() {

      return this.destinationDevice;
   }
}
