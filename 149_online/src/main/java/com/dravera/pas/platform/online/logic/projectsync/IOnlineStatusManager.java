package com.dravera.pas.platform.online.logic.projectsync;

/**
 * The Online Status Manager is a set of Methods which can be used to check the online synchronization 
 * status of projects.
 * <p>
 * It will create, and dispose connections with the device live runtimes.
 * 
 * 
 * 
 */
public interface IOnlineStatusManager {

	/**
	 * @return an iterable over all devices in the current project.
	 */
	public Iterable<String> getAllDevices();

	/**
	 * This method will use its current state (i.e. are all the devices forcing, powerflowing, 
	 * in sync).
	 * 
	 * @param pDisplay the message display that prompts to the user, if interaction is needed
	 * @return false if there is some interaction with the device which has taken place, that prohibits synchronization
	 * or, if the devices are out of sync and nothing is done.
	 */
	public boolean checkProjectOnlineSyncStatus(IMessageDisplay pDisplay, Iterable<String> pDevices, boolean checkIsBuildRequired);

	/**
	 * This method will check the online sync status of the project WITHOUT prompting to the user.
	 * @return true if the project is in sync, false otherwise (including no devices, and not being in sync).
	 */
	public boolean checkProjectOnlineSyncStatus();

	/**
	 * This method will create a temporary connection to the device by using the logical ID of the devices.
	 * <p>
	 * It will call the function (on each project) which will determine whether forcing, or powerflow
	 * methods are current running on the device.
	 * 
	 * @param pDeviceList the device names to check
	 * @param bDoCheckIfBuildRequired - it true, perform the checkIfBuildRequired, otherwise skip this check.
	 * @return an Object containing the Map of all devices and their statuses.
	 */
	public IOnlineProjectStatus getOnlineProjectStatusForDeviceList(Iterable<String> pDeviceList, boolean bDoCheckIfBuildRequired);
	
	/**
	 * This method will create a dummy object to the statuses of the devices in the project. 
	 * <p>
	 * If the online status manager is busy, the dummy object will contain a set of statuses 
	 * for each device, with a default status.
	 * 
	 * @param pDeviceList - a list of devices for the current online status
	 * @return an Object containing a Map of all devices and their statuses.
	 */
	public IOnlineProjectStatus getDummyOnlineProjectStatusForDeviceList(
			Iterable<String> pDeviceList);
	
	/**
	 * This method will create a temporary connection to the device by using the logical ID of the devices.
	 * <p>
	 * It will call the function (on each project) which will determine whether forcing, or powerflow
	 * methods are current running on the device.
	 * 
	 * <p>This method will block until the communication returns from the device. It is a wrapper for {@link #getOnlineProjectStatusForDeviceList(Iterable, boolean)}.
	 * 
	 * @return an Object containing the Map of all devices and their statuses.
	 */
	public IOnlineProjectStatus getOnlineProjectStatus();

	/**
	 * A simple query to determine whether the local runtime is in sync with the project.
	 * 
	 * If they are out of sync, NO PROMPT to the user occurs.
	 * 
	 * @return true if the project is in sync with the local runtime.
	 */
	public boolean isProjectInSyncWithLocalRuntime();
	
	/**
	 * A simple query to determine whether the local runtime is in md5 sync with the project.
	 * <p><b>The LP MD5 is not compared.</b>
	 * If they are out of sync, NO PROMPT to the user occurs.
	 * 
	 * @return true if the project is in sync with the local runtime.
	 */
	public boolean isProjectInSyncWithLocalRuntime1131();
	
	/**
	 * A method for getting the Default Typed Operation Notifier {@link IOnlineOperationNotifier.OnlineOperationType#SYNCHRONIZATION}
	 * 
	 * @param pDeviceName - the device name
	 * @param operationType - the type of the online operation to retrieve
	 * @see {@link IOnlineOperationNotifier}
	 * @return the {@link IOnlineOperationNotifier} for the specified device
	 */
	public IOnlineOperationNotifier getOnlineOperationNotifier(
			String pDeviceName,
			IOnlineOperationNotifier.OnlineOperationType operationType);
	
	/**
	 * Defines a functional Singleton for this class.
	 *
	 */
	public static class SingleTon{
		/**
		 * Lazily created without synchronization; concurrent first calls can each create a
		 * separate manager.
		 */
		private static IOnlineStatusManager _soleInstance = null;
		public static IOnlineStatusManager get(){
			if(_soleInstance == null){
				_soleInstance = new OnlineStatusManager();
			}
			return _soleInstance;
		}
	}

}
