package com.dravera.pas.sspbuildsystem.logic.scheduling.utils;

import org.eclipse.osgi.util.NLS;

/**
 * The Class BuildProviderMessages.
 */
public class BuildProviderMessages extends NLS {
	/**
	 * The bundle name for the resources.
	 */
	private static final String BUNDLE_NAME = "com.dravera.pas.sspbuildsystem.logic.scheduling.utils.BuildProviderMessages";
	/** The message BuildProvider_PLC_SIMULATOR. */
	public static String BuildProvider_PLC_SIMULATOR;
	/** The message BuildProvider_EVALUATION_BOARD. */
	public static String BuildProvider_EVALUATION_BOARD;
	/** The message MOUNTING. */
	public static String MOUNTING;
	/** The message STATE. */
	public static String STATE;

	/**
	 * Instantiates a new BuildProviderMessages.
	 */
	private BuildProviderMessages() {
	}

	/*
	 * This static initialization loads the messages into the fields of this
	 * class so that they can be used directly.
	 */

	static {
		// Field names must match the keys in the bundle named by BUNDLE_NAME, otherwise NLS leaves
		// the field with a missing-message placeholder.
		initializeMessages(BUNDLE_NAME, BuildProviderMessages.class);
	}
}
