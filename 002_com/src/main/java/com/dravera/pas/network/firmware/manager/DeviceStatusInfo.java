/*
 * Holds one progress table row as three package-visible strings (device name, status and failure
 * text); FwUpdateResponseFilter reads the failure text directly.
 */
package com.dravera.pas.network.firmware.manager;

public class DeviceStatusInfo {
    
    String _deviceName;

    String _deviceStatus;

    String _failure;
    
    /**
     * @param deviceName
     * @param status
     * @param failure
     */
    public DeviceStatusInfo(final String deviceName, final String status, final String failure) {
        
        _deviceName = deviceName;
        _deviceStatus = status;
        _failure = failure;
    }
    
}
