/*
 * Holds the network logic's texts, which NLS fills when the class loads, taking each static
 * field's value from the bundle key of the same name.
 */
package com.dravera.pas.network.logic.resources;

import org.eclipse.osgi.util.NLS;

public class Messages extends NLS {
	private static final String BUNDLE_NAME = "com.dravera.pas.network.logic.resources.messages"; //$NON-NLS-1$

	public static String SAFETYNETP_HBT_CYCLETIME_NOT_VALID;
	public static String SAFETYNETP_HBT_MAXDELAY_NOT_VALID;
	public static String SAFETYNETP_WAITTIME_NOT_VALID;
	public static String SHB_CYCLETIME_LABEL_TEXT;
	public static String SHB_MAXDELAY_LABEL_TEXT;

	static {
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);
	}

	/**
	 * No instances: only the static fields are read.
	 */
	private Messages() {
	}
}
