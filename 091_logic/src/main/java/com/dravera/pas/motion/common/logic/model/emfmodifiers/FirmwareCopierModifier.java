/*
 * Copies the firmware versions of a source device's drive and controller capabilities onto the
 * matching capabilities of a destination device.
 */
package com.dravera.pas.motion.common.logic.model.emfmodifiers;

import com.dravera.pas.motion.common.logic.model.AEMFModifier;
import com.dravera.pas.motion.common.model.ControllerMotionCapability;
import com.dravera.pas.motion.common.model.DriveMotionCapability;
import com.dravera.pas.motion.common.model.FirmwareVersion;
import com.dravera.pas.motion.common.model.MotionDevice;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.emf.ecore.EObject;

public class FirmwareCopierModifier extends AEMFModifier {
  
  private DriveMotionCapability srcDrive;
  private DriveMotionCapability destDrive;
  
  private ControllerMotionCapability srcController;
  private ControllerMotionCapability destController;
  

  
  public FirmwareCopierModifier(MotionDevice source, MotionDevice dest){
    // The capabilities are captured here. modify works on the ones the devices held at
    // construction, even if they are replaced later.
    this.srcDrive = source.getDriveMotionCapability();
    this.destDrive = dest.getDriveMotionCapability();
    
    this.srcController = source.getControllerMotionCapability();
    this.destController = dest.getControllerMotionCapability();
  }
  
  @Override
  public String getDescriptionForUndoableStack() {
    return "update ProjectDevices FirmwareVersion";
  }

  @Override
  public EObject getModifiableObject() {
    // The destination's drive capability is reported as modified when it has one; otherwise its
    // controller capability is reported.
    EObject dest = this.destDrive;
    if ( dest == null )
      dest = this.destController;
    return dest;
  }

  @Override
  public IStatus modify() throws ExecutionException {
    IStatus ret = Status.OK_STATUS;
    FirmwareVersion fwv;
    if (this.srcDrive != null ){  
      fwv = this.srcDrive.getFirmwareVersion();
      // Each part is copied only when the source holds that capability and the capability has a
      // version. A missing version leaves the destination's value as it is.
      if ( fwv != null )
        this.destDrive.setFirmwareVersion(fwv);
    }
    if ( this.srcController != null ){
      fwv = this.srcController.getFirmwareVersion();
      if ( fwv != null )
        this.destController.setFirmwareVersion(fwv);
    }
    return ret;
  }

}
