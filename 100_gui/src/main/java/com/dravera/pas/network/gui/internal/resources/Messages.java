/*
 * Holds localized UI strings for the network GUI. Each public static String field is filled when
 * the class loads: NLS reads the properties bundle named by BUNDLE_NAME and matches each field
 * name to a key. Callers read the fields directly, for example Messages.ENTER_A_VALID_VALUE. The
 * values are set by the static initializer, which runs on first access to the class.
 */
package com.dravera.pas.network.gui.internal.resources;

import org.eclipse.osgi.util.NLS;

public final class Messages extends NLS {
	/**
	 * Base name of the properties bundle, looked up on the classpath; moving or renaming the
	 * bundle file means changing this string.
	 */
	private static final String BUNDLE_NAME = "com.dravera.pas.network.gui.internal.resources.messages"; //$NON-NLS-1$

	/**
	 * Each field name must match a bundle key exactly; renaming a field without renaming its key
	 * leaves the field without its text.
	 */
	public static String Create_Device_TITLE;
	
	public static String ChangeDeviceWizard_LABEL_Title;

	public static String CHANGE_DEVICE_DELAY_MESSAGE;
	public static String FIRMWARE_DOES_NOT_SUPPORT_SNPV2;

	public static String FIRMWARE_DOES_NOT_SUPPORT_PASCONNECT;
	public static String FIRMWARE_DOES_NOT_SUPPORT_BIND2POOL;
	public static String ENTER_A_VALID_VALUE;

	public static String SAFETY_NET_PROTOCOL_VERSION;
	public static String SAFETY_NET_DESCRIPTION;
	public static String CALCULATE_AUTOMATICALLY;
	public static String CALCULATE_CYCLETIME_AUTOMATICALLY;
	public static String DISABLED_PASCONNECT;
	public static String DISABLED_PASCONNECT_1_2;
	public static String SAFETY_NET_PROTOCOL_WAIT_TIME_MS;
	public static String SAFETY_NET_PROTOCOL_WAIT_TIME_BOX_HEADER;
	public static String SAFETY_NET_PROTOCOL_WAIT_TIME_AUTO;

	public static String BIND_TO_POOL_LABEL;
	public static String BIND_TO_POOL_INVALID_PROJECT_KEY;
	public static String BIND_TO_POOL_ENABLE_PROJECT_KEY_LABEL;
	public static String BIND_TO_POOL_PROJECT_KEY_LABEL;
	public static String BIND_TO_POOL_ENABLE_PROJECT_KEY_ON;
	public static String BIND_TO_POOL_ENABLE_PROJECT_KEY_OFF;
	public static String UPLOAD_DOWNLOAD_BACKUP_NOT_SUPPORTED;

	public static String BIND_TO_SD_CARD_LABEL;
	public static String BIND_TO_SD_CARD_PROP_LABEL;
	public static String BIND_TO_SD_CARD_CONFIGURE_LABEL;
	public static String BIND_TO_SD_CARD_DIALOG_TITLE;
	public static String BIND_TO_SD_CARD_DIALOG_MESSAGE;
	public static String BIND_TO_SD_CARD_DIALOG_TABLE_DEVICE_HEADER;
	public static String BIND_TO_SD_CARD_DIALOG_RESULT_MESSAGE;
	public static String BIND_TO_SD_CARD_SELECT_ALL_BUTTON;
	public static String BIND_TO_SD_CARD_DESELECT_ALL_BUTTON;
	public static String BIND_TO_SD_CARD_PROGRESS_MESSAGE;
	public static String BIND_TO_SD_CARD_FILTER_MESSAGE;


	public static String SNP_OPTIMISATION_DIALOG_TITLE;
	public static String SNP_OPTIMISATION_PROP_LABEL;

	public static String PASCONNECT_MAPPING_DELETE;
	public static String PASCONNECT_MAPPING_ACTIVATE;
	public static String PASCONNECT_DONT_SHOW_MESSAGE;
	public static String REFRESH_DEVICE_DELAY_MESSAGE;

	static {
		// initialize resource bundle
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);
	}

	/**
	 * The private constructor stops instances; the class is used only through its static fields.
	 */
	private Messages() {
	}
}
