/*
 * Holds the texts of the PROFINET configuration's checks and of the PROFINET API. NLS fills each
 * public static field from the messages bundle of this package, by the key of the same name, once
 * the class is initialized.
 */
package com.dravera.pas.profinet.model.useage.util.resources;

import org.eclipse.osgi.util.NLS;

/**
 * Texts of the PROFINET configuration's checks and of the PROFINET API.
 */
public class Messages extends NLS {

	private static final String BUNDLE_NAME = "com.dravera.pas.profinet.model.useage.util.resources.messages"; //$NON-NLS-1$

	/**
	 * The ProfinetERROR_ fields hold error texts for the API, such as a device that is not found,
	 * wrong argument counts and unknown modules.
	 */
	public static String ProfinetERROR_DEVICE_NOT_FOUND;
	public static String ProfinetERROR_DEVICE_NOT_SUPPORT;
	public static String ProfinetERROR_NUMBER_OF_MODULES;
	public static String ProfinetERROR_INVALID_ARG_NUMBER_OF_ELEMENTS;
	public static String ProfinetERROR_ABSENT_ARG_INDIVIDUAL_DIAGNOSTIC;
	public static String ProfinetERROR_MISSING_ARG_INDIVIDUAL_DIAGNOSTIC;
	public static String ProfinetERROR_NONE_VALID_VALUES;
	public static String ProfinetERROR_MODULE_UNKNOWN;
	public static String ProfinetERROR_INPUT_ONLY;
	public static String ProfinetERROR_OUTPUT_ONLY;

	/**
	 * The ProfinetValidation_ fields hold the configuration checks' texts for module counts, send
	 * and receive bytes, and the cycle time.
	 */
	public static String ProfinetValidation_ModulesExceeded;
	public static String ProfinetValidation_SendBytesExceeded;
	public static String ProfinetValidation_ReceiveBytesExceeded;
	public static String ProfinetValidation_CycleTimeNoNumber;
	public static String ProfinetValidation_CycleTimeOutOfRange;

	static {
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);
	}

	/**
	 * The constructor is private, so the class is only a holder of static fields.
	 */
	private Messages() {
	}
}
