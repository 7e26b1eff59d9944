/*
 * Holds a device MD5 and an OPC-server flag as a Java-serializable value. DeviceInfoSerializer
 * writes it behind a fixed header and reads it back with a stream that accepts only this class and
 * byte arrays.
 */
package com.dravera.pas.sspbuildsystem.logic.serializeddeviceinfo;

import java.io.Serializable;

public class SerializedDeviceInfo implements Serializable
{

    static final long serialVersionUID = -2031677333377256133L;

    private static final int formatVersion = 1;
    
    /**
     * This is set to formatVersion only when the object is constructed. Deserialization skips
     * field initialisers, so an object that was read back carries the stored revision, or 0 if the
     * stream had no such field.
     */
    private int revision = formatVersion;

    private byte[] deviceMd5;
    
    private boolean opcServer;
    
    /**
     * 
     * @return MD5 of System Device
     */
    public byte[] getDeviceMd5()
    {
        return deviceMd5;
    }
    
    /**
     * 
     * @return true if system device is used as OPC server
     */
    public boolean isOpcServer()
    {
        return opcServer;
    }
    
    public SerializedDeviceInfo(byte[] deviceMd5, boolean opcServer)
    {
        this.deviceMd5 = deviceMd5;
        this.opcServer = opcServer;
    }
    
    /**
     * @see java.lang.Object#toString()
     */
    @Override
    public String toString()
    {
        return
                SerializedDeviceInfo.class + "\n" +
                "isOpcServer = " + opcServer + "\n" +
                "deviceMd5 = " + deviceMd5 ;
    }
}
