/*
 * Declares the operation that checks each device against the built project and records a sync
 * status for it, plus the timeout the devices must answer within. A nested holder hands out one
 * shared ProjectSyncChecker.
 */
package com.dravera.pas.platform.online.logic.projectsync;

import java.util.List;

/**
 * Compares the built project with what the devices hold and sets the sync status of each device.
 */
public interface IProjectSyncChecker {

	/**
	 * Changes the sync status of the given devices by asking each device for its documents.
	 * 
	 * @param deviceStatii the devices to check
	 */
	public void updateSyncStatus(List<IDeviceStatus> deviceStatii);

	/**
	 * @param pTimeOut the time in milliseconds within which the devices must answer
	 */
	public void setTimeOutInMiliSeconds(int pTimeOut);

	/**
	 * Defines a functional Singleton for this interface.
	 */
	public static class SingleTon {
		private static IProjectSyncChecker _soleInstance = null;

		/**
		 * Created lazily on the first call; synchronization ensures that concurrent first callers
		 * all receive the same instance, which then lasts for the rest of the run.
		 */
		public static synchronized IProjectSyncChecker get() {
			if (_soleInstance == null) {
				_soleInstance = new ProjectSyncChecker();
			}
			return _soleInstance;
		}
	}

}
