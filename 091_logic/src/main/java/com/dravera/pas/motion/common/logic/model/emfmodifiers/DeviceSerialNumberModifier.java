/*
 * Sets the serial numbers of a device's controller and drive capabilities, then saves the device's
 * resource. The constructors sort the given numbers into a controller number and a drive number by
 * the device's category and set the one that category does not use to empty. modify writes them
 * into the device's motion configurations, also sets the SERIALNO drive parameter for drive
 * devices, and saves. A save failure becomes an ExecutionException carrying the I/O message.
 */
package com.dravera.pas.motion.common.logic.model.emfmodifiers;

import com.dravera.pas.motion.common.logic.internal.resources.Messages;
import com.dravera.pas.motion.common.logic.model.AEMFModifier;
import com.dravera.pas.motion.common.logic.model.EMFResourceModifier;
import com.dravera.pas.motion.common.logic.model.EMFUtils;
import com.dravera.pas.motion.common.logic.util.MotionDeviceInspectorUtils;
import com.dravera.pas.motion.common.logic.util.MotionDeviceTypeHelper;
import com.dravera.pas.motion.common.model.ControllerMotionCapability;
import com.dravera.pas.motion.common.model.DriveMotionCapability;
import com.dravera.pas.motion.common.model.DriveParamaterSaveType;
import com.dravera.pas.motion.common.model.MotionConfiguration;
import com.dravera.pas.motion.common.model.MotionDevice;

import java.io.IOException;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.emf.ecore.EObject;

public class DeviceSerialNumberModifier extends AEMFModifier {

   private MotionDevice device;
   private String controllerSerialNumber;
   private String driveSerialNumber;

   /**
    * @deprecated this constructor only assigns the given serial number to the drive or controller, but not to both
    */
   @Deprecated
   public DeviceSerialNumberModifier(MotionDevice device, String serialNumber) {
      this.device = device;
      // The single number goes to the controller for controller and controller-drive devices, and
      // to the drive only for pure drives. A controller-drive device given S therefore ends with
      // controller S and an empty drive number.
      distributeSerialNumber(serialNumber);
   }

   public DeviceSerialNumberModifier(MotionDevice device, String serialNumberController, String serialNumberDrive) {
      this.device = device;
      // Given C1 and D1, a controller-drive device keeps both, a drive keeps only D1 and a
      // controller only C1. Any other category clears both.
      distributeSerialNumbers(serialNumberController, serialNumberDrive);
   }

   @Override
   public IStatus modify() throws ExecutionException {

      // applySerialNumbers casts by position. For a controller-drive device it expects the
      // controller capability at index 0 and the drive capability at index 1; for the other
      // categories it expects the one capability at index 0.
      MotionConfiguration[] motionConfigurations = MotionDeviceInspectorUtils.getMotionConfigurations(device);

      // A null or empty array skips only this step; the drive parameter and the save below still
      // run.
      if (motionConfigurations != null && motionConfigurations.length > 0) {
         applySerialNumbers(motionConfigurations);
      }

      //Do the extra work for drive capability as there are two elements to modify
      DriveMotionCapability driveMotionCapability = device.getDriveMotionCapability();
      // SERIALNO is written only when the device holds a drive capability and the type helper
      // classes it as a drive.
      if (driveMotionCapability != null && MotionDeviceTypeHelper.isDeviceDrive(device, false)) {
         applyDriveSerialNumber(driveMotionCapability, driveSerialNumber);
      }

      try {
         // The whole resource holding the device is saved, so other pending changes in it are
         // written as well. The device must already be in a resource.
         this.device.eResource().save(EMFUtils.getSaveOptions());
      } catch (IOException e) {
         throw new ExecutionException(e.getMessage());
      }

      return Status.OK_STATUS;
   }

   private void distributeSerialNumber(String serialNumber) {
      // The category is read from the device type here, at construction, and read again in
      // applySerialNumbers when modify runs. A type change in between can pair the stored numbers
      // with a different category.
      MotionDeviceTypeHelper.Category category = MotionDeviceTypeHelper.getCategoryForDeviceType(device.getDeviceType());
      switch (category) {
         case CONTROLLER_DRIVE:
            this.controllerSerialNumber = serialNumber;
            this.driveSerialNumber = "";
            break;

         case DRIVE:
            this.driveSerialNumber = serialNumber;
            this.controllerSerialNumber = "";
            break;

         case CONTROLLER:
            this.controllerSerialNumber = serialNumber;
            this.driveSerialNumber = "";
            break;

         default:
            this.controllerSerialNumber = "";
            this.driveSerialNumber = "";
            break;
      }
   }

   private void distributeSerialNumbers(String serialNumberController, String serialNumberDrive) {
      MotionDeviceTypeHelper.Category category = MotionDeviceTypeHelper.getCategoryForDeviceType(device.getDeviceType());
      switch (category) {
         case CONTROLLER_DRIVE:
            this.controllerSerialNumber = serialNumberController;
            this.driveSerialNumber = serialNumberDrive;
            break;

         case DRIVE:
            this.driveSerialNumber = serialNumberDrive;
            this.controllerSerialNumber = "";
            break;

         case CONTROLLER:
            this.driveSerialNumber = "";
            this.controllerSerialNumber = serialNumberController;
            break;

         default:
            this.controllerSerialNumber = "";
            this.driveSerialNumber = "";
            break;
      }
   }

   private void applyDriveSerialNumber(DriveMotionCapability driveMotionCapability, String serialNumber)
         throws ExecutionException {
      // This runs without undo support and updates an existing SERIALNO parameter or appends a new
      // NORMAL one. It then notifies the device's observers.
      DriveParameterModifier actualDriveParameterModifier = new DriveParameterModifier(
            "SERIALNO",
            serialNumber,
            DriveParamaterSaveType.NORMAL,
            driveMotionCapability, this.device);

      EMFResourceModifier.modifyWithoutUndoRedoSupport(actualDriveParameterModifier);
   }

   private void applySerialNumbers(final MotionConfiguration[] motionConfigurations) {
      ControllerMotionCapability controllerMotionCapability = null;
      DriveMotionCapability driveMotionCapability = null;

      // Only the capabilities that match the category are written; the default branch touches
      // none.
      MotionDeviceTypeHelper.Category category = MotionDeviceTypeHelper.getCategoryForDeviceType(device.getDeviceType());
      switch (category) {
         case CONTROLLER_DRIVE:
            controllerMotionCapability = (ControllerMotionCapability) motionConfigurations[0];
            driveMotionCapability = (DriveMotionCapability) motionConfigurations[1];
            controllerMotionCapability.setSerialNumber(controllerSerialNumber);
            driveMotionCapability.setSerialNumber(driveSerialNumber);
            break;

         case DRIVE:
            driveMotionCapability = (DriveMotionCapability) motionConfigurations[0];
            driveMotionCapability.setSerialNumber(driveSerialNumber);
            break;

         case CONTROLLER:
            controllerMotionCapability = (ControllerMotionCapability) motionConfigurations[0];
            controllerMotionCapability.setSerialNumber(controllerSerialNumber);
            break;

         default:
            controllerMotionCapability = null;
            driveMotionCapability = null;
            break;
      }

   }

   @Override
   public String getDescriptionForUndoableStack() {
      return Messages.Undoable_Setting_Device_Serial;
   }

   @Override
   public EObject getModifiableObject() {
      return this.device;
   }

}
