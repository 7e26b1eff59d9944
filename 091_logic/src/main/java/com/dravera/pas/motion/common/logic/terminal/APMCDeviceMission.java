package com.dravera.pas.motion.common.logic.terminal;

import com.dravera.pas.motion.common.logic.device.PMCDevice;
import com.dravera.pas.motion.common.model.MotionDevice;

/**
 * <p>
 * This mission class offers useful things that are used by all PMCMissions to run a mission on a {@link PMCDevice}.
 * </p>
 * 
 * @see ARawDeviceMission
 */
abstract public class APMCDeviceMission extends ARawDeviceMission {

  /**
   * Constructor.
   *
   * @param device
   *          The motion device to send the data to
   */
  public APMCDeviceMission(MotionDevice device) {
    // Every mission wraps its motion device in a new PMCDevice, which getPMCDevice relies on when
    // it casts.
    super (new PMCDevice(device));
  }
  
  public PMCDevice getPMCDevice() {
	  return (PMCDevice)getRawDevice();
  }

  public MotionDevice getMotionDevice() {
	  return getPMCDevice().getMotionDevice();
  }
  
  protected void setMotionDevice(MotionDevice device){ 
	  getPMCDevice().setMotionDevice(device);
  }

  @Override
  protected void initCommDelayInformant() {
      // This does not fall back to a default, so the informant stays unset when the device or _oc
      // is null.
      if ((this.getPMCDevice()!=null)&&(this._oc!=null)) {
          this.setCommDelayInformant(new PMCdeviceCommDelayInformant(this.getPMCDevice(),this._oc.getConnectionSettings()));
      }
  }

}
