package com.dravera.pas.sspbuildsystem.document.devicemd5;

import com.dravera.pas.sspbuildsystem.document.devicemd5.internal.DeviceContentPersistanceManager;

/**
 * <p>
 * Interface for the {@link IDeviceContentPersistanceManager}.
 * </p>
 *
 */
public interface IDeviceContentPersistanceManager {

	public static class SingleTon
	{

		/**
		 * Shared across callers and reassigned by getInstance whenever the requested directory
		 * differs from the cached one.
		 */
		public static IDeviceContentPersistanceManager instance = null;

		/**
		 * get an instance of the {@link IDeviceContentPersistanceManager}. No
		 * singleton! {@link synchronized}d for thread-safeness.
		 * 
		 * @param pDirectory the directory, where the device md5 file is stored - no file will be created
		 * @return an instance
		 */
		public synchronized static IDeviceContentPersistanceManager getInstance(String pDirectory)
		{
			if (instance == null)
			{
				// The cached instance is replaced, not reused, when a different directory is
				// requested, so only the most recently requested directory is cached.
				instance = new DeviceContentPersistanceManager(pDirectory);
			//check if directory does match
			} else if (instance != null && (instance.getDirectory() == null  || !instance.getDirectory().equals(pDirectory))) 
			{
				instance = new DeviceContentPersistanceManager(pDirectory);
			}
			return instance;
		}

	}

	/**
	 * Returns null when the file is absent, unreadable or holds no entry for the device name.
	 */
	IDeviceMD5Info getMD5Info(String pDeviceName);

	/**
	 * stores the md5 value
	 * 
	 * @param pDeviceName
	 * @param pMD5FileName
	 * @param pMD5Value
	 */
	void saveMD5ForDevice(String pDeviceName, String pMD5FileName, String pMD5Value);
	
	/**
	 * Return the Directory, that is accessed by the Manager
	 * @return the Directory, that is accessed by the Manager
	 */
	String getDirectory();

}
