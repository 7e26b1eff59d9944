package com.dravera.pas.profinet.runtime.nogen.model.util;

import com.dravera.pas.sspbuildsystem.model.PilzDevice;

/**
 * Container holding essential data (order number and release cycle number)
 * read from a Pilz device.
 * 
 *
 */
public class DeviceInfoAccessor {

  private String orderNo;
  private int releaseCycleNumber;


  public DeviceInfoAccessor(final PilzDevice device) {
    // Both values are read once at construction, so later changes to the device's firmware
    // information are not seen by this object.
    this.orderNo = String.valueOf(device.getDeviceOrderNumber());
    // The release cycle number is narrowed to int by a cast; a value outside int range would wrap
    // rather than fail.
    this.releaseCycleNumber = (int) device.getFirmwareInformation().getReleaseCycleNumber();
  }



  /**
   * Returns order no.
   * 
   * @return Order no.
   */
  public String getOrderNo() {
    return this.orderNo;
  }



  /**
   * Returns release cycle number (RCN).
   * 
   * @return RCN
   */
  public int getReleaseCycleNumber() {
    return this.releaseCycleNumber;
  }

}
