package com.dravera.pas.sspbuildsystem.logic.devicemanager.internal;

import org.eclipse.osgi.util.NLS;

/**
 * Class to handle device manager property resources.
 */
public class DeviceManagerProperties extends NLS {

	/**
	 * NLS loads the properties file with this base name and assigns each entry to the static field
	 * of the same name.
	 */
	public static final String BUNDLE_NAME = "com.dravera.pas.sspbuildsystem.logic.devicemanager.internal.devicemanager"; //$NON-NLS-1$

	//*********************Build Device Manager Instance********************
	// DM configuration xml document
	public static String DM_CONFIG_DOCUMENT_ROOT_INFO_NAME;
	/**
	 * Left null if the bundle has no matching key; the builders call trim() on these fields, which
	 * would then throw.
	 */
	public static String DM_CONFIG_DOCUMENT_HEADER_BLOCK_INFO;
	public static String DM_CONFIG_DOCUMENT_TYPE;
	public static String DM_CONFIG_DOCUMENT_VERSION;
	public static String DM_CONFIG_DOCUMENT_CONTENT_ROOT_INFO_NAME;

	// DM root xml document
	public static String DM_ROOT_DOCUMENT_ROOT_INFO_NAME;
	public static String DM_ROOT_DOCUMENT_HEADER_BLOCK_INFO;
	public static String DM_ROOT_DOCUMENT_TYPE;
	public static String DM_ROOT_EXTEND_DOCUMENT_TYPE;
	public static String DM_ROOT_DOCUMENT_CONTENT_ROOT_INFO_NAME;
	public static String DM_ROOT_SSPDMPROJECTROOT_DM_TYPE_ID;


	static {
		// initialize resource bundles
		NLS.initializeMessages(BUNDLE_NAME, DeviceManagerProperties.class);
	}

	
}
