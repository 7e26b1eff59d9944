package com.dravera.pas.device.logic.logical.address;

/**
 * Constants for the DeviceLinkResolver
 */
public class IDeviceLinkConstants {

	/**
	 * Device name position within a raw device link
	 * 2nd position equals device instance.
	 * Remember the first position in the link is the device
	 * type.
	 */
	public static final int FULL_LINK_DEVICENAME_LINKPOSITION = 1;
	
	/**
	 * Sub-domain name position within the domain link
	 * following the device name.
	 */
	public static final int SUB_DOMAIN_TYPE_LINKPOSITION = 0;
	
	/**
	 * Private Constructor to avoid instantiation.
	 */
	private IDeviceLinkConstants() {}
	
}
