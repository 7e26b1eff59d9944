/*
 * Builds parameter placement IDs of the form "PAR_" plus an upper-case hex checksum of a
 * lower-cased logical id. Entity and device-manager IDs share one helper and a fixed prefix. The
 * system-entity variant appends the parent device name and release instead.
 */
package com.dravera.pas.sspbuildsystem.logic.util;

import com.dravera.pas.platform.core.utils.MD5Calculator;
import com.dravera.pas.sspbuildsystem.model.IEntity;
import com.dravera.pas.sspbuildsystem.model.ISystemEntity;
import com.dravera.pas.sspbuildsystem.model.dm.DeviceManager;

public class ParameterPlacementIDGenerator {

    /**
     * Example: with checksum text H and parent "Dev" release "2", this returns "PAR_" + H +
     * "Dev2". Only the logical id is lower-cased, so the name and release keep their case.
     */
    public static String generateID(ISystemEntity systemEntity, String parentDeviceName, String parentDeviceRelease) {
        StringBuilder str;
        final String checksum = MD5Calculator.toHexString(DocumentUtils.getMD5(systemEntity.getLogicalId().toLowerCase()));
        str = new StringBuilder(checksum.toUpperCase());
        final String ID = "PAR_" +
                str.toString() +
                parentDeviceName + parentDeviceRelease;

        return ID;
    }
    
    public static String generateID(IEntity entity) {
        return generateIDString(entity.getLogicalId());
    }
    
    public static String generateID(DeviceManager dm) {
        return generateIDString(dm.getLogicalId());
    }
    
    /**
     * Lower-casing first makes IDs that differ only by case identical; for example, "Dev1" and
     * "DEV1" give the same result.
     */
    private static String generateIDString(String deviceName) {
        StringBuilder str;
        final String checksum = MD5Calculator.toHexString(DocumentUtils.getMD5(deviceName.toLowerCase()));
        str = new StringBuilder(checksum.toUpperCase());
        
        final String ID =   "PAR_9BED494DE721AFCADEV" +
                            str;

        return ID;
    }

}
