/*
 * Holds one device's online state for a sync check: the MD5 info read from build output, the
 * operation notifier container, and flags for sync, contact failure, OPC server and backup.
 * updateDeviceSyncStatus and informCannotContactDevice act as a pair. Recording a sync result
 * clears the contact-failure flag, while reporting a failure sets it and leaves the sync flag
 * untouched.
 */
package com.dravera.pas.platform.online.logic.projectsync;

import com.dravera.pas.services.core.model.services.BasePasDevice;
import com.dravera.pas.sspbuildsystem.document.devicemd5.IDeviceMD5Info;

/**
 * Container for the online status of a device
 * 
 * 
 */
public class DeviceStatus extends BasePasDevice implements IDeviceStatus {

	private boolean isPowerFlowRunning;

	private boolean isForceRunning;

	private boolean isVarWatchRunning;
	
	/**
	 * Starts false, so a device that no check has updated reads as out of sync.
	 */
	private boolean isInSync = false;
	
	private boolean isOpcServer = false;
	
	/**
	 * Set by informCannotContactDevice and cleared only by updateDeviceSyncStatus.
	 */
	private boolean unableToContactDevice = false;
	
	private OperNotifierContainer _opContainer;
	
	private IDeviceMD5Info _deviceInfo;
	
	private boolean _backupSet;

	/**
	 * Used by OnlineStatusManager, which passes either a shared container from its map or a new
	 * one.
	 */
	public DeviceStatus(String pDeviceName, OperNotifierContainer pContainer, IDeviceMD5Info pDeviceInfo){
		super();
		_opContainer = pContainer;
		_deviceInfo = pDeviceInfo;
		setDeviceName(pDeviceName);
	}
	
	/**
	 * Leaves the operation container null, so getOperationContainer returns null for a status
	 * built this way.
	 */
	public DeviceStatus(String pDeviceName, IDeviceMD5Info pDeviceInfo){
		super();
		_deviceInfo = pDeviceInfo;
		setDeviceName(pDeviceName);
	}
	/**
	 * Leaves both the operation container and the MD5 info null.
	 */
	public DeviceStatus(String pDeviceName){
		super();
		setDeviceName(pDeviceName);
	}
	
	public OperNotifierContainer getOperationContainer(){
		return _opContainer;
	}
	
	/*
	 * (non-Javadoc)
	 * @see com.dravera.pas.platform.online.logic.projectsync.IDeviceStatus#isForcingRunningOnDevice()
	 */
	public boolean isForcingRunningOnDevice() {
		return isForceRunning;
	}

	/*
	 * (non-Javadoc)
	 * @see com.dravera.pas.platform.online.logic.projectsync.IDeviceStatus#isPowerFlowRunningOnDevice()
	 */
	public boolean isPowerFlowRunningOnDevice() {
		return isPowerFlowRunning;
	}

	/*
	 * (non-Javadoc)
	 * @see com.dravera.pas.platform.online.logic.projectsync.IDeviceStatus#isVarWatchRunningOnDevice()
	 */
	public boolean isVarWatchRunningOnDevice() {
		return isVarWatchRunning;
	}
	
	/*
	 * (non-Javadoc)
	 * @see com.dravera.pas.platform.online.logic.projectsync.IDeviceStatus#isDeviceInSync()
	 */
	public boolean isDeviceInSync(){
		return isInSync;
	}
	
	/*
	 * (non-Javadoc)
	 * @see com.dravera.pas.platform.online.logic.projectsync.IDeviceStatus#updateDeviceSyncStatus(boolean)
	 */
	public void updateDeviceSyncStatus(boolean pIsSynched){
		isInSync = pIsSynched;
		// A later successful check thus replaces an earlier contact failure.
		unableToContactDevice = false;
	}
	/*
	 * (non-Javadoc)
	 * @see com.dravera.pas.platform.online.logic.projectsync.IDeviceStatus#isUnableToContactDevice()
	 */
	public boolean isUnableToContactDevice(){		
		return unableToContactDevice;
	}
	
	/*
	 * (non-Javadoc)
	 * @see com.dravera.pas.platform.online.logic.projectsync.IDeviceStatus#getDeviceInfo()
	 */
	public IDeviceMD5Info getDeviceInfo() {
		return this._deviceInfo;
	}
	
	/*
	 * (non-Javadoc)
	 * @see com.dravera.pas.platform.online.logic.projectsync.IDeviceStatus#informCannotContactDevice()
	 */
	public void informCannotContactDevice(){
		// isInSync keeps its last value; OnlineStatusManager reads this flag first and skips the
		// sync flag for an unreachable device.
		unableToContactDevice = true;
	}

	/*
	 * (non-Javadoc)
	 * @see com.dravera.pas.platform.online.logic.projectsync.IDeviceStatus#isOpcServer()
	 */
	public boolean isOpcServer() {
		return isOpcServer;
	}

	/*
	 * (non-Javadoc)
	 * @see com.dravera.pas.platform.online.logic.projectsync.IDeviceStatus#setOpcServer(boolean)
	 */
	public void setOpcServer(boolean isOpcServer) {
		this.isOpcServer = isOpcServer;
	}

	/*
	 * (non-Javadoc)
	 * @see com.dravera.pas.platform.online.logic.projectsync.IDeviceStatus#isBackupEnabled()
	 */
	public boolean isBackupEnabled(){
		return _backupSet;
	}
	
	/*
	 * (non-Javadoc)
	 * @see com.dravera.pas.platform.online.logic.projectsync.IDeviceStatus#setBackupEnabled(boolean)
	 */
	public void setBackupEnabled(boolean enabled){
		_backupSet = enabled;
	}
	
}
