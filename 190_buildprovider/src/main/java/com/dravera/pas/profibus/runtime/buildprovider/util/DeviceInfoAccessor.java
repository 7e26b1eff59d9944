/*
 * Copies a device's order number as text and its firmware release cycle number into fields at
 * construction, so later reads don't touch the device model.
 */
package com.dravera.pas.profibus.runtime.buildprovider.util;

import com.dravera.pas.sspbuildsystem.model.PilzDevice;

public class DeviceInfoAccessor {
    private String orderNo;
    private int releaseCycleNumber;
    
    public DeviceInfoAccessor(PilzDevice device) {
        this.orderNo = String.valueOf(device.getDeviceOrderNumber());
        this.releaseCycleNumber =  (int) device.getFirmwareInformation().getReleaseCycleNumber();
    }
    
    public String getOrderNo() { return orderNo; }
    public int getReleaseCycleNumber() { return releaseCycleNumber; }
}
