/*
 * Holds localized builder message texts: the static initializer uses Eclipse NLS to fill each
 * public static String field from the bundle key of the same name, so the fields are set once the
 * class loads.
 */
package com.dravera.pas.network.runtime.logic.systemEntityBuilder;

import org.eclipse.osgi.util.NLS;

public class SystemEntityBuilderMessages extends NLS{
	private static final String BUNDLE_NAME = "com.dravera.pas.network.runtime.logic.systemEntityBuilder.SystemEntityBuilder"; //$NON-NLS-1$

	/**
	 * Field names must match bundle keys exactly.
	 */
	public static String NWEventBrokerBuilder_CHANNEL_A;
	public static String SystemEntityBuilder_Consumption;
	public static String SystemEntityBuilder_Production;
	public static String SystemEntityBuilder_MAXIMUM_DELAY;
	public static String SystemEntityBuilder_FS_PDO_NUMBER_OF_RESENDS;
	public static String SystemEntityBuilder_DEFAULT_TASK_NAME;
	static {
		NLS.initializeMessages(BUNDLE_NAME, SystemEntityBuilderMessages.class);
	}

	private SystemEntityBuilderMessages() {

	}
}
