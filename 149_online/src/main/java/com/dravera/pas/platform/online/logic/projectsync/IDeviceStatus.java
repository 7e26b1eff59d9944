package com.dravera.pas.platform.online.logic.projectsync;

import com.dravera.pas.services.core.model.services.IBasePasDevice;
import com.dravera.pas.sspbuildsystem.document.devicemd5.IDeviceMD5Info;

/**
 * Callers check isUnableToContactDevice before isDeviceInSync, because the sync flag keeps its old
 * value after a failed contact.
 */
public interface IDeviceStatus extends IBasePasDevice {

	/**
	 * @return true if forcing is active on the device
	 */
	public boolean isForcingRunningOnDevice();

	/**
	 * @return true if power flow is running on the device
	 */
	public boolean isPowerFlowRunningOnDevice();

	/**
	 * @return true if var watch is running on the device
	 */
	public boolean isVarWatchRunningOnDevice();

	/**
	 * This will return true if this project is ALMOST in sync with the running device
	 * <b>NOTE:</b> that the MD5 of the log-letcionalAndPhysialView is not taken into account
	 * 
	 * @return true if the device is in sync.
	 */
	public boolean isDeviceInSync();

	/**
	 * Updates the sync status of this device
	 * @param pIsSynched - true if the device is in sync
	 */
	public void updateDeviceSyncStatus(boolean pIsSynched);

	/**
	 * Sets this to is an opc server.
	 * @param isOpcServer
	 */
	public void setOpcServer(boolean isOpcServer);

	/**
	 * @return true if this is an opc server
	 */
	public boolean isOpcServer();
	
	/**
	 * Informs this device that we failed to contact it.
	 */
	public void informCannotContactDevice();
	
	/**
	 * @return true if we were unable to contact this device
	 */
	public boolean isUnableToContactDevice();

	/**
	 * @return the device info that has been downloaded by the online status check.
	 */
	public IDeviceMD5Info getDeviceInfo();
	
	/**
	 * Sets the backup status of this device.
	 * @param enabled - true if the backup is enabled.
	 */
	public void setBackupEnabled(boolean enabled);
	
	/**
	 * @return the backup status of this device.
	 */
	public boolean isBackupEnabled();

}
