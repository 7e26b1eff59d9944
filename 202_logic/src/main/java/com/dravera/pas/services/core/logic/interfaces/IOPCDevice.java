package com.dravera.pas.services.core.logic.interfaces;

import com.dravera.pas.platform.model.ChildSideOfReference;

public interface IOPCDevice {
	
	/**
	 * Upper limit on OPC devices.
	 */
	public static final int MAX_OPC_DEVICES = 4;
	
	public String getName();
	
	public String getIpAddress();
		
	/**
	 * Sets the OPC Server type, allowed values:
	 * <ul>
	 * <li>{@code UA} or {@code DA} to indicate there is an OPC Server</li>
	 * <li>{@code NONE} to disable the OPC Server</li>
	 * </ul>
	 * @param type 	the OPC Server type
	 */
	public void setOPCServer(OPCType type);
	
	/**
	 * True when an OPC server is configured, i.e. the type is not NONE.
	 */
	public boolean isOPCServer();
	
	public boolean isOPCReadOnlyCapable();

	public boolean isOPCUACapable();
	
	public boolean isOPCUAFixedPointCapable();

	public boolean isOPCUAConfigurableArrayAccessCapable();

	/**
	 * Returns {@code true}, if the Engineering Station is parameterized 
	 * as required for OPC Classic. Else, it returns {@code false}
	 * @return	a boolean value
	 */
	public boolean isOPCClassicCapable();
	
	/**
	 * Returns the enum state of the OPC Server. The following constant values can be returned:
	 * <ul>
	 * <li>{@code NONE} means disabled</li>
	 * <li>{@code DA} means OPC Classic enabled</li>
	 * <li>{@code UA} means OPC UA enabled</li>
	 * </ul>
	 * @return
	 */
	public OPCType getOPCType();
	
	/**
	 * The Version of the OPC Device.
	 * @return {@code int}
	 */
	public int getDeviceVersion();
		
	/**
	 * get the listening port of the OPC server
     *
	 * @return port as string
	 */
	public String getPort();
	
	/**
	 * Set the listening port of the OPC server.
     *
     * @param port as string
	 */
	public void setPort(String port);

	/**
	 * Get the read only port.
     *
     * @return port as string
	 */
	public String getReadOnlyPort();
	
	/**
	 * Set the read only port.
     *
     * @param port
	 */
	public void setReadOnlyPort(String port);
	
	/**
	 * Indicates whether a read-only connection using an OPC server client is allowed.
     *
     * @return true if a read-only connection using an OPC server client is allowed
	 */
	public boolean isReadOnlyAccessEnabled();
	
	/**
	 * Enables the read only access and initialises some read only values 
	 */
	public void setReadOnlyAccessEnabled(boolean enabled);
	
	/**
	 * Set the IP address of the OPC connection.
     *
     * @param ipAddress
	 */
	public void setOPCConnectionIPAddress(String ipAddress);
	
	/**
	 * Returns the address set with setOPCConnectionIPAddress.
	 */
	public String getOPCConnectionIPAddress();

	/**
	 *
	 * @param <T>
	 * @param class_
	 * @return The requested child on CPU.
	 */
	<T extends ChildSideOfReference> T getConfigurationOnDevice(Class<T> class_);

	/**
	 * Short code for the array access mode, usable only where
	 * isOPCUAConfigurableArrayAccessCapable holds.
	 */
	short getArrayAccessType();
	void setArrayAccessType(short type);
	
	/**
	 * NONE means disabled, DA means OPC Classic and UA means OPC UA.
	 */
	public static enum OPCType {
    	
        /**NONE*/
        NONE(),
        
        /**UA*/
        UA(),
        
        /**DA*/
        DA();
        
    } 
}
