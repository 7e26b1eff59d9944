package com.dravera.pas.device.logic;

import com.dravera.pas.device.model.provider.ContainerEditPlugin;

/**
 * A constants interface for the hardware-config-logic bundle. 
 *
 */
public interface DeviceLogicConstants {

	/**
	 * Title for hardware config device
	 */
	public static final String DEVICE = ContainerEditPlugin.INSTANCE.getString("_UI_Device_type");
	/**
	 * The extension for HardwareConfigContainer
	 */
	public static final String DEVICE_CONTAINER_FILE_EXT = "hwcontainerxmi";

	/**
	 * Constant defines the prefix for the folders inner device container.
	 * Value is set to "H$".
	 */
	public static final String DEVICE_FOLDER_PREFIX = "H$";
	/**
	 * Name of the HW devices folder which will be added in {@link Project#getChildren()}
	 */
	public static final String DEVICE_CONTAINER_FOLDER = "-HWDEVICES";

	/** The file extension for all device model files. */
	public static final String DEVICE_FILE_EXT = "device_config";

	/** The file extension for all hwconfig model files. */
	public static final String HWCONFIG_SEMANTIC_RESOURCE_FILE_EXTENSION = "hwconfig_semantic";

	/** The file extension for all hwconfig model files. */
	public static final String HWCONFIG_NOTATIONAL_RESOURCE_FILE_EXTENSION = "hwconfig_notation";

	/**
	 * Extension used for files of this kind; it is joined to a base name with DOT.
	 */
	public static final String UAI_EXT = "uai";

	/**
	 * Separator put between a base name and an extension, as in ".hwcontainerxmi" built by the
	 * device controller.
	 */
	public static final String DOT = ".";
	
	
	/** META_KEY on the UnloadNotational operation is used here to identify the operation*/
	public static final String META_KEY_UNLOAD_NOTATIONAL_RESOURCE = "com.dravera.pas.device.logic.DeviceLogicConstants.UnloadNotational";
}
