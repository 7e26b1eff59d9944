package com.dravera.pas.network.online.internal.resources;

import org.eclipse.osgi.util.NLS;

/**
 * Gives access to localized messages of the network online functions.
 */
public class Messages extends NLS {

	private static final String BUNDLE_NAME = "com.dravera.pas.network.online.internal.resources.messages"; //$NON-NLS-1$

	public static String deviceName_COLUMN_TITLE;
	public static String deviceType_COLUMN_TITLE;
	public static String unknownDevice;

	public static String networkScanScanninMsg_FailAdapterMsg_MSG_DIALOG_TITLE;
	public static String networkScanScanninMsg_FailAdapterMsg_MSG_DIALOG_TEXT;

	static {
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);
	}

	private Messages() {
	}
}
