/*
 * Builds per-device status lists for the active project and reduces them to a sync verdict.
 * createNewProjectStatus makes a fresh DeviceStatus for each name, filling its MD5 info from the
 * project's bin folder and its order and release-cycle numbers from the device service.
 * getOnlineProjectStatusForDeviceList passes that list to the project sync checker unless a build
 * check is requested and a build is required. The checkProjectOnlineSyncStatus overloads turn the
 * list into one boolean, and one of them reports reasons through an IMessageDisplay. Operation
 * notifier containers sit in a map keyed by device name, and only getOnlineOperationNotifier adds
 * to it.
 */
package com.dravera.pas.platform.online.logic.projectsync;

import com.dravera.pas.platform.communication.service.RuntimeUtils;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.internal.PASMessages;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.services.core.logic.PASServicePlugin;
import com.dravera.pas.services.core.logic.interfaces.ISSPDevice;
import com.dravera.pas.services.core.logic.interfaces.ISSPDeviceService;
import com.dravera.pas.sspbuildsystem.document.devicemd5.IDeviceContentPersistanceManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.apache.log4j.Logger;
import org.eclipse.osgi.util.NLS;

/**
 * This is a singleton manager for handling online synchronization status
 * for devices in a project.
 *  
 * 
 */
public class OnlineStatusManager implements IOnlineStatusManager {
	
	/**
	 * Passed as is to request the build check; callers pass !BUILD_CHECK_REQUIRED (false) to skip
	 * it.
	 */
	private static final boolean BUILD_CHECK_REQUIRED= true;
	
	//map to live state of the onlineoperations of the device
	private HashMap<String, OperNotifierContainer> _onlineOpertationMap = new HashMap<String, OperNotifierContainer>();
	
	/**
	 * @return the platform logger.
	 */
	public static Logger getLogger() {
		// Fetched from the platform on every call rather than cached.
		return PlatformCorePlugin.getLogger(OnlineStatusManager.class);
	}
	
	/*
	 * (non-Javadoc)
	 * @see com.dravera.pas.platform.online.logic.projectsync.IOnlineStatusManager#getAllDevices()
	 */
	public Iterable<String> getAllDevices() {
		// Names follow the order the device service returns and form an empty list when the active
		// project has no SSP devices.
		List<String> names = new ArrayList<String>();
		List<ISSPDevice> devices = ((ISSPDeviceService) PASServicePlugin
				.getPASService(ISSPDeviceService.class)).getAllSSPDevicesInActiveProject();
		for (ISSPDevice sspDevice : devices) {
			names.add(sspDevice.getName());
		}
		return names;
	}
	
	private String getLocalDevice(){
		return RuntimeUtils.getLocalDeviceName();
	}

	/*
	 * (non-Javadoc)
	 * @see com.dravera.pas.platform.online.logic.projectsync.IOnlineStatusManager#getOnlineProjectStatus()
	 */
	public IOnlineProjectStatus getOnlineProjectStatus() {
		// Always requests the build check, so an unbuilt project yields statuses without sync
		// results.
		return getOnlineProjectStatusForDeviceList(getAllDevices(), true);
	}
	
	protected List<IDeviceStatus> createNewProjectStatus(Iterable<String> pDevices) {
		// May be null without an active project and is passed to getInstance as is.
		String buildOutputFolderLocation = getBuildOutputLocation();
		IDeviceContentPersistanceManager deviceContentManager = IDeviceContentPersistanceManager.SingleTon.getInstance(buildOutputFolderLocation);
		
		ArrayList<IDeviceStatus> deviceList = new ArrayList<IDeviceStatus>();
		for (String deviceName : pDevices) {
			OperNotifierContainer container = _onlineOpertationMap.get(deviceName);
			DeviceStatus ds;
			if(container == null){
				// A container made here is not stored in the map, so it is reachable only through
				// this status and the next list gets a new one.
				ds = new DeviceStatus(deviceName, new OperNotifierContainer(), deviceContentManager.getMD5Info(deviceName));
			}else{
				ds = new DeviceStatus(deviceName, container, deviceContentManager.getMD5Info(deviceName));
			}
			//set the orde number
			if (ds != null) {
				final IPasProject pasProject = PlatformLogicPlugin.getProjectManager().getActivePasProject();
				// Order and release-cycle numbers are set only when projects exist, the active
				// project is non-null and active, and the device is found; otherwise they keep
				// BasePasDevice's defaults.
				if (!PlatformLogicPlugin.getProjectManager().getProjects(true).isEmpty() && pasProject != null && pasProject.isActive()) {
					ISSPDevice sspDevice = ((ISSPDeviceService) PASServicePlugin.getPASService(ISSPDeviceService.class))
							.getSSPDeviceInActiveProject(deviceName);
					if(sspDevice != null){
						ds.setDeviceOrderNumber(sspDevice.getOrderNo());
						ds.setReleaseCycleNumber(sspDevice.getReleaseCycleNumber());
					}
				}
				deviceList.add(ds);
			}
		}
		
		return deviceList;
	}
	
	/**
	 * @return the location of the build output for this project.
	 */
	private String getBuildOutputLocation() {
		final IPasProject activeProject = PlatformLogicPlugin.getProjectManager().getActivePasProject();
		if (activeProject != null) {
			// Absolute OS path of the active project's bin folder, or null without an active
			// project.
			return activeProject.getFolder("bin").getLocation().toOSString();
		}
		return null;
	}

	/**
	 * @return true if the contents of the project have changed since the last time it was built
	 */
	protected boolean isBuildRequired() {
		// A missing active project counts as needing a build, so checks that request the build
		// check stop early.
		if (PlatformLogicPlugin.getProjectManager().getActivePasProject() == null) {
			return true;
		}
		return PlatformLogicPlugin.getProjectManager().getActivePasProject().isBuildRequired();
	}

	/*
	 * (non-Javadoc)
	 * @see com.dravera.pas.platform.online.logic.projectsync.IOnlineStatusManager#getOnlineProjectStatusForDeviceList(java.lang.Iterable, boolean)
	 */
	public IOnlineProjectStatus getOnlineProjectStatusForDeviceList(Iterable<String> pDevices, boolean bDoCheckIfBuildRequired) {
		List<IDeviceStatus> deviceList = createNewProjectStatus(pDevices);
		boolean isBuildRequired = isBuildRequired();
		
		// there is not point carrying on if the project is not built.
		if(!bDoCheckIfBuildRequired || !isBuildRequired){
			IProjectSyncChecker.SingleTon.get().updateSyncStatus(deviceList);
		}else{
			return new OnlineProjectStatus(deviceList, true);
		}
		
		return new OnlineProjectStatus(deviceList, false);
	}
	
	/*
	 * (non-Javadoc)
	 * @see com.dravera.pas.platform.online.logic.projectsync.IOnlineStatusManager#getDummyOnlineProjectStatusForDeviceList(java.lang.Iterable)
	 */
	public IOnlineProjectStatus getDummyOnlineProjectStatusForDeviceList(
			Iterable<String> pDeviceList) {
		List<IDeviceStatus> deviceList = createNewProjectStatus(pDeviceList);
		// Always flagged as build required, and its statuses never receive sync results.
		return new OnlineProjectStatus(deviceList, BUILD_CHECK_REQUIRED);
	}

	/*
	 * (non-Javadoc)
	 * @see com.dravera.pas.platform.online.logic.projectsync.IOnlineStatusManager#isProjectInSyncWithLocalRuntime()
	 */
	public boolean isProjectInSyncWithLocalRuntime(){
		// Drops every message, so only the returned boolean reaches the caller.
		IMessageDisplay nullDisplay = new IMessageDisplay() {
			public void display(String title, String message) {}
		};
		ArrayList<String> deviceList = new ArrayList<String>();
		deviceList.add(getLocalDevice());
		// This variant requests the build check, so an unbuilt project gives false.
		return checkProjectOnlineSyncStatus(nullDisplay, deviceList, BUILD_CHECK_REQUIRED);
	}

	/*
	 * (non-Javadoc)
	 * @see com.dravera.pas.platform.online.logic.projectsync.IOnlineStatusManager#isProjectInSyncWithLocalRuntime1131()
	 */
	public boolean isProjectInSyncWithLocalRuntime1131(){
		IMessageDisplay nullDisplay = new IMessageDisplay() {
			@Override
			public void display(String title, String message) {}
		};
		ArrayList<String> deviceList = new ArrayList<String>();
		deviceList.add(getLocalDevice());
		// Passes false, which skips the build check and also the final message display in
		// checkProjectOnlineSyncStatus.
		return checkProjectOnlineSyncStatus(nullDisplay, deviceList, !BUILD_CHECK_REQUIRED);
	}
	
	/*
	 * (non-Javadoc)
	 * @see com.dravera.pas.platform.online.logic.projectsync.IOnlineStatusManager#checkProjectOnlineSyncStatus(com.dravera.pas.platform.online.logic.projectsync.IMessageDisplay, java.lang.Iterable, boolean)
	 */
	public boolean checkProjectOnlineSyncStatus(IMessageDisplay pDisplay, Iterable<String> pDevices, boolean checkIsBuildRequired) {
		boolean insync = true;
		IOnlineProjectStatus onlineProjectStatus =  getOnlineProjectStatusForDeviceList(pDevices, checkIsBuildRequired);
		
		// there is not point carrying on if the project is not built.
		if(checkIsBuildRequired && onlineProjectStatus.isBuildRequired()){
			pDisplay.display(PASMessages.BuildRequired, PASMessages.BuildRequired);
			return false;
		}
		
		// An empty device list counts as not in sync.
		if(onlineProjectStatus.getDeviceStatusList().isEmpty()){
			pDisplay.display(PASMessages.DeviceIsNotInSync_TITLE, PASMessages.ProjectMustContainDevice_MESSAGE);
			return false;
		}
		
		StringBuffer failedMessageBuffer = new StringBuffer();
		
		for (IDeviceStatus deviceStatus : onlineProjectStatus.getDeviceStatusList()) {
			// An unreachable device adds only its contact message, and its sync flag is not read.
			if(deviceStatus.isUnableToContactDevice()){
				failedMessageBuffer.append(NLS.bind(PASMessages.GeneralCannotContactDevice_MESSAGE, deviceStatus.getDeviceName()));
				continue;
			}
			if(!deviceStatus.isDeviceInSync()){
				failedMessageBuffer.append(NLS.bind(PASMessages.DeviceIsNotInSync_MESSAGE, deviceStatus.getDeviceName()));
			}
		}
			
		if (!failedMessageBuffer.toString().isEmpty()) {
			insync = false;
			// The collected reasons are shown only when checkIsBuildRequired is true. Example:
			// with two devices, one unreachable and one in sync, the buffer holds one message and
			// the method returns false.
			if(checkIsBuildRequired){
				pDisplay.display(PASMessages.DeviceIsNotInSync_TITLE, failedMessageBuffer.toString());
			}
		}

		return insync;
	}
	
	/*
	 * (non-Javadoc)
	 * @see com.dravera.pas.platform.online.logic.projectsync.IOnlineStatusManager#checkProjectOnlineSyncStatus()
	 */
	public boolean checkProjectOnlineSyncStatus(){
		boolean insync = true;
		Iterable<String> pDevices = getAllDevices();
		// Passes false, so sync results are always fetched and nothing is displayed.
		IOnlineProjectStatus onlineProjectStatus =  getOnlineProjectStatusForDeviceList(pDevices, !BUILD_CHECK_REQUIRED);
		
		// there is not point carrying on if the project is not built.
		if(onlineProjectStatus.isBuildRequired()){
			return false;
		}
		
		if(onlineProjectStatus.getDeviceStatusList().isEmpty()){
			return false;
		}
		
		// Every device is visited; any unreachable or out-of-sync device makes the result false.
		for (IDeviceStatus deviceStatus : onlineProjectStatus.getDeviceStatusList()) {			
			if(deviceStatus.isUnableToContactDevice()){
				insync = false;
				continue;
			}
			
			if(!deviceStatus.isDeviceInSync()){
				insync = false;
			}
		}

		return insync;
	}
	
	/*
	 * (non-Javadoc)
	 * @see com.dravera.pas.platform.online.logic.projectsync.IOnlineStatusManager#getOnlineOperationNotifier(java.lang.String, com.dravera.pas.platform.online.logic.projectsync.IOnlineOperationNotifier)
	 */
	public  IOnlineOperationNotifier getOnlineOperationNotifier(String pDeviceName, IOnlineOperationNotifier.OnlineOperationType operationType) {
		// The first request for a device creates and stores its container, so later status lists
		// for that device share it and its notifiers.
		OperNotifierContainer container = _onlineOpertationMap.get(pDeviceName);
		
		if(container == null){
			// we have not seen this container before. lets create a new one
			container = new OperNotifierContainer();
			_onlineOpertationMap.put(pDeviceName, container);
		}
		
		return container.getType(operationType);
	}
	
}
