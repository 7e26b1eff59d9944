package com.dravera.pas.platform.migration.r19.device;

/**
 * General string constants and path constants used by various
 * migration steps and utilities inside this package.
 */
public interface MigrationDeviceConstants{

	/**
	 * resource-file extension for a device folder
	 */
	String HW_CONTAINER_XMI = "hwcontainerxmi";
	
	/**
	 * resource-file extension for the actual
	 * code model
	 */
	String DEVICE_XMI = "device_config";
	
	/**
	 * resource-file extension for the diagram notation model
	 */
	String DOT_HW_NOTATION = ".hwconfig_notation";
	
	/**
	 * resource-file extension for the diagram (semantic) model.
	 */
	String DOT_HW_SEMANTIC = ".hwconfig_semantic";
	
	/**
	 * Suffix of the folder that holds device files.
	 */
	String DEVICESFOLDER = "-HWDEVICES";
	
	/**
	 * Prefix for device entries.
	 */
	String DEVICE_PREFIX = "H$";
	
	String DEVICE_MODEL_NAME = "Device";
	
	/**
	 * Model names and feature names looked up on device objects.
	 */
	String DEVICE_CONTAINER_MODEL_NAME = "DeviceContainer";
	
	String DEVICE_CONFIG_CONTAINER_ATTR_NAME = "deviceConfigContainer";
	
	String PARENT_LINK_ATTR_NAME = "parentLink";
	
	String CHILDREN_LINK_ATTR = "childrenLink";
	
	String ORDER_NO = "orderNo";
}
