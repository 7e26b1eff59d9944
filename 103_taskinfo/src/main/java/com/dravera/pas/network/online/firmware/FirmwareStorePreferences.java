/*
 * Holds constants for the firmware store. The default path is built once, at class initialisation,
 * by appending the folder name to the user data directory string.
 */
package com.dravera.pas.network.online.firmware;

import com.dravera.pas.platform.core.utils.FileDirectoryManager;

/**
 * Preferences of the firmware store, the folder that holds the loaded firmware files by product
 * type.
 */
public final class FirmwareStorePreferences {

	/** Folder name of the firmware store in the user data folder. */
	public static final String FIRMWARE_STORE_FOLDER_NAME = "firmware-store"; //$NON-NLS-1$

	/** The firmware store used while the preference holds no folder. */
	public static final String FIRMWARE_STORE_DEFAULT_PATH = FileDirectoryManager.getUserDataDirectory()
			+ FIRMWARE_STORE_FOLDER_NAME;

	/**
	 * No instances are made; only the constants are used.
	 */
	private FirmwareStorePreferences() {
	}
}
