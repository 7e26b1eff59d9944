package com.dravera.pas.motion.common.gui.editors;

import com.dravera.pas.motion.common.model.MotionDevice;

/**
 * Interface for motion device editors.
 *
 */
public interface IMotionDeviceEditor
{
   /**
    * Handle the device delete from the model.
    *
    * @param driveToBeDeleted the device to be deleted.
    */
   public void handleDeleteOfDevice(MotionDevice driveToBeDeleted);

   /**
    * Gets the editor composite belonging to the editor.
    *
    * @return the editor composite.
    */
   public IEditorComposite getEditorComposite();

   /**
    * Gets the device linked with the editor.
    *
    * @return the device belonging to the editor.
    */
   public MotionDevice getDevice();

   /**
    * Performs the in sync of the device.
    */
   public void performSync();
}
