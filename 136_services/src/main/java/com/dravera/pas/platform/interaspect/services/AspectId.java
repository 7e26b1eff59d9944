package com.dravera.pas.platform.interaspect.services;

/**
 *  Interface to define the IDs for the aspects.
 *  
 *  If an aspect is implemented it's id has to be added to this interface.
 *
 */
public interface AspectId {
	/**
	 * These values are matched in CompleteMappingEditorConstants.MappingType.getMappingSideType,
	 * so changing a number changes which mapping type two aspects resolve to.
	 */
	public static final int DIAGNOSTIC_ASPECT_ID = 1;
	public static final int NETWORK_ASPECT_ID    = 2;
	public static final int DEVICE_ASPECT_ID     = 3;
	public static final int EDITORS_ASPECT_ID    = 4;
	public static final int MULTI_ASPECT_ID      = 5;
	public static final int MOTION_ASPECT_ID     = 6;
	public static final int VISU_ASPECT_ID       = 7;
	public static final int DOCUMENTATION_ASPECT_ID = 8;
	public static final int MODBUS_ASPECT_ID     = 9;
	public static final int HAL_ASPECT_ID        = 10;
	public static final int AGREE_ASPECT_ID      = 11;
	public static final int PROFIBUS_ASPECT_ID   = 12;
	public static final int ETHERNETIP_ASPECT_ID  = 13;
	public static final int PROFINET_ASPECT_ID     = 14;
	/**
	 * IDs are unique and so far consecutive from 1; a new aspect needs a new value, not a reused
	 * one.
	 */
	public static final int PASCONNECT_ASPECT_ID = 15;
}
